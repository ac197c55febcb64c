package mars.nomad.com.l2_baseview

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.event_bus.BaseSubscriber
import com.torbezo.mars.nsdefaultprojectsettings.event_bus.EventPoster
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mars.nomad.com.l2_baseview.dialog.DialogDefaultLoading
import mars.nomad.com.l2_baseview.dialog.DialogDefaultLoadingWithText
import mars.nomad.com.l2_baseview.info.ViewConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 *  Android BaseActivity
 *  기본 View, EventBus 구독 적용
 *
 **/
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: DialogDefaultLoading? = null
    private var loadingDialogWithMsg: DialogDefaultLoadingWithText? = null

    var skipDeleteFile = false

    private var wl: WakeLock? = null
    private var wlCpu: WakeLock? = null

    fun setLayoutForFullScreen(rootLayout: ViewGroup) {
        try {
            val navSize = getNavigationBarSize(getContext())
            if (navSize.y > 0) {
                rootLayout.setPadding(0, 0, 0, SizeUtil.getDpToPixel(getContext(), 0x30))
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun setStatusBarColor(color: Int) {
        try {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(color)
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun showSimpleAlertDialog(msg: String) {
        try {
            val dialog = AlertDialog.Builder(this).setMessage(msg)
                .setPositiveButton(Nks.decrypt(""), null)
                .create()

            dialog.show()
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun startLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = DialogDefaultLoading(this)
            }
            loadingDialog?.show()
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun stopLoading() {
        try {
            loadingDialog?.let { dialog ->
                dialog.dismiss()
                loadingDialog = null
            }

            loadingDialogWithMsg?.let { dialog ->
                dialog.dismiss()
                loadingDialogWithMsg = null
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * 없어야 할 툴바, 네비게이션 바 높이 계산
     *
     * @param rootLayout
     * @param toolbarLayout
     */
    fun setLayoutForFullScreen(rootLayout: ViewGroup, toolbarLayout: ViewGroup) {
        try {
            indentToStatusBarHeight(toolbarLayout)

            val navSize = getNavigationBarSize(getContext())
            if (navSize.y > 0) {
                rootLayout.setPadding(0, 0, 0, SizeUtil.getDpToPixel(getContext(), 0x30))
            }

            setDarkStatusBar()
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun setStatusBarColor(colorCode: String) {
        try {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(colorCode)
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    private fun calculateScreenSize() {
        try {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = wm.defaultDisplay

            val point = Point()
            d.getRealSize(point)

            val realWidth: Int = point.x
            val realHeight: Int = point.y

            ViewConstants.SCREEN_WIDTH = realWidth.toDouble()
            ViewConstants.SCREEN_HEIGHT = realHeight.toDouble()
            ErrorController.showMessage("[BaseActivity] calculateScreenSize : " + ViewConstants.SCREEN_WIDTH + ", " + ViewConstants.SCREEN_HEIGHT)

        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun showSimpleAlertDialog(message: String, clickListener: (Unit) -> Unit) {
        try {
            val dialog = AlertDialog.Builder(getContext()).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(Nks.decrypt("")) { dialog, id ->
                    dialog.dismiss()
                    clickListener(Unit)
                }.create()
            dialog.show()
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun startLoading(layout: View) {
        try {
            layout.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun stopLoading(layout: View) {
        try {
            layout.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun startLoading(
        msg: String,
        showCancelButton: Boolean = true,
        onClickCancel: (Unit) -> Unit = {}
    ) {
        try {
            loadingDialogWithMsg?.let { dialog -> dialog.dismiss()
                loadingDialogWithMsg = null
            }
            loadingDialogWithMsg = DialogDefaultLoadingWithText(
                getContext(),
                msg,
                showCancelButton,
                onClickCancel
            )
            loadingDialogWithMsg?.show()

        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ViewConstants 운영
    ///////////////////////////////////////////////////////////////////////////

    /**
     *
     *  화면 크기를 계산한 뒤, Root Layout의 GlobalLayout 시점에
     *  상태바의 높이를 계산하여 [ViewConstants]에 저장하고 [onSuccess]를 호출한다.
     *
     ***/
    fun calculateStatusViewConstants(
        rootLayout: ViewGroup,
        onSuccess: (Unit) -> Unit
    ) {
        try {
            // 스크린 정보 계산
            calculateScreenSize()

            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // 상태바 계산
                        val r = Rect()
                        window.decorView.getWindowVisibleDisplayFrame(r)
                        ViewConstants.STATUS_BAR_HEIGHT = r.top

                        // 보다 정확한 상태바 높이를 구하기 위한 방법 적용
                        try {
                            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                            var result = 0

                            result = if (resourceId > 0) {
                                resources.getDimensionPixelSize(resourceId)
                            } else {
                                0
                            }

                            ViewConstants.STATUS_BAR_HEIGHT = result
                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }

                        ErrorController.showMessage("Metrics - STATUS BAR HEIGHT : ${ViewConstants.STATUS_BAR_HEIGHT}")

                        onSuccess(Unit)
                    } catch (e: java.lang.Exception) {
                        ErrorController.showError(e)
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Calculate real screen size, including window decorations.
     * @param context context. No need activity context
     * @return [Point] where x - width, y - height
     */
    private fun getRealScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        // includes window decorations (statusbar bar/menu bar)
        display.getRealSize(point)
        return point
    }

    /**
     * Calculate screen size usable by the app.
     * @param context context. No need activity context
     * @return [Point] where x - width, y - height
     */
    private fun getAppUsableScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * Get display width corresponding to orientation
     * @param x x value of [getAppUsableScreenSize] or [getRealScreenSize]
     * @param y y value of [getAppUsableScreenSize] or [getRealScreenSize]
     * @param orientation at the moment of calculation
     */
    private fun getWidthByOrientation(x: Int, y: Int, orientation: Int): Int {
        return  if (orientation == Configuration.ORIENTATION_PORTRAIT) x else y
    }

    /**
     * Get display height corresponding to orientation
     * @param x x value of [getAppUsableScreenSize] or [getRealScreenSize]
     * @param y y value of [getAppUsableScreenSize] or [getRealScreenSize]
     * @param orientation at the moment of calculation
     */
    private fun getHeightByOrientation(x: Int, y: Int, orientation: Int): Int {
        return  if (orientation == Configuration.ORIENTATION_PORTRAIT) y else x
    }

    /**
     * Calculate navigation bar size.
     * @param context context. May not be [Activity] context
     * @return [Point] with the navigation bar size, or an empty [Point] if there is none
     */
    fun getNavigationBarSize(context: Context): Point {
        val appUsableSize = getAppUsableScreenSize(context)
        val realScreenSize = getRealScreenSize(context)
        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x) {
            return Point(realScreenSize.x - appUsableSize.x, appUsableSize.y)
        }
        // navigation bar at the bottom
        return if (appUsableSize.y < realScreenSize.y) {
            Point(
                appUsableSize.x, realScreenSize.y - appUsableSize.y
            )
        } else Point()
        //navigation bar is not present
    }

    /* 상태바 영역을 위치 */
    fun indentToStatusBarHeight(toolbarLayout: ViewGroup) {
        try {
            val params = toolbarLayout.layoutParams as ViewGroup.MarginLayoutParams

            ErrorController.showMessage("status bar height : ${ViewConstants.STATUS_BAR_HEIGHT}")
            params.topMargin = ViewConstants.STATUS_BAR_HEIGHT

            toolbarLayout.layoutParams = params
        } catch (e: java.lang.Exception) {

            ErrorController.showError(e)
        }
    }

    fun setDarkStatusBar(ignoreUiMode: Boolean = false) {
        when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (ignoreUiMode) {
                    window.decorView.systemUiVisibility = 0
                } else {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }

            else -> {
                window.decorView.systemUiVisibility = 0
            }
        }
    }

    fun setLightStatusBar(ignoreUiMode: Boolean = false) {
        when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (ignoreUiMode) {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility = 0
                }
            }

            else -> {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseSubscribe(event: BaseSubscriber) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        EventPoster.register(this)
    }


    override fun onStop() {
        EventPoster.unregister(this)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()

        if (isFinishing) {
            try {
                ErrorController.showMessage("[220623] dowhat destroyed")
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
        }
    }

    /**
     * Any Activity Or Fragments Initializing
     *
     **/
    abstract fun initView()

    /**
     * Event Handle at Activity Or Fragments
     *
     **/
    abstract fun setEvent()

    fun disableFullScreenFlag() {
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun disableRecyclerViewFlickering(recyclerView: RecyclerView) {
        try {
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun displayToast(msg: String) {
        try {
            ErrorController.showToast(this, msg)
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    open fun keepScreenOn(isOn: Boolean) {
        try {
            if (isOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    val fragmentActivity: FragmentActivity
        get() = this

    fun getActivity(): Activity {
        return this
    }

    fun getContext(): Context {
        return this
    }

    /** The same as getContext(), for callers that read it as a property. */
    val context: Context
        @JvmName("contextValue")
        get() = this

    fun setTransparentStatusBar(
        activity: Activity,
        isTransparent: Boolean,
        fullscreen: Boolean
    ) {
        try {
            val currentColor: Int = activity.window.statusBarColor
            if (isTransparent) {
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                (activity as AppCompatActivity).supportActionBar!!.hide()
                (activity as AppCompatActivity?)!!.window!!
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                (activity as AppCompatActivity?)!!.window!!
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                (activity as AppCompatActivity?)!!.window!!.statusBarColor =
                    Color.TRANSPARENT
                ErrorController.showMessage("Setting Color Transparent 0 Default Color $currentColor")
            } else {
                if (fullscreen) {
                    val decorView = activity.window.decorView
                    val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    decorView.systemUiVisibility = uiOptions
                } else {
                    (activity as AppCompatActivity?)!!.supportActionBar!!.show()
                    (activity as AppCompatActivity?)!!.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_VISIBLE
                    (activity as AppCompatActivity?)!!.window
                        .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    (activity as AppCompatActivity?)!!.window
                        .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    (activity as AppCompatActivity?)!!.window
                        .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    (activity as AppCompatActivity?)!!.window
                        .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    (activity as AppCompatActivity?)!!.window.statusBarColor = currentColor
                }
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    open fun setNoStatusBar2(activity: Activity) {
        try {

            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            val decorView = activity.window.decorView
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                val fullscreenFlag = visibility and View.SYSTEM_UI_FLAG_FULLSCREEN
                ErrorController.showMessage("[setOnSystemUiVisibilityChangeListener] $fullscreenFlag")
                if (fullscreenFlag == 0) {
                    decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)

        }
    }

    /**
     * 상태바 글씨 기본 설정
     *
     **/
    fun setNoStatusBar3(setLight: Boolean = false, clearFlags: Boolean = false) {
        try {
            if (setLight) {
                setLightStatusBar()
            } else {
                setDarkStatusBar()
            }

            if (clearFlags) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun setNoStatusBar5() {
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun setNoStatusBar4() {
        try {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun setStattusBar() {
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    fun setStatusBarWrapper() {
        try {
            setLightStatusBar()
            setStatusBarColor(com.torbezo.mars.dowhat2020.R.color.colorWhite)
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    val layoutHeight: Int
        get() {
            try {
                val displayMetrics = DisplayMetrics()
                (this as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                return displayMetrics.heightPixels
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return 0
        }

    val layoutWidth: Int
        get() {
            try {
                val displayMetrics = DisplayMetrics()
                (this as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                return displayMetrics.widthPixels
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return 0
        }

    @Suppress("DEPRECATION")
    fun turnOnScreen() {
        try {
            val TAG = Nks.decrypt("")
            ErrorController.showMessage(TAG)

            val pm = getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            val isScreenOn = pm.isInteractive
            if (!isScreenOn) {
                wl = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK or
                            PowerManager.FULL_WAKE_LOCK or
                            PowerManager.ACQUIRE_CAUSES_WAKEUP or
                            PowerManager.ON_AFTER_RELEASE,
                    Nks.decrypt("")
                )
                wl?.acquire(2000)
                wlCpu = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    Nks.decrypt("")
                )
                wlCpu?.acquire(2000)
            }
            val lp = window.attributes
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            lp.screenBrightness = 0.9f
            window.attributes = lp
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun turnOffScreen() {
        try {
            val TAG = Nks.decrypt("")
            ErrorController.showMessage(TAG)
            try {
                wl?.release()
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
            try {
                wlCpu?.release()
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            val lp = window.attributes
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            lp.screenBrightness = 0f
            window.attributes = lp
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }

    /* 공통 Window로 설정 */
    fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(0, 0, 0, insets.bottom)

            WindowInsetsCompat.CONSUMED
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // LiveData Extension Function
    /////////////////////////////////////////////////////////////////////////////////

    fun <T1, T2, R> combineLatest(
        liveData1: LiveData<T1>, liveData2: LiveData<T2>, combiner: suspend (T1, T2) -> R
    ): LiveData<R> {
        // MediatorLiveData 생성
        val mediatorLiveData = MediatorLiveData<R>()

        // first와 second의 최신 값 저장 변수 초기화
        var first: T1? = null
        var second: T2? = null

        // updateValueIfNeeded 함수 정의
        fun updateValueIfNeeded() = CoroutineScope(Dispatchers.IO).launch {
            try {
                // second에서 새로운 값을 받았을 때, first의 최신 값이 없는 경우 함수 종료
                val newFirstValue = first ?: return@launch

                // first에서 새로운 값을 받았을 때, second의 최신 값이 없는 경우 함수 종료
                val newSecondValue = second ?: return@launch

                // 최신 first, second 값을 이용하여 새로운 값 생성
                val combinedValue = combiner(newFirstValue, newSecondValue)

                combinedValue?.let {
                    // 생성된 값이 null이 아닌 경우, MediatorLiveData에 값 설정
                    mediatorLiveData.postValue(combinedValue)
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
        }

        // first의 값이 변경될 때 호출되는 콜백 등록
        mediatorLiveData.addSource(liveData1) { newFirstValue ->
            // first의 값이 변경될 때, 새로운 first 값과 최신 second 값을 이용하여 새로운 값 생성
            first = newFirstValue
            updateValueIfNeeded()
        }

        // second의 값이 변경될 때 호출되는 콜백 등록
        mediatorLiveData.addSource(liveData2) { newSecondValue ->
            // second의 값이 변경될 때, 새로운 second 값과 최신 first 값을 이용하여 새로운 값 생성
            second = newSecondValue
            updateValueIfNeeded()
        }

        // MediatorLiveData 반환
        return mediatorLiveData
    }

    /**
     * LiveData 확장 함수
     *
     */
    fun <T> LiveData<BaseCallback<T>>.just(
        action: (unit: Unit) -> Unit = {}
    ): LiveData<BaseCallback<T>> {
        observe(this@BaseActivity, object : Observer<BaseCallback<T>> {
            override fun onChanged(t: BaseCallback<T>) {
                try {
                    action(Unit)
                } catch (e: java.lang.Exception) {
                    ErrorController.showError(e)
                }
                removeObserver(this)
            }
        })
        return this
    }

    /**
     * LiveData 확장 함수
     *
     */
    fun <T> LiveData<BaseCallback<T>>.onSuccess(
        action: (T) -> Unit
    ): LiveData<BaseCallback<T>> {
        observe(this@BaseActivity, object : Observer<BaseCallback<T>> {
            override fun onChanged(t: BaseCallback<T>) {
                try {
                    if (t is BaseCallback.Success) {
                        action(t.items)
                    }
                } catch (e: java.lang.Exception) {
                    ErrorController.showError(e)
                }
                removeObserver(this)
            }
        })
        return this
    }

    fun <T> LiveData<BaseCallback<T>>.onError(
        action: (String) -> Unit
    ): LiveData<BaseCallback<T>> {
        observe(this@BaseActivity, object : Observer<BaseCallback<T>> {
            override fun onChanged(t: BaseCallback<T>) {
                try {
                    if (t is BaseCallback.Error) {
                        action(t.errorMessage)
                    }
                } catch (e: java.lang.Exception) {
                    ErrorController.showError(e)
                }
                removeObserver(this)
            }
        })
        return this
    }

    fun <T> LiveData<BaseCallback<T>>.observeOnce2(
        lifecycleOwner: LifecycleOwner,
        onSuccess: (T) -> Unit = {},
        onFailed: (String) -> Unit = {}
    ) {
        observe(lifecycleOwner, object : Observer<BaseCallback<T>> {
            override fun onChanged(t: BaseCallback<T>) {
                try {

                    when (t) {
                        is BaseCallback.Success -> {
                            onSuccess(t.items)
                        }
                        is BaseCallback.Error -> {
                            onFailed(t.errorMessage)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    ErrorController.showError(e)
                }
                this@observeOnce2.removeObserver(this)
            }
        })
    }

    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                this@observeOnce.removeObserver(this)
            }
        })
    }

    fun <T> getErrorDisplayObserver(stopLoading: Boolean = false): Observer<BaseCallback<T>> {
        return Observer<BaseCallback<T>> { response ->
            try {
                if (stopLoading) stopLoading()

                when (response) {
                    is BaseCallback.Success -> {

                    }
                    is BaseCallback.Error -> {
                        ErrorController.showToast(this@BaseActivity, response.errorMessage)
                    }
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
        }
    }

    val View.keyboardIsVisible: Boolean
        @RequiresApi(Build.VERSION_CODES.M)
        get() {
            return WindowInsetsCompat.toWindowInsetsCompat(this.rootWindowInsets)
                .isVisible(WindowInsetsCompat.Type.ime())
        }

    // 로딩 텍스트관련 업데이트
    fun updateTextLoadingDialog(msg: String, showCancelButton: Boolean = true) {
        try {
            runOnUiThread {
                try {
                    loadingDialogWithMsg?.updateMsg(msg)
                    loadingDialogWithMsg?.showCancelButton(showCancelButton)
                } catch (e: java.lang.Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: java.lang.Exception) {
            ErrorController.showError(e)
        }
    }
}
