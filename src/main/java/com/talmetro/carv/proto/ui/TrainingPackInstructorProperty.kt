/*
 * Unbound reference to TrainingPack.instructor, which the descriptor uses for field 3. get casts
 * its argument to TrainingPack first.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackInstructorProperty : PropertyReference1Impl(TrainingPack::class.java, "instructor", "getInstructor()Lcom/talmetro/carv/proto/ui/TrainingPack\$Instructor;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack).instructor
}
