/*
 * Shows a full-screen dialog listing the reviews of one room service item. It offers sorting by
 * date or rating, a photo-only filter, paging on scroll, deletion and a star summary. The view
 * model holds the sort type, the filter flag and the list state. The fragment sets those fields
 * and then calls loadData, while collectors started in initLiveData push the list, the average and
 * the counts into the views. onViewCreated runs initView, setEvent, sortList and initLiveData in
 * that order.
 */
package com.torbezo.dowhatuser_roomservice.p3_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p3_review.adapter.AdapterReviewList
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.RoomServiceReviewViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentReviewListBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.a5_roomservice_core.entity.RatingCount
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentReviewList(private val mItem : RoomService): BaseDialogFragment(2) {

    private var _binding : FragmentReviewListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding : FragmentReviewListBinding get() = _binding!!
    private val mViewModel : RoomServiceReviewViewModel by viewModel()
    internal var mAdapter : AdapterReviewList? = null

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        _binding = FragmentReviewListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            with(view) {
                setLayoutForFullScreen(binding.frameLayoutRoot, binding.frameLayoutTopBar)
                // initView creates the adapter before initLiveData starts the collector that
                // submits lists to it.
                initView()
                setEvent()
                // Starts in date order; sortList also triggers the first load with isFirst = true.
                sortList(RoomServiceReviewViewModel.TYPE_DATE)
                initLiveData()
            }
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {
        try {
            with(binding) {
                frameLayoutRoot.mCloseAction = mOnCloseAction
                textViewLastest.setSafeOnClickListener { sortList(RoomServiceReviewViewModel.TYPE_DATE) }
                textViewHighRating.setSafeOnClickListener { sortList(RoomServiceReviewViewModel.TYPE_RATE) }
                textViewPhotoReview.setSafeOnClickListener {
                    // The flag takes the opposite of the current selection before the selection
                    // flips, so both end up equal. For example, unselected gives isOnlyImage =
                    // true and selected = true. The list then reloads from the first page.
                    mViewModel.isOnlyImage = !textViewPhotoReview.isSelected
                    textViewPhotoReview.isSelected = !textViewPhotoReview.isSelected
                    loadData(true)
                }
                layoutTopbar.setOnBackClickListener { dismiss() }
                recyclerViewReview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView : RecyclerView, newState : Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // canScrollVertically(1) is false only at the bottom, and requiring the
                        // idle state makes this fire once per stop at the end, asking for the next
                        // page with isFirst = false.
                        if(!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            loadData(false)
                        }
                    }
                })
            }
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView() {
        try {
            with(binding) {
                textViewItemName.text = mItem.roomservice_name
                recyclerViewReview.layoutManager = LinearLayoutManager(requireContext())
                mAdapter = AdapterReviewList { reviewItem -> deleteReview(reviewItem) }
                recyclerViewReview.adapter = mAdapter
            }
        } catch (e : Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * A failed delete shows a toast, and a successful one reloads the list from the first page.
     */
    private fun deleteReview(item : RoomServiceReview) = lifecycleScope.launchWhenResumed {
        mViewModel.deleteReview(item.order_review_seq)
                .catch { e -> displayToast(LanguagePack.getErrorText(e)) }
                .collect {
                    loadData(true)
                }
    }

    private fun sortList(seq : Int) {
        mViewModel.mOrderType = seq
        with(binding) {
            // The primary colour marks the label of the chosen order and gray the other. TYPE_RATE
            // colours textViewHighRating, TYPE_DATE colours textViewLastest, and any other value
            // greys both.
            val colorActive = ContextCompat.getColor(requireContext(), when(seq){
                RoomServiceReviewViewModel.TYPE_RATE-> R.color.colorPrimaryDoWhat
                else-> R.color.colorGray71
            })
            val colorRating = ContextCompat.getColor(requireContext(), when(seq) {
                RoomServiceReviewViewModel.TYPE_DATE -> R.color.colorPrimaryDoWhat
                else -> R.color.colorGray71
            })
            textViewHighRating.setTextColor(colorActive)
            textViewLastest.setTextColor(colorRating)
        }
        // Changing the order always restarts from the first page.
        loadData(true)
    }

    private fun initLiveData() {
        lifecycleScope.launchWhenResumed {
            mViewModel.mReviewList.collect {
                mAdapter?.submitList(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            mViewModel.mAvgRating.collect {
                with(binding) {
                    // Star n (1-based) is shown when n <= the average. For example, an average of
                    // 3 shows the first three stars and hides 4 and 5.
                    listOf(imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5).forEachIndexed { index, view ->
                        view.visible(index + 1 <= it)
                    }

                    textViewAvgRating.text = "$it"
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            mViewModel.mTotalCount.collect {
                with(binding) {
                    var text = LanguagePack.getText("roomservice_review_08")
                    // Puts the total count in place of the "!@" placeholder in the language text.
                    text = text.replace("!@", "$it")
                    textViewTotalReview.text = text

                    // The rating bars are rebuilt each time the total count emits, reading the
                    // current value of mRatingCount rather than collecting it.
                    setRatingCount()
                }
            }
        }
    }

    /**
     * Returns the launched Job. The catch, onStart and onCompletion helpers wrap the load with
     * error display and a loading indicator. The bare collect only drives the flow, since the
     * results reach the view through the view model's flows.
     */
    internal fun loadData(isFirst : Boolean) = lifecycleScope.launchWhenResumed  {
        mViewModel.loadReviewList(isFirst, mItem.roomservice_seq)
            .catch(catchFlow())
            .onStart(startLoadingFlow())
            .onCompletion(stopLoadingFlow())
            .collect()
    }

    internal fun setRatingCount() {
        // Star ratings without any review keep a count of zero
        val list = mutableListOf(
            RatingCount(1),
            RatingCount(2),
            RatingCount(3),
            RatingCount(4),
            RatingCount(5)
        )
        var total = 0
        // An entry whose star_rating is outside 1–5 finds no bucket, so its count is skipped but
        // still added to total.
        mViewModel.mRatingCount.value.forEach {
            val item = list.find { result-> result.star_rating == it.star_rating }
            item?.cnt = it.cnt
            total += it.cnt
        }

        val listLayout = listOf(
            binding.layoutRating1,
            binding.layoutRating2,
            binding.layoutRating3,
            binding.layoutRating4,
            binding.layoutRating5,
        )
        // Index i pairs layoutRating(i+1) with the bucket for star i+1. For example, counts {5:3,
        // 4:1} give total 4, so layoutRating5 binds (4, 3, 5) and layoutRating1 binds (4, 0, 1).
        listLayout.forEachIndexed { index, layoutReviewRatingBinding ->
            layoutReviewRatingBinding.bind(total, list[index].cnt, list[index].star_rating)
        }
    }

}
