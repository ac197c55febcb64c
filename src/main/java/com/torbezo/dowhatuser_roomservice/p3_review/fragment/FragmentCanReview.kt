/*
 * Shows the room service items the user can still review, and lets them submit a star rating or
 * open a detailed review dialog. onViewCreated sets up the RecyclerView and adapter first, then
 * launches loadData, which runs the view model's loadCanReviewList flow. It then launches
 * initLiveData, which collects mCanReviewList into the adapter and toggles the empty-state text.
 * writeReview sends a rating through the view model. Errors from loading and writing are caught
 * and shown as toasts. Both coroutines are launched with launchWhenResumed, so they start only
 * once the fragment is resumed.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentWriteDetailReview
import com.torbezo.dowhatuser_roomservice.p3_review.adapter.AdapterCanReviewList
import com.torbezo.dowhatuser_roomservice.p3_review.presentation.CanReviewViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentCanReviewBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.l2_baseview.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentCanReview: BaseFragment() {

    private var _binding: FragmentCanReviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentCanReviewBinding
        get() { return _binding!! }

    private val mViewModel: CanReviewViewModel by viewModel()

    private var mAdapter: AdapterCanReviewList? = null

    companion object{
        fun newInstance(): FragmentCanReview {
            return FragmentCanReview().apply{
                try {
                    arguments = Bundle()
                }catch (e: Exception){ ErrorController.showError(e) }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):  View{
        _binding = FragmentCanReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        try {
            binding.recyclerViewList.layoutManager = LinearLayoutManager(requireContext())
            // The adapter's numeric rating is turned into a String before it reaches writeReview.
            // The detail dialog is shown through childFragmentManager, so it belongs to this
            // fragment.
            mAdapter = AdapterCanReviewList(
                onClickWriteReview = { item, rating ->
                    writeReview(item, rating.toString())
                },
                onClickDetailReview = {
                    DFragmentWriteDetailReview(it).show(childFragmentManager, null)
                }
            )
            binding.recyclerViewList.adapter = mAdapter

        }catch (e: Exception){ ErrorController.showError(e) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so any later binding access throws
        // instead of touching a dead view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        }catch (e: Exception){ ErrorController.showError(e) }
    }

    private fun initLiveData() {
        lifecycleScope.launchWhenResumed{
            mViewModel.mCanReviewList.collect{ list ->
                binding.textViewNoContents.visible(list.isEmpty())
                mAdapter?.submitList(list)
            }
        }
    }

    private fun loadData(): Job {
       return lifecycleScope.launchWhenResumed {
            mViewModel.loadCanReviewList()
                .catch {
                    ErrorController.showToast(requireContext(), it.message)
                }
                .collect()
        }
    }


    private fun writeReview(item: RoomServiceReviewCandidate,rating: String): Job {
        return lifecycleScope.launchWhenResumed {
            mViewModel.writeRoomServiceReview(
                item = item,
                starRating = rating,
            )
                .catch {
                    // Here the error goes through LanguagePack.getErrorText, while loadData shows
                    // the raw exception message.
                    displayToast(LanguagePack.getErrorText(it))
                }
                .collect()
        }
    }

    override fun setEvent() {

    }
}
