/*
 * Builds the default Balance20 message by calling its no-argument constructor.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.carv_v3.Technique.Balance20

internal object Balance20DefaultInstance : () -> Balance20 {
    public override operator fun invoke(): Balance20 = Balance20()
}
