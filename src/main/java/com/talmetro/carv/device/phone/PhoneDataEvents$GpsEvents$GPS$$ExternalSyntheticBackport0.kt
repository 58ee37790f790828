/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.talmetro.carv.device.phone

class ExternalSyntheticBackport0 {

}
