/*
 * Shows a concierge ordering screen with one tab per service category and a cart button. It takes
 * a start category and a group key from its arguments, passes the group key to the shared
 * ConciergeViewModel in onCreate, and starts loading once the fragment resumes. It fetches prices,
 * then categories. The categories flow is combined with the room permission list from
 * UserSharedViewModel to build the pager and tabs. A separate collector shows the cart count from
 * ConciergeCartViewModel. A cart dialog callback or an EventBus push reloads the items of every
 * known category.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.databinding.FragmentConciergeBinding
import com.torbezo.mars.dowhatuser_concierge.adapter.AdapterConciergeCategoryPager
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.event.SmartOrderUpdateEvent
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import mars.nomad.com.l2_baseview.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentConcierge : BaseFragment() {

    private var _binding: FragmentConciergeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentConciergeBinding get() = _binding!!

    private val mViewModel by sharedViewModel<ConciergeViewModel>()

    private val mCartViewModel by sharedViewModel<ConciergeCartViewModel>()

    /* Shared */
    private val mSharedViewModel by sharedViewModel<UserSharedViewModel>()

    private var mAdapterPager: AdapterConciergeCategoryPager? = null
    private var mMediator: TabLayoutMediator? = null
    /**
     * Category seq of the tab to open first; stays 0 when no argument was passed.
     */
    private var mCategorySeq = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConciergeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 카테고리 키
        mCategorySeq = if (arguments?.getSerializable(IT_CONCIERGE_CATEGORY_SEQ) != null)
            // The cast to Int matches newInstance, which stores categorySeq as an Int.
            arguments?.getSerializable(IT_CONCIERGE_CATEGORY_SEQ) as Int
        else
            0
        // Set before onViewCreated starts any loading, so the view model already has the group key
        // when prices and categories are fetched; a missing or null groupKey becomes 0.
        mViewModel.mGroupKey =
            if (arguments?.getSerializable("groupKey") != null)
                arguments?.getSerializable("groupKey") as Int
            else
                0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // View
            initView(view)
            // Event
            setEvent()
            /* 컨시어지 가격, 카테고리 가져옴. */
            loadData()
            /* -------s:data listing--------- */
            initLiveData()
            /* 룸 권한 정보 */
            getRoomPermission()

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun initView(view: View) {
        try {

            // One flag controls both location cards and the count text margin, so these views stay
            // consistent.
            val canUseLocation = DoWhatAccessUtil.useOrderLocation()
            binding.cardViewServiceLocation.visible(canUseLocation)
            binding.cardViewOrderPlace.visible(canUseLocation)

            binding.textViewOrderCnt.apply {
                val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
                if (canUseLocation)
                    // The margin is 3dp when the location cards are visible and 20dp when they are
                    // hidden.
                    layoutParams.leftMargin = SizeUtil.getDpToPixel(this@FragmentConcierge.context, 3)
                else
                    layoutParams.leftMargin = SizeUtil.getDpToPixel(this@FragmentConcierge.context, 20)

                // Reassigning layoutParams makes the view apply the changed margin.
                this.layoutParams = layoutParams
            }

            // The label comes from the LanguagePack only when isMatie is set; otherwise the fixed
            // Korean text is used.
            binding.textViewGoCart.text = if(DoWhatUserConstants.isMatie)
                LanguagePack.getText("myhotel_03_smart_order_01_list_06")
            else
                "담기"

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun openServiceLocation() {

    }

    override fun setEvent() {
        try {
            binding.linearLayoutOrder.setSafeOnClickListener {
                // The dialog gets updateItemList as its callback, so the category items can be
                // reloaded from the dialog.
                val cartFragment = DFragmentConciergeCart(this@FragmentConcierge, {
                    updateItemList()
                })
                cartFragment.show(childFragmentManager, null)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Categories are requested inside the price collector, so they load only after a price
     * emission and once for each emission. This runs on the fragment's lifecycleScope rather than
     * the view's.
     */
    private fun loadData(): Job {

        // 1. 컨시어지 가격 정보 가져옴
        return lifecycleScope.launchWhenResumed {
            mViewModel.getConciergePrice().catch(catchFlow()).collect {
                // 2. 그리고 카테고리 가져옴
                mViewModel.getConciergeCategory().catch(catchFlow()).collect()
            }
        }
    }

    /* -------s:data listing--------- */
    private fun initLiveData() {

        // Collecting on viewLifecycleOwner cancels these collectors when the view is destroyed,
        // which keeps binding access valid.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            launch {
                // B. 컨시어지 카테고리
                combine(mViewModel.mConciergeCategoryList, mSharedViewModel.mPermissionSmartOrderCategory) { list, permission ->
                    // 1. 권한 필터링
                    var finalList = if (permission.isEmpty()) list else list.filter {
                        permission.contains(it.concierge_category_seq)
                    }
                    finalList
                }.collect { list ->
                    // 1. Pager
                    binding.viewPagerConcierge.offscreenPageLimit = 100
                    // Each new filtered list replaces the adapter and the mediator.
                    mAdapterPager = AdapterConciergeCategoryPager(childFragmentManager, lifecycle, list)
                    binding.viewPagerConcierge.adapter = mAdapterPager

                    // 2. TAB
                    mMediator = TabLayoutMediator(binding.tabLayout, binding.viewPagerConcierge) { tab, position ->

                        try {
                            tab.text = list[position].category_name.toString()

                        } catch (e: Exception) {
                            ErrorController.showError(e)
                        }
                    }
                    // Attaching fills the tabs with category names. The start page is the index of
                    // the category whose seq equals mCategorySeq; for example, seqs [5,8] with
                    // mCategorySeq 8 give page 1.
                    mMediator?.attach()
                    // 3. 초기 포지션
                    binding.viewPagerConcierge.setCurrentItem(
                        list.indexOfFirst { it.concierge_category_seq == mCategorySeq },
                        false
                    )
                    // Clears the shared redirect key after the start tab has been chosen.
                    mSharedViewModel.mRedirectConciergeKey = 0
                }
            }

            launch {
                // A. 카트 - 카운트
                mCartViewModel.mCartList.collect { list ->
                    binding.textViewOrderCnt.visible(list.isNotEmpty())
                    // Visibility depends on whether the cart list is empty, while the number shown
                    // comes from mCount, not from the list size.
                    binding.textViewOrderCnt.text = mCartViewModel.mCount.toString()
                }
            }
        }

    }
    /* -------e:data listing--------- */

    /* -------s:room permission--------- */
    private fun getRoomPermission() {

        lifecycleScope.launchWhenResumed {
            // Collected only for its effect on the shared view model; errors are caught and
            // ignored.
            mSharedViewModel.getRoomPermissionDetail().catch { }.collect()
        }
    }
    /* -------e:room permission--------- */

    /**
     * 스마트오더 아이템이 업데이트 됨
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmartOrderUpdatePushEvent(event: SmartOrderUpdateEvent) {
        try {
            // A smart order update push reloads the items of every category.
            updateItemList()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    private fun updateItemList(): Job {
        return lifecycleScope.launchWhenResumed {

            // Iterates over the current category list and fetches items one category at a time.
            // Each fetch has its own catch, so a failure shows a message and the next category is
            // still loaded.
            mViewModel.mConciergeCategoryList.value.forEach { it ->
                mViewModel.getConciergeItemList(it.concierge_category_seq)
                    .catch { ErrorController.showMessage(it.localizedMessage ?: "") }
                    .collect()
            }
        }
    }


    companion object {

        /**
         * Argument key shared by newInstance and onCreate.
         */
        private const val IT_CONCIERGE_CATEGORY_SEQ = "categorySeq"

        /**
         * 진입할 카테고리 키와 그룹 키를 인자로 담아 생성한다.
         */
        fun newInstance(categorySeq: Int, groupKey: Int? = 0) = FragmentConcierge().apply {
            try {
                // Both values are stored as Serializable; a null groupKey is stored as null and
                // read back as 0 in onCreate.
                arguments = Bundle().apply {
                    putSerializable(
                        IT_CONCIERGE_CATEGORY_SEQ,
                        categorySeq
                    )
                    putSerializable(
                        "groupKey",
                        groupKey
                    )
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
}
