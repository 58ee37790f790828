/*
 * Holds the sources for one image (a content URI, a source URL and a drawable fallback) and makes
 * it Parcelable so it can be passed in bundles.
 */
package com.talmetro.carv.ui.util

import android.os.Parcel
import android.os.Parcelable
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.contentUri
import com.talmetro.carv.proto.data.Asset

data class AssetPackImage(
        val assetPackUrl: String? = null,
        val sourceUrl: String? = null,
        val fallbackImg: Int = R.drawable.img_placeholder_1
): Parcelable {

    /**
     * The write order here must match the read order in createFromParcel: two strings, then the
     * int. Changing one order without the other swaps or corrupts the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetPackUrl)
        parcel.writeString(sourceUrl)
        parcel.writeInt(fallbackImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetPackImage> = object : Parcelable.Creator<AssetPackImage> {
            override fun createFromParcel(parcel: Parcel): AssetPackImage {
                return AssetPackImage(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<AssetPackImage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null asset leaves both URLs null, so only the fallback drawable remains.
         */
        fun from(asset: Asset?, fallbackImg: Int = R.drawable.img_placeholder_1) = AssetPackImage(asset?.contentUri(), asset?.source, fallbackImg)
    }
}
