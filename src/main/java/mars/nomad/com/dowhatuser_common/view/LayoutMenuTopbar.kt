/*
 * Inflates the top bar into this FrameLayout and wires its parts. Tapping the title toggles a
 * horizontal menu strip with a 200 ms fade. initLayout fills that strip from DoWhatMenu's cached
 * list, and the host supplies the close and order callbacks and the order count. Whether the strip
 * is open is kept only in the title view's selected flag: openAnim and closeAnim set it and
 * isSelectedTextViewTitle reads it. Every entry point reports its own exceptions to
 * ErrorController, so a failure leaves the bar partly set up instead of crashing the screen.
 */
package mars.nomad.com.dowhatuser_common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.mars.dowhat2020.databinding.LayoutMenuTopBarBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.adapter.ListAdapterDowhatMenu
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l2_baseview.BaseFragment

/**
 * Top bar of a menu dialog: the menu's title, the strip of all menus, the order history button
 * with its count badge, and the close button.
 */
class LayoutMenuTopbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init. If inflation throws, it stays unset, and each later method that touches it
     * throws into its own catch.
     */
    private lateinit var binding: LayoutMenuTopBarBinding

    init {
        try {
            // Inflated with attachToParent false and then added by hand, so the binding root is
            // this frame's child.
            binding = LayoutMenuTopBarBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
            // The strip starts hidden and the title unselected, so the first tap goes through
            // openAnim.
            binding.recyclerViewMenuSet.visibility = View.GONE
            // The title opens and closes the strip of all menus.
            binding.textViewTitle.setSafeOnClickListener {
                if (isSelectedTextViewTitle()) closeAnim() else openAnim()
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Fills the menu strip from the stored menu set and marks the menu whose tab is given; the
     * strip is left empty without a parent screen to open menus from.
     */
    fun initLayout(activity: Activity, viewModel: UserSharedViewModel, parentFragment: BaseFragment?, tab: String) {
        try {
            // Sorted by order_num so the strip follows menu order. The selection flag is then set
            // on each listed menu, true only for the given tab.
            val menus = DoWhatMenu.getCachedList().sortedBy { it.order_num }
            menus.forEach { it.isSelected = it.tab == tab }
            // Title of the first menu whose tab matches; an unknown tab leaves the title empty.
            binding.textViewTitle.text = menus.firstOrNull { it.tab == tab }?.titleByLang ?: ""
            if (parentFragment != null) {
                val adapter = ListAdapterDowhatMenu(context, activity, viewModel, parentFragment)
                binding.recyclerViewMenuSet.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerViewMenuSet.adapter = adapter
                adapter.submitList(menus)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Only the master of the room sees the order history button.
     */
    fun setOrderHistoryIcon(isMaster: Boolean) {
        try {
            binding.frameLayoutOrderHistory.visibility = if (isMaster) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun applyOrderCount(orderCount: Int) {
        try {
            binding.textViewCount.text = orderCount.toString()
            // Zero or a negative count hides the badge but still sets its text; for example, 3
            // shows "3".
            binding.textViewCount.visibility = if (orderCount > 0) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The callback takes Unit. Its exceptions are caught inside the click listener, so a failing
     * close handler is reported and not rethrown into the click dispatch.
     */
    fun setOnBackClickListener(onClickClose: (Unit) -> Unit) {
        try {
            binding.imageViewClose.setSafeOnClickListener {
                try {
                    onClickClose.invoke(Unit)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Same wrapping as the close button: the host's handler runs inside its own catch on each safe
     * click.
     */
    fun setOnOrderClickListener(onClickOrder: (Unit) -> Unit) {
        try {
            binding.frameLayoutOrderHistory.setSafeOnClickListener {
                try {
                    onClickOrder.invoke(Unit)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Shows the title of the menu with this tab; with a group, the menu of that group (its url)
     * is preferred.
     */
    fun changeTitle(tab: String, group: Int) {
        try {
            val menus = DoWhatMenu.getCachedList().filter { it.tab == tab }
            // Example: for tab "A" and group 5, this picks the "A" menu whose url is "5", or the
            // first "A" menu if none has it. Group 0 always takes the first "A" menu.
            val menu = menus.firstOrNull { group != 0 && it.url == group.toString() } ?: menus.firstOrNull()
            binding.textViewTitle.text = menu?.titleByLang ?: ""
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * True between openAnim and closeAnim; the title's click handler uses it to choose which one
     * to run.
     */
    fun isSelectedTextViewTitle(): Boolean = binding.textViewTitle.isSelected

    private fun openAnim() {
        try {
            binding.textViewTitle.isSelected = true
            binding.recyclerViewMenuSet.visibility = View.VISIBLE
            // Reset to transparent so every open fades the strip from 0 to 1 over 200 ms.
            binding.recyclerViewMenuSet.alpha = 0f
            binding.recyclerViewMenuSet.animate().alpha(1f).setDuration(200).start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun closeAnim() {
        try {
            binding.textViewTitle.isSelected = false
            // The strip becomes GONE only when the 200 ms fade ends, so it stays in the layout
            // while fading out.
            binding.recyclerViewMenuSet.animate().alpha(0f).setDuration(200)
                .withEndAction { binding.recyclerViewMenuSet.visibility = View.GONE }.start()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
