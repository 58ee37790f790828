/*
 * Single Technique.Balance20 built from constructor defaults when first read, then reused.
 */
package com.talmetro.carv.proto.data

internal val Balance20DefaultInstance by lazy { Technique.Balance20() }
