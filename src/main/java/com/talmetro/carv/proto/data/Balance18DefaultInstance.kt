/*
 * Lazily builds one shared Technique.Balance18 with all constructor defaults.
 */
package com.talmetro.carv.proto.data

internal val Balance18DefaultInstance by lazy { Technique.Balance18() }
