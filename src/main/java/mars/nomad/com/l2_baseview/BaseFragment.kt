/*
 * Gives fragments one shared set of helpers: lifecycle logging, error toasts and simple dialogs,
 * LiveData combiners and observers, Navigation result passing, window and status-bar layout, and
 * Flow hooks that drive the loading dialog. Most helpers wrap their body in try/catch and hand any
 * exception to showError, so a failed helper leaves the screen as it was instead of crashing.
 * Loading, status-bar and screen-on calls are forwarded to the hosting BaseActivity through
 * getBaseActivity(), so they do nothing when the fragment is detached or the host is another
 * Activity. EventPoster registration runs from onResume to onStop, and
 * openDialogFragmentWithLifeCycle drives those same callbacks by hand around a dialog.
 */
package mars.nomad.com.l2_baseview

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.event_bus.BaseSubscriber
import com.torbezo.mars.nsdefaultprojectsettings.event_bus.EventPoster
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showError
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showMessage
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController.Companion.showToast
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import mars.nomad.com.l2_baseview.info.ViewConstants

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("unused")
abstract class BaseFragment : Fragment() {

    private val id: Long = System.currentTimeMillis()

    abstract fun initView(view: View)
    abstract fun setEvent()
    fun getFragment(): BaseFragment = this

