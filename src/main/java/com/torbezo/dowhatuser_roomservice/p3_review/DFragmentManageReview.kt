/*
 * Full-screen dialog with a two-page ViewPager2 and two card tabs, one for "can review" and one
 * for "my review". onCreateView inflates the binding. onViewCreated then sets the status bar and
 * layout, builds the pager adapter in initView, and wires clicks and page callbacks in setEvent.
 * changeTabSelection keeps the pager page and both cards' and labels' colors in step, whether the
 * user swipes or taps a card.
 */
package com.torbezo.dowhatuser_roomservice.p3_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.torbezo.dowhatuser_roomservice.p3_review.adapter.AdapterManageReviewPager
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentManageReviewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.l4_dialog.base.BaseDialogFragment

class DFragmentManageReview : BaseDialogFragment(2) {
    private var _binding: FragmentManageReviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var mAdapter: AdapterManageReviewPager? = null

    /**
     * Position 0 highlights the first card and label with colorPrimaryDoWhat and dims the second
     * pair with colorDD. Any other position does the reverse, so only 0 and 1 are meaningful here.
     */
    private fun changeTabSelection(position: Int) {
        binding.viewPagerOrderHistory.currentItem = position
        if (position == 0) {
            binding.cardViewCanReview.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDoWhat)
            )
            binding.cardViewMyReview.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorDD)
            )
        } else {
            binding.cardViewCanReview.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorDD)
            )
            binding.cardViewMyReview.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDoWhat)
            )
        }
        binding.textViewWriteReview.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (position == 0) R.color.colorPrimaryDoWhat else R.color.colorDD
            )

        )
        binding.textViewMyReview.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (position == 0) R.color.colorDD else R.color.colorPrimaryDoWhat
            )
        )
    }

    override fun initView() {
        try {
            // The adapter gets the child fragment manager and this fragment's lifecycle, so its
            // page fragments are tied to this dialog rather than the host activity.
            mAdapter = AdapterManageReviewPager(
                childFragmentManager,
                lifecycle
            )
            binding.viewPagerOrderHistory.adapter = mAdapter

            // Applies the first tab's colors explicitly, because the page callback is registered
            // only later, in setEvent.
            changeTabSelection(0)

        } catch (e: Exception) {
            // Setup failures are reported through ErrorController instead of crashing the dialog.
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentManageReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(
                binding.frameLayoutContainer,
                binding.frameLayoutTopBar
            )
            // initView must run before setEvent. setEvent registers listeners on the pager, and
            // initView installs that pager's adapter.
            initView()
            setEvent()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction

            // Swiping pages also goes through changeTabSelection, so the tab colors follow
            // whatever page is shown.
            binding.viewPagerOrderHistory.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    changeTabSelection(position)
                }
            })
            // A card tap sets the pager's currentItem, which in turn fires onPageSelected as well.
            binding.cardViewCanReview.setSafeOnClickListener {
                changeTabSelection(0)
            }
            binding.cardViewMyReview.setSafeOnClickListener {
                changeTabSelection(1)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
