/*
 * Loads images into ImageView instances through Glide and turns vector drawables into map marker
 * bitmaps. Each Glide method first clears any request still bound to the target view and then
 * builds RequestOptions and starts a new load, so a reused view does not receive a stale result.
 * Exceptions thrown while setting up a load are caught and passed to ErrorController instead of
 * reaching the caller. The two local-thumbnail methods add a prefix to the given path before
 * loading, and loadLocalThumbImage also logs the final path and each load outcome through a
 * RequestListener.
 */
package mars.nomad.com.l3_imageloader_m

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object ImageLoader {
    /**
     * Draws a drawable resource at its intrinsic size into an ARGB_8888 bitmap and wraps it as a
     * map BitmapDescriptor. The id must resolve to a drawable, or the !! throws. The drawable must
     * also report a positive intrinsic width and height, because createBitmap rejects zero or
     * negative sizes.
     */
    fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        // Bounds must be set before draw, because a drawable's default bounds are empty and it
        // would paint nothing onto the canvas.
        vectorDrawable!!.setBounds(
                        0,
                        0,
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
                vectorDrawable.draw(canvas)
                return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Loads a drawable resource id with center crop and disk caching turned off. It targets the
     * view through a DrawableImageViewTarget, which sets the loaded Drawable as it is.
     */
    fun loadGif(
            view: ImageView,
            path: Int
    ) {
        try {
            Glide.with(view.context).clear(view)
            Glide.with(view.context)
                    .load(path)
                    .centerCrop()
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(DrawableImageViewTarget(view))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Loads a string model with a CENTER_CROP scale type and no crossfade animation. The memory
     * cache stays on, disk caching is automatic and the request gets high priority.
     */
    fun loadImageStartHttp(view: ImageView, path: String) {
        try {
            Glide.with(view.context).clear(view)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val options =
                    RequestOptions()
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
            Glide.with(view.context).load(path).apply(options).into(view)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Shows a local thumbnail after adding a prefix to the path when it lacks one. A null path
     * clears the view instead of loading anything. When isCenterCrop is false, the view keeps
     * whatever scale type it already had.
     */
    fun loadLocalThumbImage(
            view: ImageView,
            context: Context,
            local: String?,
            isCenterCrop: Boolean = true,
    ) {
        try {
            if (local == null) {
                Glide.with(context).clear(view)
                // Resource id 0 removes the current drawable, so the view shows nothing instead of
                // an earlier image.
                view.setImageResource(0)
                return
            }
            if (isCenterCrop) {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            var path = ""
            // The same decrypted prefix is both tested and prepended. For a prefix P, "abc"
            // becomes "Pabc", while "Pabc" is loaded unchanged, so the prefix is never doubled.
            if (!local.startsWith(Nks.decrypt("iucH4FCgfVdZcxH6axwlKA=="))) {
                path = Nks.decrypt("iucH4FCgfVdZcxH6axwlKA==")
            }
            path += local
            ErrorController.showMessage("load thumbnail path : $path")

            Glide.with(context).clear(view)
            // dontTransform stops Glide from cropping or fitting the bitmap itself, so the view's
            // scale type alone decides how the image is drawn.
            val options =
                    RequestOptions()
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .dontTransform()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)

            Glide.with(context)
                    .load(path)
                    .addListener(
                            (object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    ErrorController.showMessage("[local] onLoadFailed $path")
                                    if (e != null) {
                                        ErrorController.showError(e)
                                    }
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling on the target; the listener only logs.
                                    return false
                                }

                                override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                ): Boolean {
                                    ErrorController.showMessage("[local] onResourceReady $path")
                                    // Returning false lets Glide set the drawable on the view as
                                    // usual after logging.
                                    return false
                                }
                            })
                    )
                    .apply(options)
                    .into(view)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Uses the same caching and priority options as loadImageStartHttp, but with FIT_CENTER and a
     * file URI built from the path.
     */
    fun loadLocalThumbImageFitCenter(view: ImageView, local: String?) {
        try {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            val path =
                    (if (local == null || local.startsWith("file:///")) {
                        ""
                    } else {
                        if (local.startsWith("/")) {
                            "file://"
                        } else {
                            "file:///"
                        }
                    }) + local

            Glide.with(view.context).clear(view)
            val options =
                    RequestOptions()
                            .dontAnimate()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
            Glide.with(view.context).load(path).apply(options).into(view)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
