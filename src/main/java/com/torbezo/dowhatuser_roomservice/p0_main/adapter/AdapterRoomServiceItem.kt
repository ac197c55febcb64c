/*
 * Shows room service items as RecyclerView rows, filling each row with images, name, intro, order
 * hours, price, cart count and an order-state overlay. ListAdapter diffs submitted lists with
 * RoomServiceDiff. onCreateViewHolder inflates one binding per row, and onBindViewHolder passes
 * the item at the position to the holder's bind. bind reads the current cart count from the cart
 * view model and wires row taps to a detail dialog, an image viewer, or cart add and remove calls
 * on that view model.
 */
package com.torbezo.dowhatuser_roomservice.p0_main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_roomservice.p0_main.presentation.RoomServiceViewModel
import com.torbezo.dowhatuser_roomservice.p1_detail.DialogRoomServiceDetail
import com.torbezo.dowhatuser_roomservice.p2_cart.presentation.RoomServiceCartViewModel
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterRoomServiceItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.invisible
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.a5_roomservice_core.diff.RoomServiceDiff
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.dowhatuser_common.dialog.DFragmentImageViewer
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants
import mars.nomad.com.l2_baseview.BaseFragment

/**
 * mMinOrderPrice is not used for display here; it is only passed on to the detail dialog and to
 * addCartItem.
 */
