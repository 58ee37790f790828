/*
 * Derives an asset's file name and a content URI under a fixed authority, falling back to the
 * asset's source when no bundled asset matches.
 */
package com.talmetro.carv.engine.ktx

import android.content.Context
import com.talmetro.carv.proto.data.Asset
import java.io.IOException
import timber.log.Timber

fun Asset.fileName(): String = "$name.$extension"

private val assetAuthority = "com.talmetro.carv"

fun Asset.contentUri(): String = "content://$assetAuthority/${fileName()}"

fun Asset.contentUriWithFallback(context: Context): String {
    val contentExists = try {
        // Opening the descriptor only probes whether the asset exists; it is closed at once.
        context.assets.openFd(fileName()).also { it.close() }
        true
    } catch (_: IOException) {
        false
    }

    return contentUri().let { uri ->
        Timber.v("content exists: $contentExists for $uri. Using ${if (contentExists) uri else source}")
        if (contentExists) uri
        else source
    }
}
