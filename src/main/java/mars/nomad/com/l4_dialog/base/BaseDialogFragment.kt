/*
 * Gives full-screen dialog fragments the helpers an activity screen has. Loading and toasts go
 * through the hosting BaseActivity, Flow and LiveData callbacks wrap those helpers, and window
 * helpers adjust the status bar and insets. onCreate picks the style from type before the dialog
 * exists, and onStart stretches the window each time the dialog starts. Most helpers catch
 * exceptions and report them through ErrorController instead of passing them to the caller.
 */
package mars.nomad.com.l4_dialog.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.l2_baseview.BaseActivity
import mars.nomad.com.l2_baseview.BaseFragment

/**
 * Full-screen DialogFragment that the library's screens build on. type picks the window
 * animation: 1 slides in from the side, 2 from the bottom, 3 has none.
 */
abstract class BaseDialogFragment(private val type: Int = 1) : DialogFragment() {

    abstract fun initView()
    abstract fun setEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, when (type) {
                2 -> R.style.FullScreenDialogAnimBottom
                3 -> R.style.FullScreenDialogNoAnim
                else -> R.style.FullScreenDialogAnimLeft
            }
        )
    }

    /** Closes this dialog; given to FrameLayoutSwipeDismiss as its swipe-to-close action. */
    val mOnCloseAction: () -> Unit = { dismiss() }

    /**
     * Back presses go to onBackPressed first; when it returns false the dialog handles the
     * press as usual (it closes).
     */
    fun applyOnBackPressedHandler(onBackPressed: () -> Boolean) {
        // Only a ComponentDialog has a back dispatcher, so while dialog is null or of another
        // kind, nothing is installed. The callback is bound to this fragment's lifecycle and is
        // removed when the fragment is destroyed.
        val componentDialog = dialog as? ComponentDialog ?: return
        componentDialog.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    if (!onBackPressed()) {
                        // Disabling this callback first lets the re-dispatched press skip it and
                        // reach the dialog's own handling, which closes the dialog. Re-enabling
                        // keeps the callback for the next press. Without the toggle, the dispatch
                        // would call this callback again.
                        isEnabled = false
                        componentDialog.onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        })
    }

    fun getBaseActivity(): BaseActivity? = activity as? BaseActivity

    /** The fragment that opened this dialog, when it is a BaseFragment. */
    fun getParentAsBaseFragment(): BaseFragment? = parentFragment as? BaseFragment

    /**
     * The loading helpers as function values, to be passed where a (Unit) -> Unit callback is
     * expected.
     */
    val startLoadingAction: (Unit) -> Unit = { startLoading() }
    val stopLoadingAction: (Unit) -> Unit = { stopLoading() }

    fun startLoading() {
        try {
            // The host activity shows the loading dialog; when the host is not a BaseActivity,
            // nothing happens.
            getBaseActivity()?.startLoading()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun stopLoading() {
        try {
            getBaseActivity()?.stopLoading()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun displayToast(message: String?) {
        try {
            ErrorController.showToast(requireContext(), message)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Shaped for Flow.onStart and onCompletion, so loading shows when collection starts and hides
     * when it ends, with or without an error.
     */
    fun <T> startLoadingFlow(): suspend FlowCollector<T?>.() -> Unit = { startLoading() }
    fun <T> stopLoadingFlow(): suspend FlowCollector<T?>.(error: Throwable?) -> Unit = { stopLoading() }

    /** Errors are shown as a toast in the current language; the flow is not restarted. */
    fun <T> catchFlow(): suspend FlowCollector<T?>.(error: Throwable) -> Unit =
        { error -> displayToast(LanguagePack.getErrorText(error)) }

    /**
     * Observes for the view's lifetime: onSuccess or onFailed, then onPreResult, on every
     * emission.
     */
    fun <T> LiveData<BaseCallback<T>>.observeOnce2(
        onPreResult: (Unit) -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onFailed: (String) -> Unit = {}
    ) {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, so call this from
        // onViewCreated or later; observation stops with the view.
        observe(viewLifecycleOwner) { result ->
            when (result) {
                is BaseCallback.Success -> onSuccess(result.data)
                is BaseCallback.Error -> onFailed(result.errorMessage)
            }
            onPreResult(Unit)
        }
    }

    /** Stops the change animation that makes updated rows flicker. */
    fun RecyclerView.disableRecyclerViewFlickering() {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /////////////////////////////////////////////////////
    //region [Window]
    /////////////////////////////////////////////////////
    private fun decorView(): View? = dialog?.window?.decorView

    /** Dark status bar icons on a light background; ignoreUiMode is accepted as BaseActivity's is. */
    fun setLightStatusBar(ignoreUiMode: Boolean = false) {
        val decor = decorView() ?: return
        // The flag is OR-ed in, so other system UI flags that are already set stay set.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light status bar icons on a dark background. */
    fun setDarkStatusBar(ignoreUiMode: Boolean = false) {
        val decor = decorView() ?: return
        // Clears only the light-status-bar bit and leaves the other visibility flags as they were.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun setStatusBarColor(resId: Int) {
        try {
            dialog?.window?.apply {
                // The translucent flag is cleared and the window is told to draw system bar
                // backgrounds, which statusBarColor needs before it shows.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(resId)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun indentToStatusBarHeight(toolbarLayout: ViewGroup) {
        try {
            getBaseActivity()?.indentToStatusBarHeight(toolbarLayout)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** Pads the root above a navigation bar. */
    fun setLayoutForFullScreen(rootLayout: ViewGroup) {
        try {
            val point = getBaseActivity()?.getNavigationBarSize(requireContext())
            // The padding is a fixed 48 dp converted to pixels; when there is no BaseActivity host
            // or y is 0, the padding is left as it was.
            if ((point?.y ?: 0) > 0) {
                rootLayout.setPadding(0, 0, 0, SizeUtil.getDpToPixel(context, 48))
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /** Moves the top bar below the status bar, pads the root above a navigation bar. */
    fun setLayoutForFullScreen(rootLayout: ViewGroup, toolbarLayout: ViewGroup) {
        indentToStatusBarHeight(toolbarLayout)
        setLayoutForFullScreen(rootLayout)
        // Ends with light status bar icons, because setDarkStatusBar clears the light flag.
        setDarkStatusBar()
    }

    fun setupWindowInsets2(rootView: View) {
        // Pads the root by the system bar insets and consumes them, so child views receive no
        // insets of their own.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts, once its window exists, and replaces the style's
        // default dialog size with full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    //endregion
}
