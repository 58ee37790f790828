/*
 * Packs a skill and an optional metric type into a Parcel, writing a presence flag before the
 * metric so that a null metric survives the round trip.
 */
package com.talmetro.carv.ui.main.activity.targetexplainer.model

import android.os.Parcel
import android.os.Parcelable

data class TargetExplainerArgs(val skill: Int, val metricType: Int?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetExplainerArgs> = object : Parcelable.Creator<TargetExplainerArgs> {

            override fun createFromParcel(source: Parcel): TargetExplainerArgs = TargetExplainerArgs(
                source.readInt(),
                source.run { if (readInt() == 0) null else readInt() }
            )

            override fun newArray(size: Int): Array<TargetExplainerArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(skill)
        dest.writeInt(if (metricType == null) 0 else 1)
        if (metricType != null) {
            dest.writeInt(metricType)
        }
    }
}