    /**
     * This is a function value rather than a method, so it can be passed straight to a callback
     * that takes a String. requireContext() throws when the fragment is detached, and that
     * exception goes to showError instead of a toast.
     */
    val showErrorToast: (String) -> Unit = { msg: String ->
        try {
            showToast(requireContext(), msg)
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * With stopLoading true, the loading dialog is closed before the result is inspected, so it
     * also closes on Error. Success shows nothing, and Error toasts its errorMessage.
     */
    fun <T> getErrorDisplayObserver(stopLoading: Boolean = false): Observer<BaseCallback<T>> {
        return Observer<BaseCallback<T>> { result ->
            try {
                if (stopLoading) {
                    stopLoading()
                }
                when (result) {
                    is BaseCallback.Success -> {
                    }
                    is BaseCallback.Error -> showToast(requireContext(), result.errorMessage)
                }
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class name, after StringChecker.getLastFromClass, and hashCode() are logged together
        // so that two instances of the same fragment class can be told apart in the log.
        showMessage("[F] onCreate ${StringChecker.getLastFromClass(this::class.java.name)} (${hashCode()})")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage("[F] onViewCreated ${StringChecker.getLastFromClass(this::class.java.name)} (${hashCode()})")
        // Each time a view is created, the host activity is asked to keep the screen on. Nothing
        // in this class turns it back off.
        keepScreenOn(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showMessage("[F] onDestroyView ${StringChecker.getLastFromClass(this::class.java.name)} (${hashCode()})")
    }

    open fun onBackPressed(): Boolean = false

    /**
     * These are typed (Unit) -> Unit so they can be handed to callbacks that pass Unit. Both
     * delegate to startLoading()/stopLoading().
     */
    val startLoadingAction: (Unit) -> Unit = { _: Unit ->
        try {
            startLoading()
        } catch (e: Exception) {
            showError(e)
        }
    }
    val stopLoadingAction: (Unit) -> Unit = { _: Unit ->
        try {
            stopLoading()
        } catch (e: Exception) {
            showError(e)
        }
    }


    /////////////////////////////////////////////////////
    //region [Dialog]
    /////////////////////////////////////////////////////
    fun showSimpleAlertDialog(msg: String?) {
        try {
            // If the fragment is not attached, context is null and no dialog is built. The button
            // label comes from Nks.decrypt.
            context?.let {
                val builder = AlertDialog.Builder(requireContext())
                // The positive button has a null listener, so tapping it only closes the dialog.
                val dialog = builder
                    .setMessage(msg)
                    .setPositiveButton(Nks.decrypt("rlyBe7gYLsjeDWHnIhZUHA=="), null)
                    .create()
                dialog.show()
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun showSimpleAlertDialog(message: String?, clickListener: (Unit) -> Unit) {
        try {
            context?.let {
                val builder = AlertDialog.Builder(requireContext())
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so clickListener runs only after the button dismisses it.
                val dialog = builder
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(Nks.decrypt("rlyBe7gYLsjeDWHnIhZUHA==")) { dialog, _ ->
                        dialog.dismiss()
                        clickListener(Unit)
                    }
                    .create()
                dialog.show()
            }
        } catch (e: Exception) {
            showError(e)
        }
    }
    //endregion


/////////////////////////////////////////////////////
//region [LiveData]
/////////////////////////////////////////////////////
    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // The wrapper removes itself after the first delivered value, so observer sees exactly one
        // value. If the owner is destroyed first, LiveData removes the wrapper and observer sees
        // nothing.
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }

    /**
     * Each source stores its emission into the one shared arrayList, so the combiner gets the
     * latest list from whichever source fired last, not a merge of all of them. For example, A
     * emits [1], then B emits [2]: the combiner is first called with [1], then with [2].
     */
    fun <T : ArrayList<Any>, R> combineLatestList(
        liveDataList: List<LiveData<T?>>,
        combiner: suspend (arrayList: T) -> R?
    ): LiveData<R> {
        return MediatorLiveData<R>().also { data ->
            var arrayList: T? = null
            val mutex = Mutex()
            // Posts only when the combined result differs from the current value
            fun updateValueIfNeeded() = CoroutineScope(Dispatchers.IO).launch {
                try {
                    mutex.withLock {
                        val element = arrayList ?: return@launch
                        combiner(element)?.let { if (it != data.value) data.postValue(it) }
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }
            liveDataList.forEach { ld ->
                data.addSource(ld) {
                    arrayList = it
                    updateValueIfNeeded()
                }
            }
        }
    }

    /**
     * Nothing is posted until both sources have given a non-null value. For example, liveData1
     * emits 3 while liveData2 is still empty, and nothing happens. Then liveData2 emits "a", and
     * combiner(3, "a") runs on IO. Later emissions reuse the other source's last value.
     */
    fun <T1, T2, R> combineLatest(
        liveData1: LiveData<out T1?>,
        liveData2: LiveData<out T2?>,
        combiner: suspend (T1, T2) -> R?
    ): LiveData<R> {
        return MediatorLiveData<R>().also { data ->
            var first: T1? = null
            var second: T2? = null
            val mutex = Mutex()
            fun updateValueIfNeeded() = CoroutineScope(Dispatchers.IO).launch {
                try {
                    mutex.withLock {
                        val firstValue = first ?: return@launch
                        val secondValue = second ?: return@launch
                        // Unlike combineLatestList, an equal result is posted again. postValue
                        // hands it to the main thread, and if several posts land before that
                        // dispatch, only the last one reaches observers.
                        combiner(firstValue, secondValue)?.let { data.postValue(it) }
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }
            data.addSource(liveData1) {
                first = it
                updateValueIfNeeded()
            }
            data.addSource(liveData2) {
                second = it
                updateValueIfNeeded()
            }
        }
    }

    /**
     * Works like combineLatest but needs all three values to be non-null. There is no mutex here,
     * so combiner calls from quick back-to-back emissions may run at the same time.
     */
    fun <T1, T2, T3, R> combineLatestThree(
        liveData1: LiveData<T1?>,
        liveData2: LiveData<T2?>,
        liveData3: LiveData<T3?>,
        combiner: suspend (T1, T2, T3) -> R?
    ): LiveData<R> {
        return MediatorLiveData<R>().also { data ->
            var first: T1? = null
            var second: T2? = null
            var third: T3? = null
            fun updateValueIfNeeded() = CoroutineScope(Dispatchers.IO).launch {
                try {
                    val firstValue = first ?: return@launch
                    val secondValue = second ?: return@launch
                    val thirdValue = third ?: return@launch
                    combiner(firstValue, secondValue, thirdValue)?.let { data.postValue(it) }
                } catch (e: Exception) {
                    showError(e)
                }
            }
            data.addSource(liveData1) {
                first = it
                updateValueIfNeeded()
            }
            data.addSource(liveData2) {
                second = it
                updateValueIfNeeded()
            }
            data.addSource(liveData3) {
                third = it
                updateValueIfNeeded()
            }
        }
    }

    /**
     * The combiner runs on every emission, even before the other sources have emitted, with null
     * in place of any missing value. Its result is posted even when it is null.
     */
    fun <T1, T2, T3, R> combineLatestThreeNullAllow(
        liveData1: LiveData<T1?>,
        liveData2: LiveData<T2?>,
        liveData3: LiveData<T3?>,
        combiner: suspend (T1?, T2?, T3?) -> R?
    ): LiveData<R> {
        return MediatorLiveData<R>().also { data ->
            var first: T1? = null
            var second: T2? = null
            var third: T3? = null
            // Missing values are passed on as null and the result is posted as is
            fun updateValueIfNeeded() = CoroutineScope(Dispatchers.IO).launch {
                try {
                    data.postValue(combiner(first, second, third))
                } catch (e: Exception) {
                    showError(e)
                }
            }
            data.addSource(liveData1) {
                first = it
                updateValueIfNeeded()
            }
            data.addSource(liveData2) {
                second = it
                updateValueIfNeeded()
            }
            data.addSource(liveData3) {
                third = it
                updateValueIfNeeded()
            }
        }
    }
    //endregion /////////////////////


    fun openDialogFragmentWithLifeCycle(dialogFragment: DialogFragment) {
        try {

            // Calls the pause and stop callbacks by hand on this fragment and on every resumed
            // child. The onStop here also unregisters from EventPoster until the dismiss handler
            // calls onResume again.
            onPause()
            onStop()
            val childFragments = childFragmentManager.fragments
            childFragments.forEach { fragment ->
                try {
                    if (fragment.isResumed) {
                        fragment.onPause()
                        fragment.onStop()
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }

            dialogFragment.show(childFragmentManager, null)
            // Running the pending transaction at once makes the DialogFragment create its dialog
            // now. Without it, dialogFragment.dialog could still be null and the dismiss listener
            // would not be attached.
            childFragmentManager.executePendingTransactions()

            // Setting this listener replaces the dismiss listener the DialogFragment set on its
            // own dialog, so the dismiss is passed on to the DialogFragment.
            dialogFragment.dialog?.setOnDismissListener {
                try {
                    dialogFragment.onDismiss(it)
                    onResume()
                    val childFragments2 = childFragmentManager.fragments
                    childFragments2.forEach { fragment ->
                        try {
                            // On the way back, children are filtered by isVisible, not isResumed,
                            // so a child that was not resumed before but is visible now also gets
                            // onResume.
                            if (fragment.isVisible) {
                                fragment.onResume()
                            }
                        } catch (e: Exception) {
                            showError(e)
                        }
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    /** disableRecyclerViewFlickering written as a call on the list. */
    @JvmName("disableRecyclerViewFlickeringOf")
    fun RecyclerView.disableRecyclerViewFlickering() = disableRecyclerViewFlickering(this)

    /**
     * Only a SimpleItemAnimator has its change animation turned off. A null animator or any other
     * animator type is left as is.
     */
    fun disableRecyclerViewFlickering(recyclerView: RecyclerView) {
        try {
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        } catch (e: Exception) {
            showError(e)
        }
    }


    /////////////////////////////////////////////////////
    //region [Event Management]
    /////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseSubscribe(event: BaseSubscriber) {
        // Registered with EventPoster while resumed; no default handling
    }

    override fun onResume() {
        super.onResume()
        // Registration in onResume and removal in onStop mean that BaseSubscriber events arrive
        // only while the fragment is at least started after a resume.
        EventPoster.register(this)
    }

    override fun onStop() {
        EventPoster.unregister(this)
        super.onStop()
    }
    //endregion /////////////////////


    /////////////////////////////////////////////////////
    //region [Loading Dialog]
    /////////////////////////////////////////////////////
    fun startLoading() {
        try {
            // getBaseActivity() returns null when the host is not a BaseActivity, so this and the
            // other forwarding methods silently do nothing in that case.
            getBaseActivity()?.startLoading()
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun startLoading(
        msg: String,
        showCancelButton: Boolean = true,
        onClickCancel: (Unit) -> Unit = {})
    {
        try {
            getBaseActivity()?.startLoading(
                msg,
                showCancelButton,
                onClickCancel
            )
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun stopLoading() {
        try {
            getBaseActivity()?.stopLoading()
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun updateTextLoadingDialog(msg: String, showCancelButton: Boolean = true) {
        try {
            getBaseActivity()?.updateTextLoadingDialog(msg, showCancelButton)
        } catch (e: Exception) {
            showError(e)
        }
    }
    //endregion /////////////////////


    fun <T> setNavigationResult(result: T, key: String = "result") {
        // The value is written into the previous back stack entry's SavedStateHandle. When the
        // user navigates back, the fragment below reads it from its own current entry with
        // getNavigationResult or getNavigationResultLiveData, using the same key. The default key
        // is "result".
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    fun <T> getNavigationResult(key: String = "result"): T? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)
    }

    fun <T> getNavigationResultLiveData(key: String = "result"): MutableLiveData<T>? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
    }

    fun <T> clearBackStack(key: String): T? {
        // Removes only the given key from the current entry's SavedStateHandle and returns the
        // removed value, or null if there was none. The back stack itself is not changed.
        return findNavController().currentBackStackEntry?.savedStateHandle?.remove(key)
    }


    /////////////////////////////////////////////////////
    //region [Set Layout]
    /////////////////////////////////////////////////////
    fun setLightStatusBar(ignoreUiMode: Boolean = false) {
        getBaseActivity()?.setLightStatusBar(ignoreUiMode)
    }

    fun setDarkStatusBar(ignoreUiMode: Boolean = false) {
        getBaseActivity()?.setDarkStatusBar(ignoreUiMode)
    }

    fun indentToStatusBarHeight(toolbarLayout: ViewGroup) {
        try {
            getBaseActivity()?.indentToStatusBarHeight(toolbarLayout)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setStatusBarColor(resId: Int) {
        try {
            getBaseActivity()?.setStatusBarColor(resId)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setStatusBarColor(colorCode: String) {
        try {
            getBaseActivity()?.setStatusBarColor(colorCode)
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun keepScreenOn(isOn: Boolean = true) {
        try {
            getBaseActivity()?.keepScreenOn(isOn)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setLayoutForFullScreen(rootLayout: ViewGroup, toolbarLayout: ViewGroup) {
        try {
            getBaseActivity()?.setLayoutForFullScreen(rootLayout, toolbarLayout)
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Returns the host only if it is a BaseActivity. A detached fragment or any other Activity
     * type gives null.
     */
    fun getBaseActivity(): BaseActivity? {
        try {
            activity?.let {
                if (it is BaseActivity) return it
            }
        } catch (e: Exception) {
            showError(e)
        }
        return null
    }

    fun displayToast(message: String?) {
        try {
            showToast(requireContext(), message)
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Kotlin picks the Exception overload for values typed as Exception and this one for other
     * Throwables. Both toast ex.message, which may be null.
     */
    fun displayToast(ex: Throwable) {
        try {
            showToast(requireContext(), ex.message)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun displayToast(ex: Exception) {
        try {
            showToast(requireContext(), ex.message)
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Writes the pixel size of the default display into the global ViewConstants fields, logs it,
     * then calls onFinish. If anything throws, onFinish is not called.
     */
    fun calculateScreenSize(activity: BaseActivity, onFinish: (Unit) -> Unit) {
        try {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            ViewConstants.SCREEN_WIDTH = metrics.widthPixels.toDouble()
            ViewConstants.SCREEN_HEIGHT = metrics.heightPixels.toDouble()
            showMessage(Nks.decrypt("XjbnkAT1EfDipmRvkUP7hg==") + metrics.widthPixels + ", " + metrics.heightPixels)
            onFinish(Unit)
        } catch (e: Exception) {
            showError(e)
        }
    }

    //endregion /////////////////////


/////////////////////////////////////////////////////
//region [Full Screen]
/////////////////////////////////////////////////////
    private var isFullScreen = false
    
    /**
     * A null navigation bar size counts as 0, so padding is added only when the bar's y size is
     * positive. It then sets 48dp of bottom padding and clears the other three sides to 0.
     */
    fun setLayoutForFullScreen(rootLayout: ViewGroup) {
        try {
            val point = getBaseActivity()?.getNavigationBarSize(requireContext())
            if ((point?.y ?: 0) > 0) {
                rootLayout.setPadding(
                    0,
                    0,
                    0,
                    SizeUtil.getDpToPixel(context, 48)
                )
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * The order is: make the status bar transparent and lay content under it, then clear the
     * activity's full-screen flag, then add the bottom padding for the navigation bar.
     */
    fun setNoStatusBarFullScreen(rootLayout: ViewGroup) {
        try {
            setFullScreenStatusBar()
            disableFullScreenFlag()
            setLayoutForFullScreen(rootLayout)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setNoStatusBar3(setLight: Boolean = false, clearFlag: Boolean = false) {
        try {
            getBaseActivity()?.setNoStatusBar3(setLight, clearFlag)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setNoStatusBar5() {
        try {
            getBaseActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun adjustToolbarForFullScreen(toolbarLayout: ViewGroup) {
        try {
            // The cast throws ClassCastException unless the parent gives MarginLayoutParams, and
            // that exception goes to showError. Assigning layoutParams back makes the view lay out
            // again with the new top margin.
            val toolbarParams = toolbarLayout.layoutParams as ViewGroup.MarginLayoutParams
            toolbarParams.topMargin = ViewConstants.STATUS_BAR_HEIGHT
            toolbarLayout.layoutParams = toolbarParams
        } catch (e: Exception) {
            showError(e)
        }
    }

    /**
     * Margins change only while isFullScreen is true. Each view is cast on its own, so a view
     * whose params are not ConstraintLayout.LayoutParams is reported and skipped while the rest
     * are still adjusted. The Frame and Linear variants below work the same way.
     */
    fun adjustTopViewConstraintRoot(vararg views: View) {
        try {
            if (isFullScreen) {
                for (view in views) {
                    try {
                        val params = view.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = ViewConstants.STATUS_BAR_HEIGHT
                        view.layoutParams = params
                    } catch (e: Exception) {
                        showError(e)
                    }
                }
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun adjustTopViewFrameRoot(vararg views: View) {
        try {
            if (isFullScreen) {
                for (view in views) {
                    try {
                        val params = view.layoutParams as FrameLayout.LayoutParams
                        params.topMargin = ViewConstants.STATUS_BAR_HEIGHT
                        view.layoutParams = params
                    } catch (e: Exception) {
                        showError(e)
                    }
                }
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun adjustTopViewLinearRoot(vararg views: View) {
        try {
            if (isFullScreen) {
                for (view in views) {
                    try {
                        val params = view.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = ViewConstants.STATUS_BAR_HEIGHT
                        view.layoutParams = params
                    } catch (e: Exception) {
                        showError(e)
                    }
                }
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setStattusBar() {
        try {
            // Passing the same flag as value and mask sets FLAG_LAYOUT_NO_LIMITS and leaves the
            // other window flags unchanged.
            getBaseActivity()?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setFullScreenStatusBar() {
        try {
            // This uses activity directly rather than getBaseActivity(), so it works with any
            // host. Assigning systemUiVisibility replaces any earlier UI visibility flags with
            // LAYOUT_FULLSCREEN alone.
            activity?.window?.let {
                it.statusBarColor = Color.TRANSPARENT
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun disableFullScreenFlag() {
        try {
            getBaseActivity()?.disableFullScreenFlag()
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun setupWindowInsets2(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root view is padded by the system bar insets. For example, insets of 63 px at
            // the top and 126 px at the bottom give padding (0, 63, 0, 126). Returning CONSUMED
            // stops the insets from reaching child views.
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }
    //endregion /////////////////////


    /////////////////////////////////////////////////////
    //region [Flow Functions]
    /////////////////////////////////////////////////////
    fun <T> LiveData<BaseCallback<T>>.onError(action: (msg: String) -> Unit): LiveData<BaseCallback<T>> {
        // Calls must come after the view exists, because viewLifecycleOwner throws before
        // onCreateView and after onDestroyView. Each call adds another observer and returns the
        // same LiveData, so a chained onSuccess(...).onError(...) gives one observer per handler.
        observe(viewLifecycleOwner) { result ->
            result ?: showError(Exception())
            when (result) {
                is BaseCallback.Success -> { }
                is BaseCallback.Error -> { action(result.errorMessage) }
            }
        }
        return this
    }

    fun <T> LiveData<BaseCallback<T>>.onSuccess(action: (data: T) -> Unit): LiveData<BaseCallback<T>> {
        observe(viewLifecycleOwner) { result ->
            result ?: showError(Exception())
            when (result) {
                is BaseCallback.Success -> { action(result.data) }
                is BaseCallback.Error -> { }
            }
        }
        return this
    }

    fun <T> LiveData<BaseCallback<T>>.just(action: (Unit) -> Unit = {}): LiveData<BaseCallback<T>> {
        this.observe(viewLifecycleOwner) { result ->
            result ?: showError(Exception())
            when (result) {
                is BaseCallback.Success -> { action.invoke(Unit) }
                is BaseCallback.Error -> { }
            }
        }
        return this
    }

    fun <T> LiveData<BaseCallback<T>>.observeOnce2(
        onPreResult: (Unit) -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onFailed: (String) -> Unit = {}
    ) {
        // onPreResult always runs after the outcome callback, in both branches. The observer stays
        // registered, so it runs for every later value while the view is alive.
        this.observe(viewLifecycleOwner) { result ->
            result ?: showError(Exception())
            when (result) {
                is BaseCallback.Success -> {
                    onSuccess.invoke(result.data)
                    onPreResult.invoke(Unit)
                }

                is BaseCallback.Error -> {
                    onFailed.invoke(result.errorMessage)
                    onPreResult.invoke(Unit)
                }
            }
        }
    }

    /**
     * These lambdas have the receiver and parameter types of Flow's onStart, onCompletion and
     * catch. That lets a flow show the loading dialog when it starts, hide it when it completes or
     * fails, and toast LanguagePack's text for a caught error.
     */
    fun <T> startLoadingFlow(): suspend FlowCollector<T?>.() -> Unit = { startLoading() }
    fun <T> stopLoadingFlow(): suspend FlowCollector<T?>.(error: Throwable?) -> Unit = { stopLoading() }
    fun <T> catchFlow(): suspend FlowCollector<T?>.(error: Throwable) -> Unit = { error -> displayToast(LanguagePack.getErrorText(error)) }
    //endregion /////////////////////

}
