/*
 * Binds ExpressCheckinRoomType items into cards and decides for each row whether it can be chosen
 * and how it is coloured. onCreateViewHolder inflates a binding, and onBindViewHolder fetches the
 * item by position and passes it to the holder's bind. bind also reads the shared
 * ExpressCheckinViewModel for a fallback status and the date text. Taps on enabled rows go to
 * onClickItem, while taps on disabled rows open an alert instead.
 */
package com.torbezo.mars.express_checkin.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterExpressCheckinRoomTypeBinding
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel
import com.torbezo.mars.express_checkin_core.diff.ExpressCheckinRoomTypeDiff
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

/**
 * onClickItem defaults to a no-op, so without it taps on enabled rows do nothing. The adapter
 * never changes isSelected, so the caller must submit updated items for a selection change to
 * show.
 */
class ListAdapterExpressCheckinRoomType(val context: Context,
                                        private val mViewModel: ExpressCheckinViewModel,
                                        private val onClickItem: (item: ExpressCheckinRoomType) -> Unit = {}
) : ListAdapter<ExpressCheckinRoomType, ListAdapterExpressCheckinRoomType.ListAdapterExpressCheckinRoomTypeViewHolder>(ExpressCheckinRoomTypeDiff()) {
    inner class ListAdapterExpressCheckinRoomTypeViewHolder(val binding: AdapterExpressCheckinRoomTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExpressCheckinRoomType) {
            try {
                binding.textViewTitle.text = item.roomTypeNm
                // Writes isDisabled back onto the item. The row's own status code is used unless
                // it is null or empty, in which case mSearchRsrvMaster's code is used instead. For
                // example, item "" with master "CI" gives true, item "RR" with master "CI" gives
                // false, and an empty item code with a null master gives false.
                item.isDisabled = (if (item.roomRsrvStatCd.isNullOrEmpty()) mViewModel.mSearchRsrvMaster?.roomRsrvStatCd else item.roomRsrvStatCd) == "CI"
                // Every row shows the same date, taken from mSearchRsrvMaster, and the text is
                // empty when the view model has no master.
                binding.textViewDesc.text = mViewModel.mSearchRsrvMaster?.getCheckInDate()
                // 선택 여부
                binding.imageViewCheck.isSelected = item.isSelected
                binding.imageViewBg.setBackgroundColor(ContextCompat.getColor(itemView.context,
                    if (item.isSelected) R.color.colorResortPrimary else R.color.colorMatieAEB2BB))
                // 텍스트 설정
                binding.textViewTitle.setTextColor(Color.parseColor(if (item.isSelected) "#FFFFFF" else "#000000"))
                binding.textViewDesc.setTextColor(Color.parseColor(if (item.isSelected) "#FFFFFF" else "#929497"))

                // 체크인 불가
                binding.imageViewBg.alpha = if (item.isDisabled) 0.05f else if (item.isSelected) 1f else 0.1f
                // With the line above, a disabled row gets background alpha 0.05 and contents
                // alpha 0.5 whatever its selection. An enabled row gets background alpha 1 when
                // selected and 0.1 otherwise.
                binding.linearLayoutContents.alpha = if (item.isDisabled) 0.5f else 1f

                // Only when this constants flag is true do disabled rows swap the check image for
                // the finished-checkin text. Otherwise the visibility of both views is left
                // untouched.
                if (DoWhatUserConstants.isHanwharesorts) {
                    binding.textViewFinishCheckin.visibility(item.isDisabled)
                    binding.imageViewCheck.visibility(!item.isDisabled)
                }

                // 아이템 클릭 이벤트
                binding.cardViewRoot.setSafeOnClickListener {
                    // The listener is set again on every bind and captures this item, so a
                    // recycled card acts on the item it now shows.
                    if (item.isDisabled) {
                        DialogAlert(context, "이미 체크인된 예약입니다.").show()
                    } else {
                        this@ListAdapterExpressCheckinRoomType.onClickItem(item)
                    }
                }
            }catch (e: Exception){
                // Any failure while binding is reported, and the row stays as far as it got.
                ErrorController.showError(e)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterExpressCheckinRoomTypeViewHolder {
        val binding =
            AdapterExpressCheckinRoomTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListAdapterExpressCheckinRoomTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListAdapterExpressCheckinRoomTypeViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }
}
