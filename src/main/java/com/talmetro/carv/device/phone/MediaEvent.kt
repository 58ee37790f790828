/*
 * Headphone button actions emitted by HeadphoneControls, usable as rxredux Actions.
 */
package com.talmetro.carv.device.phone

import com.zenreria.rxredux.core.Action

sealed class MediaEvent : Action {
  object PlayPause : MediaEvent()
  object Next : MediaEvent()
  object Previous : MediaEvent()
}
