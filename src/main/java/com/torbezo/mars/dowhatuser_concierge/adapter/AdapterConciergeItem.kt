/*
 * Renders concierge service rows in a RecyclerView list and sends taps to per-type callbacks that
 * the caller supplies. ListAdapter holds the current list and uses Concierge2020Diff to compare
 * items. For each row, bind runs initView and then setEvent. initView sets the layout and leaves
 * textViewType.isClickable false when the row shows "DISABLE". setEvent reads that flag to block
 * taps. Items marked as ended sales (is_end_sales or tempEndSales equal to 1) get a separate look,
 * and taps on them are blocked on their own check.
 */
package com.torbezo.mars.dowhatuser_concierge.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterConciergeItemBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.gone
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a4_concierge_core.diff.Concierge2020Diff
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

/**
 * Every callback defaults to an empty lambda, so a caller only passes the handlers it needs.
 * myInfo is read only for the consecutive-stay check in initView.
 */
class AdapterConciergeItem(private val myInfo: CachedUserInfo,
                           val onClickPurchase:((Concierge2020)->Unit)={}, val onClickCleanUp:((Concierge2020)->Unit)={}, val onClickReserve:((Concierge2020)->Unit)={}, val onClickGreenCard:((Concierge2020)->Unit)={}, val onClickDND:((Concierge2020)->Unit)={}, val onClickImmediate:((Concierge2020)->Unit)={}, val onClickPlus:((Concierge2020)->Unit)={}, val onClickMinus:((Concierge2020)->Unit)={}):ListAdapter<Concierge2020, AdapterConciergeItem.AdapterConciergeItemViewHolder>(Concierge2020Diff()) {

    inner class AdapterConciergeItemViewHolder(val binding: AdapterConciergeItemBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Wires the row's click listeners for one item. It must run after initView, because the
         * main tap guard reads the clickable flag that initView sets.
         */
        private fun setEvent(item:Concierge2020){
            binding.frameLayoutCell.setSafeOnClickListener {
                try{
                    // Ended items ignore taps on the whole row, whatever their label says. The
                    // card and the label also land here through performClick.
                    if(item.is_end_sales == 1 || item.tempEndSales == 1){
                        return@setSafeOnClickListener
                    }
                    // This flag acts as state shared with initView. It is false only when the time
                    // or stay check there marked the row "DISABLE".
                    if(binding.textViewType.isClickable == false) return@setSafeOnClickListener
                    // Types not listed here do nothing. MAKEUP and TURNDOWN both go to
                    // onClickCleanUp.
                    when(item.concierge_type){
                        "PURCHASE" -> {
                            onClickPurchase.invoke(item)
                        }
                        "MAKEUP",
                        "TURNDOWN" -> {
                            onClickCleanUp.invoke(item)
                        }
                        "RESERVE" -> {
                            onClickReserve.invoke(item)
                        }
                        "GREENCARD" -> {
                            onClickGreenCard.invoke(item)
                        }
                        "DND" -> {
                            onClickDND.invoke(item)
                        }
                        "IMMEDIATE" -> {
                            onClickImmediate.invoke(item)
                        }
                        "BASIC" -> {
                            // A BASIC item without options has no row action. That item is ordered
                            // through the plus and minus buttons instead.
                            if(item.hasOption()){
                                onClickPurchase.invoke(item)
                            }
                        }
                    }

                }catch (e:Exception){
                    ErrorController.showError(e)
                }
            }

            // Taps on the type card are forwarded to frameLayoutCell, so they go through the same
            // guards and routing.
            binding.cardViewType.setSafeOnClickListener {
                binding.frameLayoutCell.performClick()
            }
            // The flag is saved before the listener is attached and restored afterward. This way
            // the value initView chose is what the guard reads, whatever attaching the listener
            // does to it.
            val typeClickable = binding.textViewType.isClickable
            binding.textViewType.setSafeOnClickListener {
                binding.frameLayoutCell.performClick()
            }
            binding.textViewType.isClickable = typeClickable

            // Plus and minus check only the ended-sales flags, not the "DISABLE" state.
            binding.frameLayoutPlus.setSafeOnClickListener {
                if(item.is_end_sales != 1 && item.tempEndSales != 1)
                onClickPlus(item)
            }
            binding.frameLayoutMinus.setSafeOnClickListener {
                if(item.is_end_sales != 1 && item.tempEndSales != 1)
                onClickMinus(item)
            }
        }

        /**
         * Both steps use the same item. An exception in either step is reported instead of being
         * thrown out of onBindViewHolder.
         */
        fun bind(item:Concierge2020){
            try {
                initView(item)
                setEvent(item)

            }catch (e:Exception){
                ErrorController.showError(e)
            }
        }

        @SuppressLint("SetTextI18n")
        fun initView(item:Concierge2020){
            try{
                binding.textViewItemName.text = item.concierge_name
                binding.textViewPrice.text = item.getUiPrice()
                val freeCnt = item.free_cnt

                // The free-count label appears only for priced items. For example, with free_cnt
                // 0, no night free count and price 500, the label stays hidden.
                binding.textViewDayLimitCnt.visible((freeCnt > 0 || item.hasNightFreeCount()) && item.price > 0)
                // A night free count takes priority over free_cnt when filling the "!@"
                // placeholder. For example, with free_cnt 2 and getNightFreeCount() 1, the text
                // uses 1.
                if(item.hasNightFreeCount()){
                    binding.textViewDayLimitCnt.text = LanguagePack.getText("myhotel_03_smart_order_01_list_07","!@개 무료").replace("!@", item.getNightFreeCount().toString())
                }else{
                    binding.textViewDayLimitCnt.text = LanguagePack.getText("myhotel_03_smart_order_01_list_07","!@개 무료").replace("!@", freeCnt.toString())
                }
                binding.textViewCount.text = (item.count).toString()
                // The count shows as black when above zero and as colorA1 when it is zero.
                binding.textViewCount.setTextColor(ContextCompat.getColor(itemView.context, if(item.count > 0) R.color.colorBlack else R.color.colorA1))


                // Row views are recycled, so every bind first resets what a previous item may have
                // changed. Each type-specific block and the later checks then change only what
                // they need.
                binding.linearLayoutCart.visible()
                binding.cardViewType.gone()
                binding.cardViewRoot.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorWhite))
                binding.textViewExclude.gone()
                binding.linearLayoutItemPriceInfo.visible()
                binding.textViewType.isClickable = true

                // Booking-like types swap the cart controls for the type card. PURCHASE and BASIC
                // show the card ("option select") only when the item has options, and otherwise
                // keep the cart.
                when(item.concierge_type){
                    "MAKEUP",
                    "TURNDOWN",
                        "RESERVE" -> {
                            binding.linearLayoutCart.gone()
                            binding.cardViewType.visible()
                            binding.textViewType.text = "BOOKING"
                        }
                    "IMMEDIATE" -> {
                        binding.linearLayoutCart.gone()
                        binding.cardViewType.visible()
                        binding.textViewType.text = "REQUEST"
                        // Whether the price info stays visible depends on
                        // DoWhatUserConstants.isYeosu.
                        binding.linearLayoutItemPriceInfo.visibility(!DoWhatUserConstants.isYeosu)
                    }
                    "DND" -> {
                        binding.linearLayoutCart.gone()
                        binding.cardViewType.visible()
                        // The DND label toggles on the item's current isDND state.
                        binding.textViewType.text = if(item.isDND) "CANCEL" else "REQUEST"
                    }
                    "GREENCARD" -> {
                        binding.linearLayoutCart.gone()
                        binding.cardViewType.visible()
                        binding.textViewType.text = "SETTING"
                        binding.textViewPrice.text = "SERVICE"
                    }
                    "PURCHASE",
                    "BASIC" -> {
                        val hasOption = item.hasOption()
                        binding.linearLayoutCart.visible(hasOption == false)
                        binding.cardViewType.visible(hasOption)
                        binding.textViewType.text = LanguagePack.getText("myhotel_03_smart_order_01_list_13","옵션선택")
                    }
                }

                // Reservations stay orderable outside the order time window
                if((!item.isValidOrderTime() || (item.exceed_one_day == 1 && myInfo.isConsecutiveStay2 == false)) && item.concierge_type != "RESERVE"){
                    // This branch also runs when exceed_one_day is 1 and the guest's
                    // isConsecutiveStay2 is false, even if the order time is valid. Setting the
                    // label's clickable flag to false here is what later blocks the row tap in
                    // setEvent.
                    binding.linearLayoutCart.gone()
                    binding.cardViewType.visible()
                    binding.textViewType.text = "DISABLE"
                    binding.textViewType.isClickable = false
                }

                // The color is chosen by comparing the label text, so this must follow the time
                // and stay check. It also comes before the ended-sales block, which overrides both
                // card colors.
                binding.cardViewType.setCardBackgroundColor(ContextCompat.getColor(itemView.context, if(binding.textViewType.text == "DISABLE") R.color.colorMatieC8C9CB else R.color.colorMatiePrimary))

                // Ended sales override every earlier label and color. The row stays clickable
                // here, but the first check in the tap listener still blocks it.
                if(item.is_end_sales == 1 || item.tempEndSales == 1){
                    binding.linearLayoutCart.gone()
                    binding.textViewExclude.visible()
                    binding.cardViewType.visible()
                    binding.cardViewRoot.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorMatieC8C9CB))
                    binding.cardViewType.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorPrimaryDoWhat))
                    binding.textViewType.text = "DISABLE"
                }

            }catch (e:Exception){
                ErrorController.showError(e)
            }
        }
    }
    init {
        // Stable ids come from getItemId, so each concierge_seq in one list must be unique.
        setHasStableIds(true)
    }
    override fun onBindViewHolder(holder: AdapterConciergeItemViewHolder, position: Int) {
        try{
            // getItem returns the item at this position in the list most recently submitted to the
            // adapter.
            holder.bind(getItem(position))
        }catch (e:Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterConciergeItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return AdapterConciergeItemViewHolder(AdapterConciergeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemId(position: Int): Long {
        // The item's concierge_seq, converted to Long, serves as the stable id that
        // setHasStableIds relies on.
        return getItem(position).concierge_seq.toLong()
    }
}
