package com.torbezo.mars.nsdefaultprojectsettings.click

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.File
import java.io.IOException
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val DEFAULT_INTERVAL = 5

private const val KEYBOARD_VISIBLE_THRESHOLD_DP = 100

const val MINUTES_MAX = 60

const val MINUTES_MIN = 0



fun View?.gone() {
    try {
        this?.visibility = View.GONE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun View?.visibility(isVisible: Boolean) {
    this?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun ViewGroup?.visibility(isVisible: Boolean) {
    this?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View?.visible(isVisible: Boolean) {
    try {
        this?.visibility = if (isVisible) View.VISIBLE else View.GONE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun View?.visible() {
    try {
        this?.visibility = View.VISIBLE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun View?.invisible() {
    try {
        this?.visibility = View.INVISIBLE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun ViewGroup?.gone() {
    try {
        this?.visibility = View.GONE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun ViewGroup?.visible() {
    try {
        this?.visibility = View.VISIBLE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun ViewGroup?.visible(isVisible: Boolean) {
    try {
        this?.visibility = if (isVisible) View.VISIBLE else View.GONE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun ViewGroup?.invisible() {
    try {
        this?.visibility = View.INVISIBLE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

/** visible written as a call on the view: visible(view, isVisible). */
@JvmName("visibleOf")
fun visible(view: View?, isVisible: Boolean) = view.visible(isVisible)

/** visibility written as a call on the view: visibility(view, isVisible). */
@JvmName("visibilityOf")
fun visibility(view: View?, isVisible: Boolean) = view.visibility(isVisible)

fun View.changeVisibilityBoolean(isVisible: Boolean) {
    try {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun View?.isSelectedReverse() {
    this?.let { it.isSelected = !it.isSelected }
}

fun View.reverseSelection() {
    isSelected = !isSelected
}

infix fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener(
        onSafeCLick = {
            onSafeClick(it)
        }
    )
    setOnClickListener(safeClickListener)
}

fun RecyclerView?.disableRecyclerViewFlickering() {
    try {
        val recyclerView = this
        val itemAnimator = recyclerView?.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

/**
 * Scrolls the pager with an animated fake drag using a custom interpolator
 * @param duration animation duration in milliseconds
 */
fun ViewPager2.setCurrentItem(
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) width else height // Default value taken from the page size along the scroll axis
) {
    try {
        var previousValue = 0
        ValueAnimator.ofInt(0, pagePxWidth).apply {
            addUpdateListener { valueAnimator ->
                try {
                    val currentValue = valueAnimator.animatedValue as Int
                    this@setCurrentItem.fakeDragBy(-(currentValue - previousValue).toFloat())
                    previousValue = currentValue
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(p0: Animator) {
                    try {
                        this@setCurrentItem.beginFakeDrag()
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                override fun onAnimationEnd(p0: Animator) {
                    try {
                        this@setCurrentItem.endFakeDrag()
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }

                override fun onAnimationCancel(p0: Animator) { /* Ignored */
                }

                override fun onAnimationRepeat(p0: Animator) { /* Ignored */
                }

            })
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}


fun <T> BaseCallback<out T>.isSuccess(onAction: (T) -> Unit = {}): BaseCallback<out T> {
    if (this is BaseCallback.Success) onAction(this.items)
    return this
}

suspend fun <T> BaseCallback<out T>.isSuccessSuspend(onAction: suspend (T) -> Unit = {}): BaseCallback<out T> {
    if (this is BaseCallback.Success) onAction(this.items)
    return this
}

fun <T> BaseCallback<out T>.isError(onAction: (Exception) -> Unit = {}): BaseCallback<out T> {
    if (this is BaseCallback.Error) onAction(this.toException())
    return this
}

suspend fun <T> BaseCallback<out T>.isErrorSuspend(onAction: suspend (Exception) -> Unit = {}): BaseCallback<out T> {
    if (this is BaseCallback.Error) onAction(this.toException())
    return this
}

val Throwable.trimmedMessage: String
    get() {
        return message?.replace("java.lang.Exception: ", "")?.trim() ?: ""
    }


fun Boolean?.transformToInt(): Int {
    return if (this == true) 1 else 0
}

fun <T> LiveData<List<T>>?.cpy(copyAction: (T) -> T): List<T> {
    var items: List<T>?
    try {
        items = this?.value?.map { copyAction(it) }?.toMutableList()
    } catch (e: Exception) {
        ErrorController.showError(e)
        items = null
    }
    return items ?: mutableListOf()
}

fun <T> LiveData<BaseCallback<T>>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    onPreResult: (Unit) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onFailed: (String) -> Unit = {},
) {
    observe(lifecycleOwner, object : Observer<BaseCallback<T>> {
        override fun onChanged(t: BaseCallback<T>) {
            try {
                onPreResult(Unit)
                when (t) {
                    is BaseCallback.Success -> onSuccess(t.items)
                    is BaseCallback.Error -> onFailed(t.errorMessage)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            removeObserver(this)
        }
    })
}

fun <T> LiveData<BaseCallback<T>>.observeOnce2(
    fragment: Fragment,
    onPreResult: (Unit) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onFailed: (String) -> Unit = {},
) {
    observe(fragment.viewLifecycleOwner, object : Observer<BaseCallback<T>> {
        override fun onChanged(t: BaseCallback<T>) {
            try {
                onPreResult(Unit)
                when (t) {
                    is BaseCallback.Success -> onSuccess(t.items)
                    is BaseCallback.Error -> onFailed(t.errorMessage)
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
            removeObserver(this)
        }
    })
}

fun <T> LiveData<BaseCallback<T>>.onPreExecute(onSuccess: (Unit) -> Unit): LiveData<BaseCallback<T>> {
    onSuccess(Unit)
    return this
}

fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner, observer: Observer<T>,
) {
    this.observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

fun String?.notNullOrEmpty(): Boolean {
    // Check exist string
    return (this@notNullOrEmpty != null && isNotEmpty() && isNotBlank() && trim().isNotEmpty())
}

/** notNullOrEmpty written as a call on the string: notNullOrEmpty(value). */
@JvmName("notNullOrEmptyOf")
fun notNullOrEmpty(value: String?): Boolean = value.notNullOrEmpty()

// Strips the server number prefixes "1:" to "4:"
fun String?.removeServerNo(): String? {
    return this?.replace("1:", "")?.replace("2:", "")?.replace("3:", "")?.replace("4:", "")
}

fun Int?.flip(): Int {
    return if (this == 1) 0 else 1
}

fun Boolean?.swap(): Boolean {
    return this != true
}

fun Double.roundTo(numFractionDigits: Int): Double {
    val factor = 10.0.pow(numFractionDigits)
    return (this * factor).roundToInt() / factor
}

fun String?.safeSubstring(limit: Int): String {
    if (this == null) return ""
    if (length > limit) return substring(0, limit.coerceAtLeast(0))
    else return this
}

fun <T> List<T>.safeSubList(count: Int): List<T> {
    return if (this.size > count) subList(0, count) else this
}

fun <T> Collection<T>.sameContentWith(collection: Collection<T>?): Boolean? {
    return collection?.let { size == it.size && containsAll(it) }
}

fun LiveData<String>.valueNotNull(): String {
    return this.value ?: ""
}

fun LiveData<Int>.valueNotNull(): Int {
    return this.value ?: 0
}

fun <T> LiveData<List<T>>.valueNotNull(): MutableList<T> {
    try {
        return value?.toMutableList() ?: mutableListOf()
    } catch (e: Exception) {
        ErrorController.showError(e)
        return mutableListOf()
    }
}

fun TextView?.appendLine(value: String?) {
    try {
        this?.append("$value\n")
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun Activity.isKeyboardOpen(): Boolean {
    val contentView = findViewById<View>(android.R.id.content)!!
    val rect = Rect()
    contentView.getWindowVisibleDisplayFrame(rect)
    val heightDiff = contentView.height.minus(other = rect.height())
    val threshold = convertDpToPx(KEYBOARD_VISIBLE_THRESHOLD_DP)
    return (heightDiff > threshold)
}

private fun convertDpToPx(dp: Int): Int {
    // First uses Resources.getSystem() to get the system's display metrics and then gets the density from it.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}


fun TextView.setFont(font: Int) {
    val myTypeface = ResourcesCompat.getFont(context, font)
    this.typeface = myTypeface
}


@Throws(IOException::class)
fun File.getMediaDuration(context: Context): Long {
    return if (exists()) {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, Uri.parse(absolutePath))
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        duration?.toLongOrNull() ?: 0
    } else {
        0
    }
}


fun Context.getDSize(res: Int): Int {
    return try {
        resources.getDimensionPixelSize(res)
    } catch (e: Exception) {
        ErrorController.showError(e)
        0
    }
}

fun Context.getLifecycleOwner(): LifecycleOwner {
    return try {
        this as LifecycleOwner
    } catch (e: ClassCastException) {
        (this as ContextWrapper).baseContext as LifecycleOwner
    }
}

val Context.lifecycleOwner: LifecycleOwner
    @JvmName("lifecycleOwnerOf")
    get() = getLifecycleOwner()

fun <T1, T2, R> combineLatest(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    combiner: suspend (T1?, T2?) -> R?,
): LiveData<R> {
    val result = MediatorLiveData<R>()

    var value1: T1? = null
    var value2: T2? = null
    var version = 0

    fun updateValueIfNeeded() {
        val v1 = value1
        val v2 = value2
        val current = ++version
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (v1 != null && v2 != null) {
                    val combinedValue = combiner(v1, v2)
                    if (combinedValue != null) withContext(Dispatchers.Main) {
                        if (current == version) result.value = combinedValue
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    result.addSource(liveData1) { value ->
        value1 = value
        updateValueIfNeeded()
    }

    result.addSource(liveData2) { value ->
        value2 = value
        updateValueIfNeeded()
    }

    return result
}

fun <T> List<T>.cpy(copyAction: (T) -> T): List<T> {
    val items: List<T>?
    try {
        items = this.map(copyAction).toMutableList()
    } catch (e: Exception) {
        ErrorController.showError(e)
        return mutableListOf()
    }
    return items
}

fun <T> StateFlow<List<T>>.cpy(copyAction: (T) -> T): List<T> {
    try {
        return value.map { copyAction(it) }.toMutableList()
    } catch (e: Exception) {
        ErrorController.showError(e)
        return mutableListOf()
    }
}

inline fun <T> MutableList<T>.addAllWithoutDuplicate(
    newList: List<T>,
    isExist: (T) -> Boolean,
) {
    try {
        newList.forEach {
            if (!isExist(it)) add(it)
        }
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun ImageView.setImageDrawableWithAnimation(drawable: Drawable, duration: Int = 300) {
    val imgDrawable = this.drawable ?: return setImageDrawable(drawable)
    val transDrawable = TransitionDrawable(arrayOf<Drawable?>(imgDrawable, drawable))
    this.setImageDrawable(transDrawable)
    transDrawable.startTransition(duration)
}

fun String.isImageUrl(): Boolean {
    try {
        val isValid =
            endsWith(Nks.decrypt(""), true) ||
                    endsWith(Nks.decrypt(""), true) ||
                    endsWith(Nks.decrypt(""), true) ||
                    endsWith(Nks.decrypt(""), true)
        return isValid
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
    return false
}

fun TextView.delLine() {
    try {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun TextView.delPaintFlags() {
    try {
        paintFlags = 0
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun TextView.underline() {
    try {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } catch (e: Exception) {
        ErrorController.showError(e)
    }
}

fun Spanned.trim() {
    if (this !is SpannableStringBuilder) return

    while (this.isNotEmpty() && this.last().isWhitespace()) {
        this.delete(this.length - 1, this.length)
    }

    while (this.isNotEmpty() && this.first().isWhitespace()) {
        this.delete(0, 1)
    }

}
