/*
 * Turns stored image paths into file-server URLs and loads them into ImageViews with Glide, using
 * the company and hotel sequence numbers from CachedUserInfo. Most public loaders build a URL and
 * pass it to loadImage, which normalises the path, swaps "_def" for "_thumb", picks scaling, and
 * chooses a cache signature. mSigString is the only mutable state, and updateSigString sets it.
 * Until updateSigString has run, any load that uses it (loadGallery, loadProfile, or loadImage
 * with useFixedCache false) throws inside its try block and is silently dropped. loadQr is
 * separate: it fetches an authorised, uncached QR image.
 */
package mars.nomad.com.dowhatuser_common.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.torbezo.mars.c1_http.ServerInfo
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object UserImageLoader : KoinComponent {

    /**
     * Glide cache signature shared by every loader that does not use the fixed key. Changing it
     * gives the same URLs new cache keys, so they are fetched again.
     */
    private var mSigString: String? = null

    /**
     * Both getters resolve from Koin on every access, so each read sees whatever instance Koin
     * currently provides.
     */
    private val myInfo get() = get<CachedUserInfo>()
    private val mApi get() = get<UserApi>()


    /**
     * Returns "" for null. Otherwise it replaces every "_def" with "_thumb", so "img_def.png"
     * becomes "img_thumb.png". URLs without "_def" pass through unchanged.
     */
    private fun replaceDefToThumb(url: String?): String {
        try {
            return when {
                url == null -> ""
                url.contains("_def") -> {
                    url.replace("_def", "_thumb")
                }
                else -> url
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return url.toString()
        }
    }

    /**
     * With companySeq 3, hotelSeq 7 and path "a.png", this returns dfs + "download/3/7/a.png". A
     * null path appears as the text "null" through the string template.
     */
    fun getDownloadUrl(path: String?): String {
        return mApi.serverInfo.dfs + "download/" +
                "${myInfo.companySeq}/${myInfo.hotelSeq}/${path}"
    }

    /**
     * Only paths that do not start with "http" (case-sensitive) are expanded into a download URL.
     * A null or empty path just blanks the view. Any exception is swallowed.
     */
    fun loadGallery(context: Context, view: ImageView, fullPath: String?) {
        try {
            if (fullPath.isNullOrEmpty() == false) {
                var inputPath = fullPath

                if (fullPath.startsWith("http") == false) inputPath = getDownloadUrl(fullPath)

                inputPath = replaceDefToThumb(inputPath)

                ErrorController.showMessage("[loadGallery] : $inputPath")

                // Clearing first cancels any pending request on a reused view, and the resource 0
                // removes the old image while the new one loads.
                Glide.with(context).clear(view)
                view.setImageResource(0)

                // The signature comes from mSigString, so gallery images are refetched after each
                // updateSigString.
                val options = RequestOptions()
                    .signature(ObjectKey(mSigString!!))
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH)

                Glide.with(view.context)
                    .load(inputPath)
                    .dontAnimate()
                    .apply(options)
                    .into(view)
            } else {
                Glide.with(context).clear(view)
                view.setImageResource(0)
            }
        } catch (e: Exception) {

        }
    }



    /**
     * An empty path shows errResId and stops, but null continues. A leading "/" is dropped so the
     * path joins after the separator already in the template.
     */
    fun loadImage(
        view: ImageView,
        pathString: String?,
        useFullPath: Boolean = false,
        isNoScale: Boolean = false,
        useFixedCache: Boolean = true,
        customCompanySeq: String? = null,
        customHotelSeq: String? = null,
        tag: String = "",
        errResId: Int? = 0,
        isFitCenter: Boolean = false
    ) {
        try {
            if (pathString != null && pathString.isEmpty()) {
                Glide.with(view.context).clear(view)
                view.setImageResource(errResId ?: 0)
                return
            }

            var imagePath = pathString?.let {
                if (it.startsWith("/")) it.substring(1) else it
            }

            // Without useFullPath, the company/hotel download prefix is always added, using the
            // custom sequences when given. With useFullPath, only "download/" is added, and only
            // when the path does not start with "http" in any case. For example, "x/y.png" becomes
            // dfs() + "download/x/y.png".
            if (useFullPath.not()) {
                imagePath = ServerInfo.dfs() + "download/" +
                        "${customCompanySeq ?: myInfo.companySeq}/${customHotelSeq ?: myInfo.hotelSeq}/${imagePath}"
            } else {
                if (imagePath?.startsWith("http", ignoreCase = true) != true) {
                    imagePath = ServerInfo.dfs() + "download/" + imagePath
                }
            }


            imagePath = replaceDefToThumb(imagePath)
            ErrorController.showMessage("[loadImage]$tag :$imagePath, $isNoScale, $isFitCenter")


            Glide.with(view.context).clear(view)


            // "FIXED" keeps cache entries valid across updateSigString. Otherwise the key follows
            // mSigString.
            val sig = if (useFixedCache) "FIXED" else mSigString!!
            // isNoScale takes precedence over isFitCenter, and centerCrop is used when neither is
            // set. All three branches share the same disk caching, priority and error resource.
            val options = if (isNoScale) {
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(ObjectKey(sig))
                    .priority(Priority.HIGH)
            } else {
                if (isFitCenter) {
                    RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(ObjectKey(sig))
                        .priority(Priority.HIGH)
                } else {
                    ErrorController.showMessage("[20220711] centercrop : $imagePath")
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(ObjectKey(sig))
                        .priority(Priority.HIGH)
                }
            }.error(errResId ?: 0)


            Glide.with(view.context)
                .load(imagePath)
                .dontAnimate()
                .apply(options)
                .into(view)
        } catch (e: Exception) {
        }
    }

    /**
     * The target/ICON URL is passed as a full path, so loadImage adds another prefix only if the
     * dfs base does not start with "http". The default fixed signature applies.
     */
    fun loadImageIcon(view: ImageView, path: String?) {
        try {
            loadImage(
                view = view,
                pathString = ServerInfo.dfs() + "target/" +
                        "${myInfo.companySeq}/${myInfo.hotelSeq}/ICON/${path}/0",
                useFullPath = true,
                isNoScale = true
            )
        } catch (e: Exception) {
        }
    }

    /**
     * A null path only clears the view and shows no placeholder.
     */
    fun loadImageWithoutCode(view: ImageView, path: String?, tag: String? = null) {
        try {
            if (path == null) {
                Glide.with(view.context).clear(view)
            } else {
                loadImage(
                    view = view,
                    pathString = ServerInfo.dfs() + "download/" + path,
                    useFullPath = true,
                    useFixedCache = true,
                    tag = tag ?: "loadImageWithoutCode",
                )
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * useFixedCache is false, so profile images follow mSigString and reload after
     * updateSigString. errResource is shown for an empty path or a failed load.
     */
    fun loadProfile(view: ImageView, path: String?, errResource: Int? = 0) {
        try {
            if (path == null) {
                Glide.with(view.context).clear(view)
            } else {
                loadImage(
                    view = view,
                    pathString = ServerInfo.dfs() + "download/" + path,
                    useFullPath = true,
                    useFixedCache = false,
                    tag = "Profile",
                    errResId = errResource
                )
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    /**
     * Caching is turned off in both memory and disk, so every call fetches the QR again. The
     * request needs companySeq and authCode in the query plus a bearer token header.
     */
    @SuppressLint("CheckResult")
    fun loadQr(imageView: ImageView) {
        val options = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .priority(Priority.HIGH)

        val wasUrl =
                mApi.serverInfo.was +
                        "/api/stamp/qr?companySeq=${myInfo.companySeq}&authCode=${myInfo.authCode}"
        // The token is read once here when the header value is built, not when Glide performs the
        // request.
        val url = GlideUrl(
                wasUrl,
                LazyHeaders.Builder().addHeader(
                        "Authorization",
                        "bearer " + mApi.clientProvider.token
                )
                        .build()
        )

        Glide.with(imageView.context).load(url)
                .dontAnimate()
                .apply(options)
                .addListener(object : RequestListener<Drawable> {
                    // Returning false leaves Glide's normal failure handling in place, after the
                    // error has been logged.
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        e?.let(ErrorController::showError)
                        ErrorController.showMessage("[QR] LOAD FAILED")
                        return false
                    }

                    // Returning false lets Glide set the drawable on the view as usual.
                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        ErrorController.showMessage("[QR] LOAD SUCCESS")
                        return false
                    }
                })
                .into(imageView)
    }

    /**
     * Only the first comma-separated entry is shown, so "a.png,b.png" loads "a.png". A null or
     * empty list blanks the view without clearing Glide.
     */
    fun setSingleImageFromList(
        imageView: ImageView,
        file_path_list: String?,
        isNoScale: Boolean = false,
        useFixedCache: Boolean = true,
        customCompanySeq: String? = null,
        customHotelSeq: String? = null,
        isFitCenter: Boolean = false
    ) {
        try {
            if (file_path_list != null && file_path_list.isEmpty() == false) {
                val list = file_path_list.split(",").toList()

                var imageSource = list[0]

                // A relative entry is expanded with mApi.serverInfo.dfs and the company/hotel
                // path. The result goes to loadImage with useFullPath true, so it is not prefixed
                // a second time.
                if (imageSource.startsWith("http") == false) {
                    imageSource = mApi.serverInfo.dfs + "download/" +
                            "${customCompanySeq ?: myInfo.companySeq}/${customHotelSeq ?: myInfo.hotelSeq}/" +
                            imageSource
                }

                loadImage(imageView,
                    imageSource,
                    true,
                    isNoScale = isNoScale,
                    useFixedCache = useFixedCache,
                    isFitCenter = isFitCenter)
            } else {
                imageView.setImageResource(0)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Using the current time gives a new key on each call, which invalidates every image loaded
     * under the previous mSigString.
     */
    fun updateSigString() {
        mSigString = System.currentTimeMillis().toString()
    }
}
