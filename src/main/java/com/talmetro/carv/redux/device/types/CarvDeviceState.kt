package com.talmetro.carv.redux.device.types

import com.talmetro.carv.proto.data.CarvConfig

/**
 * Only sampleRate is set here; every other field takes CarvConfig's default.
 */
val defaultCarvConfig = CarvConfig(sampleRate = 6400)
