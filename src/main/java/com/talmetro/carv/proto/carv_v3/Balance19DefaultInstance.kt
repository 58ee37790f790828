/*
 * Builds the default Balance19 message by calling its no-argument constructor.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.carv_v3.Technique.Balance19

internal object Balance19DefaultInstance : () -> Balance19 {
    public override operator fun invoke(): Balance19 = Balance19()
}
