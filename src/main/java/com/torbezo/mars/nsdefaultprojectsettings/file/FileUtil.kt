/*
 * Turns files and content Uris into a name, a size, a readable path or a copy in cacheDir. getPath
 * tries the file path, then the media store path, and falls back to from, which copies the
 * content. Failures go to ErrorController and end in 0 or null.
 */
package com.torbezo.mars.nsdefaultprojectsettings.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.File

/**
 * File helpers for picked and downloaded files.
 */
object FileUtil {

    /** The last segment of path, or defaultName when path has none. */
    fun getFileName(path: String?, defaultName: String?): String? {
        // For example, "a/b/c.pdf?x=1" gives "c.pdf"; a path without '/' is kept whole.
        val name = path?.substringAfterLast('/')?.substringBefore('?')
        return if (name.isNullOrBlank()) defaultName else name
    }

    @JvmStatic
    fun copy(source: File, target: File) {
        // Overwrites target; use closes both streams, and IO errors reach the caller because
        // nothing is caught here.
        source.inputStream().use { input -> target.outputStream().use { input.copyTo(it) } }
    }

    /** The size in bytes of the content behind uri, or 0 when unknown. */
    fun getRealSizeFromUri(context: Context, uri: Uri?): Long {
        if (uri == null) return 0
        try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path ?: "").length()
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
                // The SIZE column can be null when the provider does not know the size; that case
                // also ends in 0.
                if (it.moveToFirst() && !it.isNull(0)) return it.getLong(0)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return 0
    }

    /** Copies the content behind uri into the app's cache folder and returns that file. */
    fun from(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        return try {
            var name: String? = null
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) name = it.getString(0)
            }
            // The millisecond prefix keeps copies of same-named files apart, as in
            // <millis>_photo.jpg.
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_${name ?: getFileName(uri.path, "file")}")
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                ?: return null
            file
        } catch (e: Exception) {
            ErrorController.showError(e)
            null
        }
    }

    /** A readable file path for uri: the path itself for a file uri, the media store's path, or a cached copy. */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) {
                    val path = it.getString(0)
                    if (File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return from(context, uri)?.path
    }

    /** True when the file at path is at most maxSizeMb megabytes. */
    fun sizeCheck(path: String, maxSizeMb: Long): Boolean {
        // Here 1048576 bytes count as one megabyte, so maxSizeMb 5 allows up to 5,242,880 bytes; a
        // missing file has length 0 and passes.
        return File(path).length() <= 1048576 * maxSizeMb
    }
}
