/*
 * Shows image tiles three per row, where an empty string in the list stands for an "add photo"
 * tile and any other entry is loaded as a thumbnail. onCreateViewHolder sizes each tile as a
 * square from the screen width. bind picks the tile type: the add tile hands taps to onClickAdd,
 * and a thumbnail asks for confirmation on long press or on its delete icon. A confirmed delete
 * swaps data for a new list without that entry and then announces the removal at the old index.
 */
package com.torbezo.dowhatuser_checkout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterCheckoutConditionImageBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.cpy
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView
import mars.nomad.com.l2_baseview.info.ViewConstants
import mars.nomad.com.l3_imageloader_m.ImageLoader

class AdapterCheckoutConditionImage(context: Context, data: MutableList<String>, var onClickAdd: ((String) -> Unit)) : NsBaseRecyclerView<AdapterCheckoutConditionImage.AdapterCheckoutConditionImageViewHolder, String>(context, data) {
    inner class AdapterCheckoutConditionImageViewHolder(private val binding: AdapterCheckoutConditionImageBinding): RecyclerView.ViewHolder(binding.root) {

        fun deleteImage(item: String) {
            try {
                DialogAlertChoice(context, LanguagePack.getText("myhotel_14_lost_and_found_03_report_05", "사진을 삭제하시겠습니까?"), {
                    try {
                        // indexOf finds the first equal entry, so with duplicate strings the first
                        // one is removed. If the item is no longer present it returns -1, and
                        // removeAt then throws into the catch below.
                        val indexDelete = this@AdapterCheckoutConditionImage.data.indexOf(item)
                        // toMutableList yields a new list, so the removal happens on that list and
                        // the result is assigned back to data.
                        val removed = this@AdapterCheckoutConditionImage.data.cpy { it }.toMutableList()
                        removed.removeAt(indexDelete)
                        this@AdapterCheckoutConditionImage.data = removed
                        // Only the removed position is announced, so RecyclerView animates just
                        // that tile out.
                        this@AdapterCheckoutConditionImage.notifyItemRemoved(indexDelete)
                    } catch (error: Exception) {
                        ErrorController.showError(error)
                    }
                }).show()
            } catch (error: Exception) {
                ErrorController.showError(error)
            }

        }

        fun bind(item: String) {
            try {
                (binding.frameLayoutRoot.layoutParams as RecyclerView.LayoutParams).apply {
                    // Tiles at positions 0, 3, 6 start a row and get no left margin. Positions
                    // such as 1, 2 and 4 get a 4dp gap.
                    leftMargin = if (this@AdapterCheckoutConditionImageViewHolder.bindingAdapterPosition % 3 == 0) 0 else SizeUtil.getDpToPixel(this@AdapterCheckoutConditionImage.context, 4)
                }
                if (item.isEmpty()) {
                    // Clearing any pending Glide load keeps a recycled holder that last showed a
                    // thumbnail from later drawing over the camera icon.
                    Glide.with(this@AdapterCheckoutConditionImage.context).clear(binding.imageViewImage)
                    binding.imageViewImage.setImageResource(R.drawable.btn_cam_13)
                    // Consuming long presses here replaces the delete listener that a recycled
                    // view may still carry from an earlier thumbnail bind.
                    binding.imageViewImage.setOnLongClickListener { true }
                    binding.imageViewImage.setSafeOnClickListener {
                        onClickAdd.invoke(item)
                    }
                } else {
                    ImageLoader.loadLocalThumbImage(binding.imageViewImage, context, item, true)
                    binding.imageViewImage.setOnLongClickListener {
                        deleteImage(item)
                        true
                    }
                    binding.imageViewDelete.setSafeOnClickListener {
                        deleteImage(item)
                    }
                    // Resetting the click listener drops the onClickAdd handler that a recycled
                    // add tile would otherwise keep.
                    binding.imageViewImage.setSafeOnClickListener {
                        // no action on tapping an existing image
                    }
                }
            } catch (error: Exception) {
                ErrorController.showError(error)
            }
        }
    }

    override fun onBindViewHolder(holder: AdapterCheckoutConditionImageViewHolder, position: Int) {
        try {
            holder.bind(data[position])
        } catch (error: Exception) {
            ErrorController.showError(error)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterCheckoutConditionImageViewHolder {
        val binding = AdapterCheckoutConditionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        try {
            // For example, a 1080px screen minus 65dp at density 3 (195px) gives w = 885, so width
            // = 295. also returns width unchanged, so the tile becomes 295 by 295.
            val w = ViewConstants.SCREEN_WIDTH-SizeUtil.getDpToPixel(context, 65)
            val width = (w/3.0).toInt()
            val changedWidth = width.also { ViewConstants.changeWidth(it, binding.frameLayoutRoot) }
            ViewConstants.changeHeight(changedWidth, binding.frameLayoutRoot)
        } catch (error: Exception) {
            ErrorController.showError(error)
        }
        // The binding is inflated outside the try, so a holder is returned even when sizing fails.
        return AdapterCheckoutConditionImageViewHolder(binding)
    }
}
