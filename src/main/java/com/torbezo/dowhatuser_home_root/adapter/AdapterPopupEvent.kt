/*
 * Shows popup events in a list with two row layouts: the view type read from each event picks
 * either an image row, sized as a square from the screen width, or a text row with a title and
 * contents. Taps on the image go to the onClick callback passed in, while text rows take no taps.
 * Errors while sizing or binding a row are logged through ErrorController and are not rethrown, so
 * the list keeps going.
 */
package com.torbezo.dowhatuser_home_root.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterPopupEventImageBinding
import com.torbezo.mars.dowhat2020.databinding.AdapterPopupEventTextBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil

import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView
import mars.nomad.com.l2_baseview.info.ViewConstants

class AdapterPopupEvent(
    context: Context,
    data: List<DbPopupEvent>,
    var onClick : (DbPopupEvent) -> Unit ) : NsBaseRecyclerView<RecyclerView.ViewHolder, DbPopupEvent>(context, data) {
    /**
     * An event whose viewType is null is shown as an image row.
     */
    override fun getItemViewType(position: Int): Int {
        val event = data[position]
        return event.viewType ?: DbPopupEvent.IMAGE_CONTENTS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val event = data[position]

            // Each holder class fills its own views; a holder of any other class is left unbound.
            if (holder is AdapterPopupEventImageViewHolder) {
                holder.bind(event)
            } else if (holder is AdapterPopupEventTextViewHolder) {
                holder.bind(event)
            }
        } catch (e : Exception) { ErrorController.showError(e) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // IMAGE_CONTENTS gives the image row, and every other view type, including values not
        // known here, falls through to the text row.
        if (viewType == DbPopupEvent.IMAGE_CONTENTS) { // Image
            val binding = AdapterPopupEventImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Image 크기 맞추기
            try {
                // Width is the screen width less 48dp, then 86% of that, and the height is set
                // equal to it so the image is square. For example, a 1080 px screen at 3x density
                // gives 1080 - 144 = 936 and 936 × 0.86 = 804 px. If this throws, the image keeps
                // its inflated height.
                val widthSub = SizeUtil.getDpToPixel(context, 48)
                val realWidth = (ViewConstants.SCREEN_WIDTH - widthSub)
                val imageWidth = (realWidth * 0.86).toInt()
                val imageHeight = imageWidth
                ViewConstants.changeHeight(imageHeight, binding.imageViewImage)
            } catch (e : Exception) { ErrorController.showError(e) }
            return AdapterPopupEventImageViewHolder(binding)
        } else {
            val binding = AdapterPopupEventTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdapterPopupEventTextViewHolder(binding)
        }
    }

    inner class AdapterPopupEventImageViewHolder(private val binding : AdapterPopupEventImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : DbPopupEvent) {
            try {
                UserImageLoader.setSingleImageFromList(binding.imageViewImage, item.event_path)

                // The listener is set again on each bind, so a recycled row reports the event it
                // now shows.
                binding.imageViewImage.setOnClickListener {
                    onClick(item)
                }
            } catch (e : Exception) { ErrorController.showError(e) }
        }
    }

    inner class AdapterPopupEventTextViewHolder(private val binding: AdapterPopupEventTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : DbPopupEvent) {
            try {
                binding.textViewTitle.text = item.title
                binding.textViewContents.text = item.contents
            } catch (e : Exception) { ErrorController.showError(e) }
        }
    }
}
