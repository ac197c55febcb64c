/*
 * Tunes how the app-wide Glide image loader caches and fetches images. applyOptions doubles
 * Glide's default memory cache and bitmap pool sizes, decodes images as RGB_565 by default, and
 * sets a 200 MiB disk cache in internal cache storage. registerComponents sends GlideUrl loads
 * through an OkHttp client with 10-second timeouts. Any exception in either method is passed to
 * ErrorController instead of being thrown.
 */
package mars.nomad.com.l3_imageloader_m

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

@GlideModule
class CommonGlideModule:AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        try {
            // Glide works out the default sizes from the device's memory and screen. Doubling
            // means a 20 MB default cache becomes a 40 MB one.
            val defaultCalculator = MemorySizeCalculator.Builder(context).build()
            val defaultMemoryCacheSize = defaultCalculator.memoryCacheSize
            val defaultMemoryBitmapPool = defaultCalculator.bitmapPoolSize

            val customMemoryCacheSize=(defaultMemoryCacheSize*2.0).toInt()
            val customBitmapPoolSize=(defaultMemoryBitmapPool*2.0).toInt()

            builder.apply {
                setMemoryCache(LruResourceCache(customMemoryCacheSize.toLong()))
                setBitmapPool(LruBitmapPool(customBitmapPoolSize.toLong()))
                // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. It drops alpha, but
                // more images fit in the larger pools.
                setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                // 200 * 1024 * 1024 is 209,715,200 bytes.
                setDiskCache(InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024))
            }
            // Runs only after every builder setting above has succeeded, so the message shows only
            // when configuration has gone through.
            val nksTxt=Nks.decrypt("05TkM8+O/b4bVeYHK0Qh53xgRSvP26wzLDki44A9kKM=")
            ErrorController.showMessage(nksTxt)
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            val builder = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
            // Replaces Glide's own URL-to-stream loader for GlideUrl, so network image requests
            // use these timeouts.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(builder.build())
            )
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }
}
