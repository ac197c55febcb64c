/*
 * Shows a parking list in a full-screen dialog fragment and opens DFragmentAddParkingCar from the
 * adapter's callback. onViewCreated builds the adapter and then starts two coroutines that wait
 * until the fragment is resumed. One runs the view model's load flow. The other submits each
 * emitted parking list to the adapter.
 */
package com.torbezo.mars.dowhatuser_parking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhatuser_parking.ui.presentation.ParkingViewModel
import com.torbezo.mars.dowhatuser_parking.ui.adapter.AdapterParkingList
import com.torbezo.mars.dowhat2020.databinding.FragmentParkingListBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import mars.nomad.com.l4_dialog.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DFragmentParkingList : BaseDialogFragment(2) {
    private val mViewModle : ParkingViewModel by viewModel()
    private var _binding : FragmentParkingListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    var mAdapter : AdapterParkingList? = null

    private fun initLiveData() {
        try {
            // The try covers only the launch, because errors raised inside the coroutine do not
            // reach this catch.
            lifecycleScope.launchWhenResumed { mViewModle.mParkingList.collect { mAdapter?.submitList (it) } }
        } catch(e:Exception) { ErrorController.showError(e) }
    }

    private fun loadData (): Job {
        return lifecycleScope.launchWhenResumed {
            // The empty collect() only drives the load flow; a failure becomes a localized toast
            // instead of crashing the scope.
            mViewModle.loadParkingList ()
                .catch { displayToast(LanguagePack.getErrorText(it)) }
                .collect()
        }
    }
    override fun initView() {
        try {
            with(binding) {
                recyclerViewParkingList.layoutManager = LinearLayoutManager(requireContext())
                // The callback opens the add-car dialog as a child, so it shares this fragment's
                // lifecycle.
                mAdapter = AdapterParkingList { DFragmentAddParkingCar().show(childFragmentManager, null) }
                recyclerViewParkingList.adapter = mAdapter

            }
        } catch(e:Exception) { ErrorController.showError(e) }
    }

    override fun setEvent() { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentParkingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a destroyed view is not held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setLightStatusBar()
            setLayoutForFullScreen(
                binding.frameLayoutRoot,
                binding.layoutTopbar
            )
            // initView must run before the collectors start, so mAdapter exists when the first
            // list arrives.
            initView()
            setEvent()
            loadData ()
            initLiveData ()

        } catch(e: Exception) {
            ErrorController.showError(e)
        }
    }
}
