/*
 * Holds the settings for an InfoChip and flattens them into a Parcel, rebuilding them from one
 * through CREATOR.
 */
package com.talmetro.carv.ui.components.view

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class InfoChipConfig(
    val label: String? = null,
    val value: String? = null,
    @DrawableRes val icon: Int? = null,
    val style: InfoChip.Style = InfoChip.Style.SKIIQ
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written as label, value, icon, style, and createFromParcel reads them in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeString(value)
            // Presence flag, followed by the icon only when it is set
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon)
            }
            // The style is stored by name, so reading fails in valueOf if that enum constant is
            // renamed or removed.
            writeString(style.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<InfoChipConfig> {
        override fun createFromParcel(parcel: Parcel): InfoChipConfig {
            with(parcel) {
                return InfoChipConfig(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    InfoChip.Style.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<InfoChipConfig?> {
            return arrayOfNulls(size)
        }
    }
}
