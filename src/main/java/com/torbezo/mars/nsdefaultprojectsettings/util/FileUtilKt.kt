/*
 * Makes a downscaled JPEG copy of a picture in cacheDir and wraps the written file in Thumbnail;
 * any exception ends in null.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.File

object FileUtilKt {

    class Thumbnail(val file: File)

    /**
     * Writes a JPEG copy of the picture at path, scaled down to maxWidth pixels wide (never up),
     * into the cache folder. Returns null when the picture cannot be read or written.
     */
    fun createThumbnail(context: Context, path: String, maxWidth: Int): Thumbnail? {
        return try {
            val source = BitmapFactory.decodeFile(path) ?: return null
            val scaled = if (source.width > maxWidth) {
                // The height keeps the aspect ratio with integer math: 4000x3000 at maxWidth 1280
                // gives 3000*1280/4000 = 960.
                Bitmap.createScaledBitmap(source, maxWidth, source.height * maxWidth / source.width, true)
            } else source
            // The width and the millisecond time in the name keep successive thumbnails apart.
            val file = File(context.cacheDir, "thumb_${maxWidth}_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Thumbnail(file)
        } catch (e: Exception) {
            ErrorController.showError(e)
            null
        }
    }
}
