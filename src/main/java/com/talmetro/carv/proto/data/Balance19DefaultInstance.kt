/*
 * Holds one lazily created Technique.Balance19 with every constructor default applied.
 */
package com.talmetro.carv.proto.data

internal val Balance19DefaultInstance by lazy { Technique.Balance19() }
