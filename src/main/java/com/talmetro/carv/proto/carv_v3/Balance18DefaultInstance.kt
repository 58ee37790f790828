/*
 * Builds the default Balance18 message by calling its no-argument constructor.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.carv_v3.Technique.Balance18

internal object Balance18DefaultInstance : () -> Balance18 {
    public override operator fun invoke(): Balance18 = Balance18()
}
