/*
 * A full-screen dialog shows one room-service item, read from mViewModel.mTargetRoomService, and
 * lets the user pick options and a quantity before adding it to the cart or changing it there.
 * onCreate inflates the binding, then calls initView, setEvent, loadData, loadOption and
 * initLiveData in that order. loadOption fetches options from the server and posts them to
 * mViewModel, and the initLiveData collector passes each posted list to the adapter and copies it
 * into the item. mTempCount is the quantity waiting to be confirmed; it is shared by the count
 * buttons, loadData and the order button, which hands it to mViewModelCart.
 */
package com.torbezo.dowhatuser_roomservice.p1_detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentReviewList
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.DialogRoomserviceDetailBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.dowhatuser_common.dialog.DFragmentImageViewer
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.dowhatuser_order.p1_option.adapter.AdapterOrderOptionList
import mars.nomad.com.l2_baseview.BaseFragment
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l4_dialog.base.BaseNsFullScreenDialog

class DialogRoomServiceDetail constructor(
    context: Context,
    val fragment: BaseFragment,
    val mViewModel: RoomServiceViewModel,
    val mViewModelCart: RoomServiceCartViewModel,
    private val mMinOrderPrice: Int
) : BaseNsFullScreenDialog(context) {

    private var _binding: DialogRoomserviceDetailBinding ?= null
    /**
     * This getter throws while _binding is null, so every method that touches views must run after
     * onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Starts at the item's cart count (see loadData) and is clamped at zero by changeTempCount.
     */
    private var mTempCount = 0
    var mAdapter: AdapterOrderOptionList?= null
    private var mOptionJob: Job? = null

    // 옵셔 선택
    private fun changeOption(option: OptionWrapper){
        try{
            // 해당 아이템이 장바구니에 있는 경우
            val order = mViewModel.mTargetRoomService?: return
            // An item already in the cart keeps its options: the change is refused with an alert
            // and the view model is left unchanged.
            if(mViewModelCart.getCartItem(order) != null){
                val text = LanguagePack.getText("order_purchase_option_selected", "장바구니에 이미 해당 아이템이 존재합니다.\n장바구니에서 삭제 후 옵션을 변경할 수 있습니다.")
                DialogAlert(context, text).show()
            } else {
                mViewModel.changeOption(option)
                // The price is read again from the item after the view model applies the option,
                // so the total follows the selection.
                displayTempTotalPrice(order.getOrderPrice())
            }

        }catch (e: Exception){ErrorController.showError(e)}
    }

    /**
     * Only true increments, so false and null both decrement. This public method reads binding
     * with no try block, so calling it before onCreate throws.
     */
    fun changeTempCount(isPlus:Boolean? = false){
        if(isPlus == true){
            // An increment needs hasValidInventory for the next quantity to return true; a null
            // target also fails this check and shows the toast.
            if(mViewModel.mTargetRoomService?.hasValidInventory(mTempCount+1) != true){
                ErrorController.showToast(context, LanguagePack.getText("botlang_1683085885561","재고수량이 부족합니다."))
            } else {
                ++mTempCount
            }
        }else{
            --mTempCount
        }

        // Decrementing from 0 gives -1, which is reset to 0 here.
        if(mTempCount <= 0) mTempCount = 0
        binding.textViewCount.text = mTempCount.toString()
    }

    private fun displayTempTotalPrice(price: Int){
        try{
            binding.textViewKRW.visible(price > 0)
            // A positive price such as 12000 is shown formatted with the currency label; zero or a
            // negative price hides the label and shows "SERVICE".
            binding.textViewTotalPrice.text = if(price > 0) StringChecker.getFormattedNumber(price).toString() else "SERVICE"
        }catch (e: Exception){ErrorController.showError(e)}
    }

    private fun initLiveData(){
        try{
            // The job is tied to the fragment's lifecycle, so onStop cancels it by hand and
            // onStart restarts it.
            mOptionJob = fragment.lifecycleScope.launchWhenStarted {
                mViewModel.mOrderOption.collect {
                    // Copying the list into the item keeps optionWrapList in line with the
                    // adapter, and loadOption reads this list back for items already in the cart.
                    mViewModel.mTargetRoomService?.optionWrapList = it.toMutableList()
                    mAdapter?.submitList(it)
                }
            }
        }catch (e: Exception){ErrorController.showError(e)}
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(){
        try{
            // The image is 0.75 times the screen width tall, e.g. 810 px on a 1080 px wide screen.
            val height = (ViewConstants.SCREEN_WIDTH * 0.75).toInt()
            ViewConstants.changeHeight(height, binding.imageViewRoomService)

            val order = mViewModel.mTargetRoomService ?: return

            // 이미지 로드
            UserImageLoader.setSingleImageFromList(binding.imageViewRoomService, order.thumb_path_list)

            // 텍스트 데이터 로드
            binding.textViewCategoryTitle.text = mViewModel.mTargetCategory?.category_name.toString()
            binding.textViewTitle.text = order.roomservice_name
            binding.textViewContents.text = order.roomservice_contents
            binding.textViewRating.text = "${order.avg_star_rating}(${order.review_count}) >"

            // 금액 정보 로드
            displayTempTotalPrice(order.getOrderPrice())

            // 장바구니 정보 로드
            val count =
                if(mViewModelCart.getCartItem(order)?.count?: 0 > 0)
                    // Seeds the displayed count and mTempCount from this item's cart entry, so
                    // reopening the dialog shows the quantity already chosen.
                    mViewModelCart.getCartItem(order)?.count?: 0 else 0
            binding.textViewCount.text = count.toString()
            mTempCount = count

            // Only OrderOpen shows the ordering panels; each other state hides the count controls
            // and shows a labelled disabled panel instead.
            when(order.isValidOrder()){
                is RoomService.OrderState.OrderClose -> {
                    binding.linearLayoutDisableOrder.visible()
                    binding.linearLayoutOrderCount.gone()
                    binding.linearLayoutEnableOrder.gone()
                    binding.textViewOrderDisable.setBackgroundResource(R.drawable.btn_back_s)
                    binding.textViewOrderDisable.text = "Closed"
                }

                is RoomService.OrderState.OrderNoInventory ->{
                    binding.linearLayoutDisableOrder.visible()
                    binding.linearLayoutOrderCount.gone()
                    binding.linearLayoutEnableOrder.gone()
                    binding.textViewOrderDisable.text = LanguagePack.getText("botlang_1683084341193","재고부족")
                }

                is RoomService.OrderState.OrderBreak ->{
                    binding.linearLayoutDisableOrder.visible()
                    binding.linearLayoutOrderCount.gone()
                    binding.linearLayoutEnableOrder.gone()
                    // The background drawable depends on DoWhatUserConstants.isMatie; the same
                    // choice appears for the option label below.
                    binding.textViewOrderDisable.setBackgroundResource(if(DoWhatUserConstants.isMatie) R.drawable.btn_back_s_dw else R.drawable.btn_back_s_dw_rs)
                    binding.textViewOrderDisable.text = "Break Time"
                }

                is RoomService.OrderState.OrderOpen ->{
                    binding.linearLayoutDisableOrder.gone()
                    binding.linearLayoutOrderCount.visible()
                    binding.linearLayoutEnableOrder.visible()

                    // 옵션 필요한 경우
                    if(order.hasOption()){
                        // Items with options replace the count controls with an "option select"
                        // label while keeping the order panel, so their quantity changes only
                        // through the order button.
                        binding.linearLayoutDisableOrder.visible()
                        binding.linearLayoutOrderCount.gone()
                        binding.linearLayoutEnableOrder.visible()
                        binding.textViewOrderDisable.setBackgroundResource(if(DoWhatUserConstants.isMatie) R.drawable.btn_back_s_dw else R.drawable.btn_back_s_dw_rs)
                        binding.textViewOrderDisable.text = LanguagePack.getText("myhotel_03_smart_order_01_list_13", "옵션선택")
                    }
                }
            }

            // 마이너스 버튼 클릭 리스너 [ 수량 하락 ]
            binding.frameLayoutMinus.setOnClickListener {
                changeTempCount()
            }

            // 플러스 버튼 클릭 리스너 [ 수량 산승 ]
            binding.frameLayoutPlus.setOnClickListener {
                // 현재 방실에서 사용 가능한 상품인지 확인
                mViewModelCart.checkRoomPermission(context, order) {
                    // The increment runs only inside the checkRoomPermission callback.
                    changeTempCount(true)
                }
            }

        }catch (e: Exception){ErrorController.showError(e)}
    }

    private fun loadOption(){
        try{
            val order = mViewModel.mTargetRoomService?: return
            fragment.lifecycleScope.launchWhenStarted {
                // A server error shows only a toast and posts nothing, so the option list stays as
                // it was.
                mViewModel.useCaseGetRoomServiceOptionFromServer.run(order.roomservice_seq)
                    .catch {
                        fragment.displayToast(LanguagePack.getErrorText(it))
                    }.collect {
                        // 주문 상품으로 선택되어있는 경우, 기존 옵션을 할당
                        if(mViewModelCart.getCartItem(order) != null) {
                            // For an item already in the cart, the options saved on the item are
                            // posted instead of the fresh server list, or an empty list if there
                            // are none.
                            val exists = mViewModel.mTargetRoomService?.optionWrapList ?: ArrayList()
                            mViewModel.postOrderOption(exists)
                        } else {
                            mViewModel.postOrderOption(it)
                        }
                    }
            }

        }catch (e: Exception){ErrorController.showError(e)}
    }

    override fun initView() {
        try{
            // 옵션 서브아이템 리스트
            binding.recyclerViewOptionList.layoutManager = LinearLayoutManager(context)
            // Each option the user taps in the list goes to changeOption, which may refuse it.
            mAdapter = AdapterOrderOptionList {
                changeOption(it)
            }
            binding.recyclerViewOptionList.adapter = mAdapter

            // 장바구니 담기 텍스트 변경
            binding.textViewAddToCart.text = if(DoWhatUserConstants.isMatie) LanguagePack.getText("myhotel_03_smart_order_03_buy_01") else "담기"
        }catch (e: Exception){ErrorController.showError(e)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init calls below, and loadData must run before the
        // order button can rely on mTempCount being seeded.
        _binding = DialogRoomserviceDetailBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setWindowAnimationBottom(binding.frameLayoutRoot)
        setWindow()

        initView()
        setEvent()
        loadData()
        loadOption()
        initLiveData()
    }

    override fun onStart() {
        super.onStart()
        // The job made in onCreate is not cancelled on the first start, so it is only replaced
        // after an onStop.
        if (mOptionJob?.isCancelled == true) initLiveData()
    }

    override fun onStop() {
        // Stops the option collector while the dialog is not visible.
        mOptionJob?.cancel()
        super.onStop()
    }

    override fun setEvent() {
        try{
            // 배경 클릭 리스너
            binding.imageViewBg.setSafeOnClickListener {
                dismiss()
            }

            // 닫기 버튼 클릭 리스너
            binding.frameLayoutClose.setSafeOnClickListener {
                dismiss()
            }

            // 이미지 클릭 리스너
            binding.imageViewRoomService.setSafeOnClickListener {
                DFragmentImageViewer(mViewModel.mTargetRoomService?.roomservice_name,
                    mViewModel.mTargetRoomService?.getValidImageList(),
                    "ROOMSERVICE"
                ).show(fragment.childFragmentManager, null)
            }

            // 주문 버튼
            binding.cardViewOrder.setSafeOnClickListener {
                val target = mViewModel.mTargetRoomService ?: return@setSafeOnClickListener

                // 옵션 필립 체크
                if(target.hasOption()){
                    if(mViewModel.isCheckRequireOption(context)){
                        ++mTempCount
                    } else {
                        return@setSafeOnClickListener
                    }
                }

                // 옵션 필요 없거나 옵션 체크 통과된 경우
                if(mTempCount >= target.count){
                    mViewModelCart.addCartItem(context, target, mTempCount, mMinOrderPrice)
                } else {
                    mViewModelCart.removeCartItem(target, false, mTempCount)
                }
                dismiss()
            }

            // 리뷰 클릭 리스너
            binding.linearLayoutRating.setSafeOnClickListener {
                val target = mViewModel.mTargetRoomService ?: return@setSafeOnClickListener
                // The review list is shown from the fragment's child manager, and this dialog
                // closes behind it.
                DFragmentReviewList(target).show(fragment.childFragmentManager, null)
                dismiss()
            }

        }catch (e: Exception){ErrorController.showError(e)}
    }
}
