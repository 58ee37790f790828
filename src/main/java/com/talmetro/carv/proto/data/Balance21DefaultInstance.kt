/*
 * Creates the shared Technique.Balance21 default on first access, then reuses it.
 */
package com.talmetro.carv.proto.data

internal val Balance21DefaultInstance by lazy { Technique.Balance21() }