class AdapterRoomServiceItem(
        val context : Context,
        val fragment: BaseFragment,
        val mViewModel: RoomServiceViewModel,
        val mViewModelCart: RoomServiceCartViewModel,
        val mMinOrderPrice : Int
) : ListAdapter<RoomService, AdapterRoomServiceItem.AdapterRoomServiceItemViewHolder>(RoomServiceDiff()) {

    /**
     * bind catches its own errors, so this catch mainly covers getItem, for example a position
     * outside the current list.
     */
    override fun onBindViewHolder(holder: AdapterRoomServiceItemViewHolder, position: Int) {
        try{
            val item = getItem(position)
            holder.bind(item)
        }catch (e : Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterRoomServiceItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = AdapterRoomServiceItemBinding.inflate(inflater, parent, false)
        return AdapterRoomServiceItemViewHolder(binding)
    }

    inner class AdapterRoomServiceItemViewHolder(
            private val binding: AdapterRoomServiceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lint is suppressed because text is built by string concatenation, such as the rating
         * shown as "4.5(12)".
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: RoomService) {
            try {
                //상품 이미지
                val thumb_path_list = item.thumb_path_list
                // The image card is hidden when the thumbnail list is null or empty.
                binding.cardViewRoomImageRoot.visible(!thumb_path_list.isNullOrEmpty())
                UserImageLoader.setSingleImageFromList(binding.imageViewRoomService, thumb_path_list)


                //상품명, 소개글
                binding.textViewRoomService.text = item.roomservice_name
                // The name and the intro are each written to two views, and both views always get
                // the same value.
                binding.textViewRoomService2.text = item.roomservice_name
                binding.textViewRoomServiceIntro.text = item.roomservice_contents
                binding.textViewRoomServiceIntro2.text = item.roomservice_contents

                //영업시간
                val orderTimeText =
                        if(item.checkConnectOutlet()) item.getCategoryOutletClosedText(true) else "Open ${item.orderStartTime()} ~ Close ${item.orderEndTime()}"
                // When the item is connected to an outlet, the outlet's closed text is used;
                // otherwise the text has the form "Open <start> ~ Close <end>".
                binding.textViewOrderTime.text = orderTimeText
                binding.textViewOrderTime2.text = orderTimeText

                val originalPrice = item.getUiOriginalPrice()
                binding.textViewOriginalPrice.visible(originalPrice.isNotEmpty())
                binding.textViewOriginalPrice.text = originalPrice
                // The flags are assigned, not combined, so strike-through becomes the only paint
                // flag on this view.
                binding.textViewOriginalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                //원화
                binding.textViewKRW.visible(item.price > 0)
                val price = item.getUiPrice(false,false)
                binding.textViewPrice.text = price

                // A cart entry whose count is 0 is treated like a missing one. For example, an
                // entry with count 0 gives null, so the count shows "0" at half alpha and the
                // minus button is not selected.
                val cartItem = with(mViewModelCart.getCartItem(item)){
                    if((this?.count?:0) > 0) mViewModelCart.getCartItem(item) else null
                }
                val count = cartItem?.count?:0
                binding.textViewCount.text = count.toString()
                binding.textViewCount.alpha = if(count > 0) 1f else 0.5f
                binding.frameLayoutMinus.isSelected = count > 0

                // Rows are recycled, and later branches hide or show these frames, so each bind
                // first resets them to the open layout.
                binding.frameLayoutDisableOrderBg.visible()
                binding.frameLayoutDisableOrderBg.visible()
                binding.frameLayoutExclude.gone()
                binding.frameLayoutOrder.visible()
                binding.textViewNotice.setBackgroundResource(if(DoWhatUserConstants.isMatie) R.drawable.btn_back_s_dw else R.drawable.btn_back_s_dw_rs)
                binding.textViewOrderDisable.alpha = if(DoWhatUserConstants.isMatie) 1f else 0.5f
                //브레이크 여부
                //Break Time 일경우 -> 브레이크타임 표시
                //주문 가능할 때  -> 그대로
                //Close인 경우 -> Close 표시
                val orderState = item.isValidOrder()
                //Break시그널이 있을 경우
                binding.frameLayoutBreakTimeWithImage.visible(orderState == RoomService.OrderState.OrderBreak)
                // Every state except OrderOpen hides the cart controls and shows the disable frame
                // with a state label. Break time also shows the image overlay set just above.
                when (orderState){

                    is RoomService.OrderState.OrderNoInventory -> {
                        binding.linearLayoutOrderCart.invisible()
                        binding.frameLayoutDisable.visible()
                        binding.textViewOrderDisable.text = LanguagePack.getText("botlang_1683084341193","재고부족")
                    }
                    is RoomService.OrderState.OrderBreak -> {
                        binding.linearLayoutOrderCart.invisible()
                        binding.frameLayoutDisable.visible()
                        binding.textViewOrderDisable.text = "Break Time"
                        binding.textViewOrderDisable.setBackgroundResource(if(DoWhatUserConstants.isMatie) R.drawable.btn_back_s_dw else R.drawable.btn_back_s_dw_rs)
                        // In Matie mode the break start and end are stacked on three lines;
                        // otherwise the item's formatted break-time list is shown.
                        binding.textViewBreakTimeWithImage.text =
                                if(DoWhatUserConstants.isMatie) "${item.breakStartTime()}\n~\n${item.breakEndTime()}" else item.getUibreakTimeList()
                    }
                    is RoomService.OrderState.OrderClose -> {
                        binding.linearLayoutOrderCart.invisible()
                        binding.frameLayoutDisable.visible()
                        binding.textViewOrderDisable.text = "Closed"
                        binding.textViewOrderDisable.setBackgroundResource(if(DoWhatUserConstants.isMatie) R.drawable.btn_back_s else R.drawable.btn_back_s_dw_rs)
                    }
                    is RoomService.OrderState.OrderOpen -> {
                        binding.frameLayoutDisable.gone()
                        binding.linearLayoutOrderCart.visible()
                        // For items with options, the open state still hides the +/- controls and
                        // shows the option-select label instead. The card tap that opens the
                        // dialog stays active.
                        if(item.hasOption()){ // 옵션있으면 뷰 비활성화하고 옵션선택으로
                            binding.linearLayoutOrderCart.invisible()
                            binding.frameLayoutDisable.visible()
                            binding.frameLayoutDisableOrderBg.invisible()
                            binding.textViewOrderDisable.text = LanguagePack.getText("myhotel_03_smart_order_01_list_13","옵션선택")
                            binding.textViewOrderDisable.setBackgroundResource(if(DoWhatUserConstants.isMatie) R.drawable.btn_back_s_dw else R.drawable.btn_back_s_dw_rs)
                        }
                    }
                }

                //별점 평균, 리뷰 카운트
                binding.textViewRating.text = "${item.avg_star_rating}(${item.review_count})"

                //판매 종료
                if (item.is_end_sales == 1 || item.tempEndSales == 1){ // 판매종료일 경우 뷰 변경
                    // End of sales overrides every order state and hides the whole order area. The
                    // click listeners below are still attached, so each one checks the same flags
                    // again when tapped.
                    binding.frameLayoutDisableOrderBg.gone()
                    binding.frameLayoutExclude.visible()
                    binding.frameLayoutOrder.gone()
                    binding.frameLayoutRoot.isClickable = false
                }

                //item 클릭 => 다이얼로그 띄우기
                binding.frameLayoutCard.setSafeOnClickListener {
                    //판매종료
                    if(item.is_end_sales == 1 || item.tempEndSales == 1) return@setSafeOnClickListener
                    // The target item is stored on the shared view model before the dialog is
                    // built with that view model.
                    mViewModel.mTargetRoomService = item
                    val dialog = DialogRoomServiceDetail(context,fragment,mViewModel,mViewModelCart,mMinOrderPrice)
                    dialog.show()
                }

                //이미지 클릭
                binding.cardViewRoomImageRoot.setSafeOnClickListener {
                    // The viewer uses getValidImageList rather than the thumbnail list, and it is
                    // shown through the fragment's child fragment manager.
                    DFragmentImageViewer(item.roomservice_name,item.getValidImageList(),"ROOMSERVICE").show(fragment.childFragmentManager,null)
                }

                //마이너스
                binding.frameLayoutMinus.setOnClickListener {
                    //판매종료
                    if(item.is_end_sales == 1 || item.tempEndSales == 1) return@setOnClickListener
                    // Minus and plus use plain setOnClickListener, unlike the card and image taps,
                    // so every tap reaches the cart view model.
                    mViewModelCart.removeCartItem(item)
                }

                //플러스
                binding.frameLayoutPlus.setOnClickListener {
                    //판매종료
                    if(item.is_end_sales == 1 || item.tempEndSales == 1) return@setOnClickListener
                    // The inventory check runs inside the permission callback, at tap time. A
                    // failed check shows a toast instead of adding the item.
                    mViewModelCart.checkRoomPermission(context,item){
                        if(item.hasValidInventory()){
                            mViewModelCart.addCartItem(context,item, minOrderPrice = mMinOrderPrice)
                        }else{
                            ErrorController.showToast(itemView.context,LanguagePack.getText("botlang_1683085885561","재고수량이 부족합니다."))
                        }
                    }
                }
            } catch (e: Exception){
                // If an exception is thrown partway through, the row keeps whatever views were
                // already set, and the error is reported instead of thrown.
                ErrorController.showError(e)
            }
        }
    }
}
