/*
 * Builds lists of media folders from the device's MediaStore, with one entry per bucket and the
 * first existing file as its title image, and serves them through a cache.
 * cacheAndReturnHeaderList reads ImageDirCache.findByType unless a refresh is forced; otherwise it
 * runs the image scan, the video scan, or both. Each scan writes every entry through
 * ImageDirCache.saveDirectory before it returns, so a scan also refills the cache. Failures are
 * logged and become empty lists or a 500 callback rather than exceptions.
 */
package mars.nomad.com.l3_imageloader_m.repository

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.File
import mars.nomad.com.l8_datamodel.db.ImageDirCache

class ImageRepositoryImpl(
    private val mContext: Context
): IImageRepository {

    /**
     * Splits fullPath on the decrypted pattern and returns the second-to-last piece; the same
     * decrypted value is the fallback. A path that yields fewer than two pieces throws on the
     * index, which is logged, and the fallback is returned.
     */
    private fun getDirectoryName(fullPath: String): String {
        var mPath = Nks.decrypt("DCZoFlVZGmGMNDTZGsS+4w==")

        try {
            val split = Regex(Nks.decrypt("DCZoFlVZGmGMNDTZGsS+4w==")).split(fullPath, 0).toTypedArray()
            mPath = split[split.size - 2]
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return mPath
    }

    /**
     * Reads every row of the external images table, with no selection or sort, and returns one IMG
     * entry per bucket display name in cursor order.
     */
    @SuppressLint("Range")
    private fun loadImageHeaderList(mContext: Context): List<ImageDirCache> {
        val mImageHeaderList: MutableList<ImageDirCache> = ArrayList()

        try {
            val STORE_IMAGES: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val PROJECTION_BUCKET = arrayOf(
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA
            )

            // A null cursor is not treated as an error: nothing is saved and an empty list is
            // returned.
            val cursor: Cursor? = mContext.contentResolver.query(STORE_IMAGES, PROJECTION_BUCKET, null, null, null)

            if(cursor != null) {
                while(cursor.moveToNext()) {

                    try {
                        // A null column value fails the assignment to a non-null String and lands
                        // in the row catch, so that row is skipped.
                        val bucket: String = cursor.getString(cursor.getColumnIndex(PROJECTION_BUCKET[0]))
                        val filePath: String = cursor.getString(cursor.getColumnIndex(PROJECTION_BUCKET[1]))
                        val imageFilePath = File(filePath)

                        if(imageFilePath.exists()) {

                            // Only the first existing file of each bucket is kept, so the title
                            // image is whichever row the cursor returns first.
                            val matchedFirstOrNull = mImageHeaderList.find {
                                it.directoryPath == bucket
                            }

                            if (matchedFirstOrNull == null) {
                                // directoryPath holds the bucket display name, and it is the key
                                // for this dedup and for the BOTH merge.
                                mImageHeaderList.add(ImageDirCache(
                                    dirType = "IMG",
                                    directoryName = getDirectoryName(imageFilePath.absolutePath),
                                    directoryPath = bucket,
                                    titleImgPath = imageFilePath.absolutePath
                                ))
                            }
                        }
                    } catch (e: Exception) {
                        // rows that can't be read are skipped
                    }
                }

                cursor.close()
            }

            // If a save throws, the outer catch returns an empty list even though earlier entries
            // may already be saved.
            mImageHeaderList.forEach {
                ImageDirCache.saveDirectory(it)
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
            return ArrayList()
        }

        return mImageHeaderList
    }
    /**
     * Same scan as loadImageHeaderList over the external video table, tagging entries MOV.
     */
    @SuppressLint("Range")
    private fun loadVideoHeaderList(mContext: Context): List<ImageDirCache> {
        val mImageHeaderList: MutableList<ImageDirCache> = ArrayList()

        try {
            val STORE_IMAGES: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            val PROJECTION_BUCKET = arrayOf(
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATA
            )

            val cursor: Cursor? = mContext.contentResolver.query(STORE_IMAGES, PROJECTION_BUCKET, null, null, null)

            if(cursor != null) {
                while(cursor.moveToNext()) {

                    try {
                        val bucket: String = cursor.getString(cursor.getColumnIndex(PROJECTION_BUCKET[0]))
                        val filePath: String = cursor.getString(cursor.getColumnIndex(PROJECTION_BUCKET[1]))
                        val imageFilePath = File(filePath)

                        if(imageFilePath.exists()) {

                            val matchedFirstOrNull = mImageHeaderList.find {
                                it.directoryPath == bucket
                            }

                            if (matchedFirstOrNull == null) {
                                mImageHeaderList.add(ImageDirCache(
                                    dirType = "MOV",
                                    directoryName = getDirectoryName(imageFilePath.absolutePath),
                                    directoryPath = bucket,
                                    titleImgPath = imageFilePath.absolutePath
                                ))
                            }
                        }
                    } catch (e: Exception) {
                        // rows that can't be read are skipped
                    }
                }

                cursor.close()
            }

            mImageHeaderList.forEach {
                ImageDirCache.saveDirectory(it)
            }

        } catch (e: Exception) {
            ErrorController.showError(e)
            return ArrayList()
        }

        return mImageHeaderList
    }

    /**
     * BOTH merges images and videos, IMG scans images, and any other type scans videos.
     */
    override suspend fun cacheAndReturnHeaderList(
        type: String,
        forceRefresh: Boolean
    ): BaseCallback<List<ImageDirCache>> {
        return try {
            val finalList = if(!forceRefresh){
                val cachedList = ImageDirCache.findByType(type = type)

                // A cache hit returns directly. An empty cache falls through to a scan, so an
                // empty scan result is scanned again on every later call.
                if(cachedList.isNotEmpty()) {
                    return BaseCallback.Success<List<ImageDirCache>>(data = cachedList)
                }else{
                    if(type == "BOTH") {
                        val imageList = loadImageHeaderList(mContext = mContext).toMutableList()
                        imageList.addAll(loadVideoHeaderList(mContext = mContext))

                        // Images are added first, so a bucket with both kinds keeps its IMG entry.
                        // Example: images Camera and Screenshots plus videos Camera and Movies
                        // give Camera (IMG), Screenshots (IMG) and Movies (MOV).
                        val seen = HashSet<String>()
                        val distinctList = mutableListOf<ImageDirCache>()

                        imageList.forEach {
                            if(seen.add(it.directoryPath)) {
                                distinctList.add(it)
                            }
                        }

                        distinctList.toMutableList()
                    }else{
                        if(type == "IMG") {
                            loadImageHeaderList(mContext = mContext)
                        }else{
                            loadVideoHeaderList(mContext = mContext)
                        }

                    }
                }
            }else{
                if(type == "BOTH") {
                    val imageList = loadImageHeaderList(mContext = mContext).toMutableList()
                    imageList.addAll(loadVideoHeaderList(mContext = mContext))

                    val seen = HashSet<String>()
                    val distinctList = mutableListOf<ImageDirCache>()

                    imageList.forEach {
                        if(seen.add(it.directoryPath)) {
                            distinctList.add(it)
                        }
                    }

                    distinctList.toMutableList()
                }else{
                    if(type == "IMG") {
                        loadImageHeaderList(mContext = mContext)
                    }else{
                        loadVideoHeaderList(mContext = mContext)
                    }
                }
            }

            BaseCallback.Success(data = finalList)
        }catch (e: Exception){
            // The loaders catch their own errors, so this mainly covers a failing findByType.
            ErrorController.showError(e)
            BaseCallback.return500("디렉토리 캐시에 실패했습니다.")
        }
    }
}
