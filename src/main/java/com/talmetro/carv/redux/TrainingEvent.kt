/*
 * Training action that is also a library Event, with no extra members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Event

interface TrainingEvent : TrainingAction, Event
