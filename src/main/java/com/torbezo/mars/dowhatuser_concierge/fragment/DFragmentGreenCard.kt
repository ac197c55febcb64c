/*
 * Shows a full-screen dialog listing green cards in a RecyclerView and places an order when the
 * adapter reports a tapped item. onViewCreated sets up the status bar and layout, builds the
 * adapter, wires the close button and app-bar events, then starts two coroutines: one runs the
 * fetch, the other pushes each emission of mGreenCardList into the adapter. Each successful order
 * emission runs the fetch again. The view binding is set in onCreateView and cleared in
 * onDestroyView.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.FragmentGreenCardBinding
import com.torbezo.mars.dowhatuser_concierge.adapter.AdapterGreenCard
import com.torbezo.mars.dowhatuser_concierge.presentation.GreenCardViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.al4_languagepack.value.LanguagePack

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.a4_concierge_core.entity.GreenCard2020
import mars.nomad.com.l4_dialog.base.BaseDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.abs

class DFragmentGreenCard: BaseDialogFragment(2) {

    private val mViewModel: GreenCardViewModel by viewModel()
    private var _binding: FragmentGreenCardBinding? = null
    private var mAdapter: AdapterGreenCard? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * launchWhenResumed pauses collection while the dialog is not resumed; if mAdapter is still
     * null, emitted lists are dropped.
     */
    private fun initLiveData() = lifecycleScope.launchWhenResumed {
        mViewModel.mGreenCardList.collect {
            mAdapter?.submitList(it)
        }
    }

    /**
     * Values from this flow are discarded by collect(); this file hands lists to the adapter only
     * in initLiveData. Failures become a toast built from the throwable.
     */
    private fun loadData() = lifecycleScope.launchWhenResumed {
        mViewModel.getGreenCardList().catch { throwable ->
            displayToast(LanguagePack.getErrorText(throwable))
        }.collect()
    }

    /**
     * Every value the order flow emits calls loadData, which launches a separate fetch coroutine,
     * so two emissions mean two reloads.
     */
    private fun orderGreenCard(item: GreenCard2020) = lifecycleScope.launchWhenResumed {
        mViewModel.orderGreenCard(item).catch(catchFlow())
            .collect {
                // Reload the list once the order has gone through
                loadData()
            }
    }

    override fun initView() {
        try {
            binding.recyclerViewGreenCard.let { mRecyclerView ->
                mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                mAdapter = AdapterGreenCard {
                    orderGreenCard(it)
                }
                mRecyclerView.adapter = mAdapter
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreenCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setDarkStatusBar(true)
            setLayoutForFullScreen(binding.frameLayoutRoot, binding.toolBar)
            indentToStatusBarHeight(binding.linearLayoutContentsRoot)
            // initView must run before loadData and initLiveData so mAdapter exists when the first
            // list arrives.
            initView()
            setEvent()
            loadData()
            initLiveData()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }


    override fun setEvent() {
        try {
            binding.imageButtonClose.setSafeOnClickListener {
                dismiss()
            }
            binding.frameLayoutRoot.mCloseAction = mOnCloseAction
            binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                when {
                    // App bar fully collapsed: dark icon on light status bar
                    abs(verticalOffset) - binding.appBar.totalScrollRange == 0 -> {
                        binding.imageButtonClose.setImageResource(R.drawable.ic_btn_back_bk)
                        setLightStatusBar()
                    }
                    else -> {
                        binding.imageButtonClose.setImageResource(R.drawable.ic_btn_back_true_wh)
                        setDarkStatusBar()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
