package com.talmetro.carv.ui.dialog.picker

import com.talmetro.carv.utils.kg2lbs
import com.talmetro.carv.utils.lbs2kg
import com.talmetro.carv.utils.lbs2stoneLbs
import com.talmetro.carv.utils.parts
import com.talmetro.carv.utils.stoneLbs2lbs

/**
 * A weight in kg, in lbs, or in stone and lbs.
 */
sealed class WeightMeasurement (override val unit: WeightUnit) : PickerMeasurement<WeightUnit> {

    /**
     * Narrows the return type so callers keep the sealed type for exhaustive when.
     */
    abstract override fun convertTo(newUnit: WeightUnit): WeightMeasurement

    abstract override fun displayString(): String

    abstract class DoubleMeasurement(private val doubleVal: Double, override val unit: WeightUnit) : WeightMeasurement(unit) {
        /**
         * Split once at construction, so whole and decimal stay fixed for the instance.
         */
        private val parts = doubleVal.parts()
        val whole = parts.first
        val decimal = parts.second
        override fun toString(): String {
            return "${this::class.simpleName}(doubleVal: $doubleVal, whole: $whole, decimal: $decimal, displayString: ${displayString()})"
        }
    }

    /**
     * A weight in kg displayed as kg.
     */
    data class WeightKg(val kg: Double) : DoubleMeasurement(kg, WeightUnit.kg) {
        /**
         * Builds the value from its whole and decimal parts.
         */
        constructor(whole: Int, decimal: Int) : this ("$whole.$decimal".toDouble())

        override fun displayString(): String {
            return "$whole.$decimal kg"
        }

        override fun convertTo(newUnit: WeightUnit): WeightMeasurement {
            return when(newUnit) {
                WeightUnit.kg -> this
                WeightUnit.lbs -> WeightLbs(kg2lbs(kg))
                // WeightStone takes total pounds, so kg is converted to lbs first.
                WeightUnit.stone -> WeightStone(kg2lbs(kg))
            }
        }
    }



    /**
     * A weight in lbs displayed as lbs.
     */
    data class WeightLbs(val lbs: Double) : DoubleMeasurement(lbs, WeightUnit.lbs) {
        constructor(whole: Int, decimal: Int) : this (("$whole.$decimal".toDouble()))

        override fun displayString(): String {
            return "$whole.$decimal lbs"
        }

        override fun convertTo(newUnit: WeightUnit): WeightMeasurement {
            return when(newUnit) {
                WeightUnit.kg -> WeightKg(lbs2kg(lbs))
                WeightUnit.lbs -> this
                // WeightStone stores total pounds, so lbs passes straight through.
                WeightUnit.stone -> WeightStone(lbs)
            }
        }
    }

    /**
     * Pounds displayed as stones and pounds.
     * @param totalLbs
     *      The total amount of weight in the measurement as pounds (lbs).
     */
    data class WeightStone(val totalLbs: Double) : WeightMeasurement(WeightUnit.stone) {
        /**
         * Used to give the view a nice 'stone' value without it having to repeat the calc
         */
        private val parts = lbs2stoneLbs(totalLbs)
        /**
         * Derived once from totalLbs. The data class equals and hashCode compare only totalLbs.
         */
        val stone = parts.first

        /**
         *  Used to give the view a nice 'lbs remainder' value without it having to repeat the calc.
         */
        val lbsRemainder = parts.second

        /**
         * Unlike WeightKg and WeightLbs, the arguments are not joined as digits. stoneLbs2lbs
         * combines them into totalLbs.
         */
        constructor(whole: Int, decimal: Int) : this (stoneLbs2lbs(whole, decimal))

        override fun displayString(): String {
            return "$stone st $lbsRemainder lbs"
        }

        override fun convertTo(newUnit: WeightUnit): WeightMeasurement {

            return when(newUnit) {
                WeightUnit.kg -> WeightKg(lbs2kg(totalLbs))
                WeightUnit.lbs -> WeightLbs(totalLbs)
                WeightUnit.stone -> this
            }
        }
        /**
         * Written in the class body, so it replaces the toString the data class would generate.
         */
        override fun toString(): String {
            return "WeightStone(totalLbs: $totalLbs, stone: $stone, lbsRemainder: $lbsRemainder, displayString: ${displayString()})"
        }
    }


}
