/*
 * Shows a list of popup events as swipeable pages with a row of dot indicators below them, in a
 * full-screen dialog that cannot be cancelled. onCreateView inflates the binding, and
 * onViewCreated then prepares the screen, wires the click and page listeners in setEvent, and
 * builds the dots and pager adapter in loadList. dotList is shared between loadList, which fills
 * it, and the page-change listener, which recolours it. Taps on an event, on close, and on the
 * never-show-again control are all reported through IPopupEventCallback.
 */
package com.torbezo.dowhatuser_home_root.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.torbezo.dowhatuser_home_root.adapter.AdapterPopupEvent
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogPopupEventBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DialogPopupEvent : BaseDialogFragment {
    constructor(
        context: Context,
        list: List<DbPopupEvent>,
        callback: IPopupEventCallback
    ) : super(3) {
        this.list = list
        this.callback = callback
    }

    private var _binding: DialogPopupEventBinding? = null
    /**
     * Valid only after onCreateView sets _binding; reading it earlier throws.
     */
    private val binding: DialogPopupEventBinding
        get() = _binding!!

    val list: List<DbPopupEvent>
    val callback: IPopupEventCallback

    private var mAdapter: AdapterPopupEvent? = null
    /**
     * Holds one dot per event, where the index equals the ViewPager2 page position, so the page
     * listener can address dots by position.
     */
    private var dotList = mutableListOf<ImageView>()

    interface IPopupEventCallback {
        fun onClickEvent(popup: DbPopupEvent)
        // isNeverSeeAgain is true only from linearLayoutNever and false from imageViewClose; both
        // pass the full list and then dismiss.
        fun onClickClose(list: List<DbPopupEvent>, isNeverSeeAgain: Boolean)
    }


    override fun initView() {


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPopupEventBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            setDarkStatusBar(true)
            setLayoutForFullScreen(binding.frameLayoutRoot)
            indentToStatusBarHeight(binding.frameLayoutRoot)

            initView()
            setEvent()

            // Back presses and outside taps do not close the dialog, so it closes only through the
            // two handlers that report onClickClose.
            isCancelable = false


            // Runs after setEvent, so the page listener is already registered when the adapter is
            // attached.
            loadList()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageViewClose.setSafeOnClickListener {
                callback.onClickClose(list, false)
                dismiss()
            }
            binding.linearLayoutNever.setSafeOnClickListener {
                callback.onClickClose(list, true)
                dismiss()
            }

            // Highlight the dot matching the current page
            binding.viewPagerEvent.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    try {
                        // For example, with 3 events and position 2 selected, dot 2 gets
                        // round_dw_popup and dots 0 and 1 get round_dot_popup_.
                        dotList.forEachIndexed { i, dot ->
                            dot.setImageResource(
                                if (i == position) R.drawable.round_dw_popup else R.drawable.round_dot_popup_
                            )
                        }
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                }
            })
        } catch (exception: Exception) {
            ErrorController.showError(exception)
        }
    }


    private fun loadList() {
        try {
            // Emptying the list first keeps each dot index equal to its event index.
            if (dotList.isNotEmpty())
                dotList.clear()
            // An empty list adds no dots and leaves the pager with no pages.
            list.forEachIndexed { i, _ ->
                dotList.add(ImageView(context).apply {

                    // Dot 0 starts highlighted to match the pager's first page before any swipe.
                    setImageResource(if (i == 0) R.drawable.round_dw_popup else R.drawable.round_dot_popup_)
                    layoutParams = LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    ).apply {
                        // Only the dots after the first get an 8 dp left gap, which spaces them
                        // without a leading offset.
                        leftMargin = if (i == 0) 0 else SizeUtil.getDpToPixel(context, 8)
                    }
                    binding.linearLayoutDot.addView(this)

                })
            }
            // A tapped page is forwarded to onClickEvent without dismissing the dialog.
            mAdapter = AdapterPopupEvent(requireContext(), list) { popup ->
                callback.onClickEvent(popup)
            }

            binding.viewPagerEvent.setAdapter(mAdapter)

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

}
