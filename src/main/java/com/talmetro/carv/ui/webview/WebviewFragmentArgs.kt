/*
 * Carries the web view's nullable url navigation argument and converts it to and from a Bundle
 * under the key "url".
 */
package com.talmetro.carv.ui.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebviewFragmentArgs(
    val url: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
            bundle.classLoader = WebviewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebviewFragmentArgs(__url)
        }
    }

}
