/*
 * Height values for the pickers in three units (cm, decimal inches and feet plus inches), each
 * able to convert to the others and format itself for display. Cm and inches share
 * DoubleMeasurement, which splits the double into whole and decimal parts. Feet-and-inches keeps a
 * total inch count and splits it into feet and a remainder. Conversions between units go through
 * inches, using cm2in and in2cm.
 */
package com.talmetro.carv.ui.dialog.picker

import com.talmetro.carv.utils.cm2in
import com.talmetro.carv.utils.ftAndInches2totalInches
import com.talmetro.carv.utils.in2cm
import com.talmetro.carv.utils.inches2ftAndInches
import com.talmetro.carv.utils.parts

sealed class HeightMeasurement(override val unit: HeightUnit) : PickerMeasurement<HeightUnit> {
    abstract override fun convertTo(newUnit: HeightUnit): HeightMeasurement

    abstract override fun displayString(): String

    abstract class DoubleMeasurement(val doubleVal: Double, override val unit: HeightUnit) : HeightMeasurement(unit) {
        private val parts = doubleVal.parts()
        val whole = parts.first
        val decimal = parts.second

        /**
         * Includes the displayString() output alongside the raw and split values.
         */
        override fun toString(): String = "${this::class.simpleName}(doubleVal: $doubleVal, whole: $whole, decimal: $decimal, displayString: ${displayString()})"
    }

    data class HeightCm(val cm: Double) : HeightMeasurement.DoubleMeasurement(cm, HeightUnit.cm) {
        /**
         * Joins the two ints as text before parsing, so (170, 5) gives 170.5 and (170, 25) gives
         * 170.25.
         */
        constructor(whole: Int, decimal: Int) : this((whole.toString() + "." + decimal).toDouble())

        override fun displayString(): String = "$whole.$decimal cm"

        override fun convertTo(newUnit: HeightUnit): HeightMeasurement =
            when (newUnit) {
                // The same unit returns this instance rather than a copy.
                HeightUnit.cm -> this
                HeightUnit.`in` -> HeightIn(cm2in(cm))
                // HeightFtAndInches takes inches, so the cm value is converted before it is split.
                HeightUnit.ftAndIn -> HeightFtAndInches(cm2in(cm))
            }
    }

    data class HeightIn(val inches: Double) : HeightMeasurement.DoubleMeasurement(inches, HeightUnit.`in`) {
        constructor(whole: Int, decimal: Int) : this((whole.toString() + "." + decimal).toDouble())

        override fun displayString(): String = "$whole.$decimal in"

        override fun convertTo(newUnit: HeightUnit): HeightMeasurement =
            when (newUnit) {
                HeightUnit.cm -> HeightCm(in2cm(inches))
                HeightUnit.`in` -> this
                HeightUnit.ftAndIn -> HeightFtAndInches(inches)
            }
    }

    data class HeightFtAndInches(val totalInches: Double) : HeightMeasurement(HeightUnit.ftAndIn) {
        private val parts = inches2ftAndInches(totalInches)
        val ft = parts.first
        val inchesRemainder = parts.second

        /**
         * Builds from picker feet and inches by folding them into one total, which the property
         * initializers then split back into ft and inchesRemainder.
         */
        constructor(feet: Int, inches: Int) : this(ftAndInches2totalInches(feet, inches))

        override fun displayString(): String = "$ft ft $inchesRemainder in"

        override fun convertTo(newUnit: HeightUnit): HeightMeasurement =
            when (newUnit) {
                HeightUnit.cm -> HeightCm(in2cm(totalInches))
                HeightUnit.`in` -> HeightIn(totalInches)
                HeightUnit.ftAndIn -> this
            }

        override fun toString(): String = "HeightFtAndInches(totalInches: $totalInches, ft: $ft, inRemainder: $inchesRemainder, displayString: ${displayString()})"
    }
}
