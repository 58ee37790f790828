/*
 * A Throwable with a fixed message saying that the returned GPS was null.
 */
package com.talmetro.carv.device.phone.gps

class NullGpsException : Throwable("Returned GPS was null")
