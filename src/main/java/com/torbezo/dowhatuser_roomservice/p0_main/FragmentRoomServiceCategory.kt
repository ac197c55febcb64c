/*
 * Shows room service categories in a two-column grid and, on a tap, moves the shared screen to the
 * item list for that category. newInstance puts the group key into the arguments, and onCreate
 * copies it into the screen view model. Once the view exists, onViewCreated builds the adapter,
 * starts the category load and the permission fetch, and combines their flows so the adapter
 * receives only permitted categories. Both view models come from sharedViewModel, and
 * mSharedViewModel is explicitly bound to the activity.
 */
package com.torbezo.dowhatuser_roomservice.p0_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torbezo.dowhatuser_roomservice.p0_main.adapter.AdapterRoomServiceCategory
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentRoomserviceCategoryBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentRoomServiceCategory : UserBaseFragment() {
    private val mViewModel : RoomServiceViewModel by sharedViewModel()
    private val mSharedViewModel: UserSharedViewModel by sharedViewModel(
        owner = {
            requireActivity()
        }
    )

    private var mAdapter : AdapterRoomServiceCategory? = null
    private var _binding: FragmentRoomserviceCategoryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private fun loadData() : Job {
        // launchWhenStarted keeps the block suspended while the fragment is below STARTED, and the
        // returned Job is not kept by the caller.
        return lifecycleScope.launchWhenStarted {
            // collect() with no action only runs the flow for its effects inside the view model,
            // and catchFlow() handles any error it throws.
            mViewModel.loadRoomServiceCategory().catch(catchFlow()).collect()
        }
    }

    private fun getRoomPermission(){
        lifecycleScope.launchWhenResumed {
            // Errors from the permission fetch are dropped by the empty catch, so no error is
            // shown for them.
            mSharedViewModel.getRoomPermissionDetail().catch {  }.collect()
        }
    }

    private fun initLiveData(){
        try {
            lifecycleScope.launchWhenResumed {
                // Emits again whenever either flow emits, once both have produced a value. For
                // example, categories with seq 1, 2 and 3 and the set {2} give only 2. An empty
                // set gives all three.
                combine(
                    mViewModel.mRoomServiceCategoryList,
                    mSharedViewModel.mPermissionRoomServiceCategory,
                )
                { list, set ->
                    // An empty permission set means every category is shown
                    if (set.isNotEmpty()) {
                        list.filter {
                            it.roomservice_category_seq in set
                        }
                    } else {
                        list
                    }
                }.collect {
                    mAdapter?.submitList(it)
                }
            }
        } catch (e : Exception) { ErrorController.showError(e) }
    }

    override fun initView(view: View) {
        try{
            binding.recyclerViewCategory.layoutManager = GridLayoutManager(context, 2)
            // The lambda receives the tapped category. It switches to the item screen, records the
            // category screen as the one to return to, and stores the category for the item
            // screen.
            mAdapter = AdapterRoomServiceCategory(context = requireContext()) {
                // 107: room service menu list, 104: room service main
                mSharedViewModel.changeFragment(UserSharedViewModel.ROOMSERVICE_ITEM)
                mSharedViewModel.setBeforeFragment(UserSharedViewModel.ROOMSERVICE_CATEGORY)
                mViewModel.mTargetCategory = it
            }
            binding.recyclerViewCategory.adapter = mAdapter

        } catch (e : Exception ) {
            ErrorController.showError(e)
        }
    }

    override fun setEvent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields null, which becomes a group key of 0. A non-Int value would
        // fail the cast.
        arguments?.getSerializable(GROUP_KEY)
            .let {
                mViewModel.mGroupKey = it?.let { s -> s as Int } ?: 0
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRoomserviceCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // initView runs first so mAdapter is set before initLiveData's collector calls
            // submitList.
            initView(view)
            setEvent()
            loadData()
            initLiveData()
            getRoomPermission()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    companion object {
        private const val GROUP_KEY = "groupKey"
        /**
         * A null groupKey is stored as null and is read back in onCreate as 0.
         */
        fun newInstance(groupKey: Int? = 0) : FragmentRoomServiceCategory{
            return FragmentRoomServiceCategory().apply {
                try {
                    arguments = Bundle().apply {
                        putSerializable(GROUP_KEY, groupKey)
                    }
                } catch (e: Exception){
                    ErrorController.showError(e)
                }
            }
        }
    }
}
