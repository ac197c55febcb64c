/*
 * Shows the user's room-service reviews in a list and lets each one be deleted. Once the view
 * exists, the adapter is set up, the first page is requested, and the view model's review list is
 * collected into the adapter. The load call only drives the flow, and its results reach the screen
 * through mReviewList. A successful delete starts a new first-page load, which refreshes the list
 * by the same path.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p3_review.adapter.AdapterMyReview
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.RoomServiceReviewViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentMyReviewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReview
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's own room-service reviews (second tab of DFragmentManageReview), with delete.
 */
class FragmentMyReview : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentMyReviewBinding? = null
    private val binding: FragmentMyReviewBinding
        get() { return _binding!! }

    private val mViewModel: RoomServiceReviewViewModel by viewModel()

    private var mAdapter: AdapterMyReview? = null

    companion object {
        fun newInstance(): FragmentMyReview {
            return FragmentMyReview().apply {
                try {
                    arguments = Bundle()
                } catch (e: Exception) { ErrorController.showError(e) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewMyReview.layoutManager = LinearLayoutManager(requireContext())
            mAdapter = AdapterMyReview(onClickDelete = { deleteReview(it) })
            binding.recyclerViewMyReview.adapter = mAdapter
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // initView has to run before initLiveData so the adapter exists when the first list
            // arrives, because submitList on a null adapter drops the list.
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        } catch (e: Exception) { ErrorController.showError(e) }
    }

    private fun initLiveData() {
        // Collection pauses while the fragment is not resumed. An empty list shows the no-contents
        // text and still clears the adapter.
        lifecycleScope.launchWhenResumed {
            mViewModel.mReviewList.collect { list ->
                binding.textViewNoContents.visible(list.isEmpty())
                mAdapter?.submitList(list)
            }
        }
    }

    /**
     * The user's reviews are asked for with isMyReview set, across every room-service item (0).
     */
    private fun loadData(): Job {
        return lifecycleScope.launchWhenResumed {
            mViewModel.loadReviewList(isFirst = true, roomServiceSeq = 0, isMyReview = true)
                .catch { ErrorController.showToast(requireContext(), it.message) }
                .collect()
        }
    }

    private fun deleteReview(item: RoomServiceReview): Job {
        return lifecycleScope.launchWhenResumed {
            // On success the whole list is reloaded from the first page instead of removing the
            // item locally. On failure a localized error text is shown and the list stays as it
            // was.
            mViewModel.deleteReview(item.order_review_seq)
                .catch { displayToast(LanguagePack.getErrorText(it)) }
                .collect { loadData() }
        }
    }

    override fun setEvent() {

    }
}
