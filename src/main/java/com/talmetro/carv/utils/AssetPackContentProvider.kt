/*
 * Serves files from the app's assets through a content provider. Only openAssetFile does any work:
 * it opens the asset named by the uri's last path segment. Every other provider method logs an
 * error and returns null, zero or false.
 */
package com.talmetro.carv.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import timber.log.Timber

class AssetPackContentProvider : ContentProvider() {
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        return try {
            // A uri with no last path segment throws FileNotFoundException, which is an
            // IOException, so it is logged and turned into null below. A null context yields null
            // without any log.
            context?.assets?.openFd(uri.lastPathSegment ?: throw FileNotFoundException("missing lastPathSegment in uri: $uri"))
        } catch (e: IOException) {
            Timber.e("Couldn't load from asset pack uri: $uri")
            null
        }
    }

    override fun onCreate(): Boolean {
        Timber.e("Unimplemented AssetPackContentProvider method 'onCreate' called")
        // Returning false reports to the framework that the provider did not load successfully.
        return false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        Timber.e("Unimplemented AssetPackContentProvider method 'query' called $uri $projection $selection $selectionArgs $sortOrder")
        return null
    }

    override fun getType(uri: Uri): String? {
        Timber.e("Unimplemented AssetPackContentProvider method 'getType' called $uri")
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        Timber.e("Unimplemented AssetPackContentProvider method 'insert' called $uri $values")
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        Timber.e("Unimplemented AssetPackContentProvider method 'delete' called $uri $selection $selectionArgs")
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        Timber.e("Unimplemented AssetPackContentProvider method 'update' called $uri $values $selection $selectionArgs")
        return 0
    }
}
