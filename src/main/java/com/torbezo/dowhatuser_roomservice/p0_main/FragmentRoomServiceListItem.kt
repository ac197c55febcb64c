/*
 * Shows one room-service category as a scrolling item list, with a line stating that category's
 * minimum order amount. The category comes in through the fragment arguments and is read in
 * onCreate. onViewCreated then builds the adapter, starts the category's load through the shared
 * RoomServiceViewModel and starts collecting its items. Each item's cart count and temporary
 * unavailability are taken from the shared cart view model before the list reaches the adapter.
 */
package com.torbezo.dowhatuser_roomservice.p0_main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.adapter.AdapterRoomServiceItem
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.mars.dowhat2020.databinding.FragmentRoomserviceItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.click.transformToInt
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.dowhatuser_common.base.UserBaseFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class FragmentRoomServiceListItem: UserBaseFragment() {

    companion object{
        /**
         * If building the Bundle throws, the fragment is still returned without arguments, so
         * mPageCategory stays null. loadData then does nothing and the list is looked up under key
         * 0.
         */
        fun newInstance(category: RoomServiceCategory): FragmentRoomServiceListItem {
            val fragment = FragmentRoomServiceListItem()
            try {
                val b = Bundle()
                b.putSerializable("category", category)
                fragment.arguments = b

            }catch (e: Exception){
                ErrorController.showError(e)
            }
            return fragment
        }
    }

    var mAdapter: AdapterRoomServiceItem? = null
    /**
     * Both view models come from Koin's sharedViewModel, which scopes them to the host activity,
     * so sibling category pages share one instance each.
     */
    private val mViewModel: RoomServiceViewModel by sharedViewModel()
    private val mViewModelCart: RoomServiceCartViewModel by sharedViewModel()
    private var mPageCategory: RoomServiceCategory? = null
    private var _binding: FragmentRoomserviceItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and cleared.
     */
    private val binding get() = _binding!!

    override fun setEvent() {

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initLiveData(){

        try {
            // The collection pauses while the fragment is not resumed. combine emits only once
            // both the item flow and the cart flow have produced a value.
            lifecycleScope.launchWhenResumed {
                // The list for this page is looked up by category seq, made here when the load on
                // the IO thread has not made it yet. Re-emits whenever either the item list or the
                // cart changes.
                val flowItemList = mViewModel.mRoomServiceMap.getOrPut(mPageCategory?.roomservice_category_seq ?: 0) { MutableStateFlow(ArrayList()) }.combine(mViewModelCart.mCartItemList){ data, cart ->
                    ErrorController.showMessage("[20220823]-------------------------------------")
                    // Uses cpy with copy() on each item, so the count and tempEndSales writes
                    // below are made on those copies.
                    data.cpy { it.copy() }.onEach {
                        // An item is temporarily unavailable when another item of the same exclusion group is already in the cart
                        var isEnd = false
                        // A value of 0 or less means no exclusion group. Example: item A and item
                        // B both have si_seq_exclude 3, and B is in the cart with count 2. A gets
                        // isEnd true, while B stays available because an item never blocks itself.
                        if (it.si_seq_exclude > 0){
                            isEnd = cart.any { that ->
                                it.si_seq_exclude == that.si_seq_exclude && that.count > 0 && that.roomservice_seq != it.roomservice_seq
                            }
                        }

                        // Example: the cart holds roomservice_seq 7 with count 2, so item 7 shows
                        // 2. Items not in the cart get 0.
                        it.count = cart.find { that -> that.roomservice_seq == it.roomservice_seq }?.count ?: 0
                        it.tempEndSales = isEnd.transformToInt()

                        ErrorController.showMessage("[20220823] ${it.roomservice_name},seq : ${it.si_order_chain} isEnd : ${it.is_end_sales}, tempEnd : ${it.tempEndSales}, seq : ${it.si_seq_exclude}, count : ${it.count}, obj : ${cart.find {
                            that ->
                            it.si_seq_exclude == that.si_seq_exclude && that.count > 0 && that.roomservice_seq != it.roomservice_seq
                        }}")
                    }
                }
                flowItemList.collect{
                    try {
                        // An error from one submission is logged, and collection continues with
                        // the next emission.
                        mAdapter?.submitList(it)
                    }catch (e: Exception){
                        ErrorController.showError(e)
                    }
                }
            }

        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    /**
     * collect() with no action only drives the load. Errors go to catchFlow, and the loading
     * indicator is handled by startLoadingFlow and stopLoadingFlow.
     */
    private fun loadData() = lifecycleScope.launchWhenCreated {
        mPageCategory?.let{
            mViewModel.loadRoomService(it.roomservice_category_seq ?: 0)
                .catch(catchFlow())
                .onStart(startLoadingFlow())
                .onCompletion(stopLoadingFlow())
                .collect()

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let{
            // A missing or null "category" entry leaves mPageCategory null.
            mPageCategory = it.getSerializable("category") as RoomServiceCategory?
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =  FragmentRoomserviceItemBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both view models are shared with the host, so they are cleared only when this page goes
        // with its host; a page the pager removes on its own leaves its siblings' data alone.
        if (!isRemoving) {
            mViewModel.clearData()
            mViewModelCart.clearData()
        }
        // Drops the view binding so the destroyed view is not held past this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            // initView must run before initLiveData, because the collector submits through
            // mAdapter and would skip submissions while it is null.
            initView(view)
            setEvent()
            loadData()
            initLiveData()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {

        try {
            binding.recyclerViewItemList.layoutManager = LinearLayoutManager(context)
            // The category's min_amount is handed to the adapter, using 0 when there is no
            // category or no amount.
            mAdapter = AdapterRoomServiceItem(requireContext(),this, mViewModel, mViewModelCart, mPageCategory?.min_amount ?: 0)
            binding.recyclerViewItemList.adapter = mAdapter

            // The language-pack text, or the given default, has its @!1 placeholder replaced by
            // the category name and its @!2 placeholder by the formatted minimum amount.
            val msg = "${LanguagePack.getText("dowhat_minamount_01", "@!1의 최소금액 : @!2원" )}".replace("@!1", "${mPageCategory?.category_name}").replace("@!2","${StringChecker.getFormattedNumber(mPageCategory?.min_amount)}")
            binding.textViewMinPrice.text = msg

        }catch (e: Exception){
            ErrorController.showError(e)
        }

    }

}
