/*
 * Shows SelectiveItem entries as tappable cards whose stroke, fill and text colours follow each
 * item's isSelected flag. The click listener is attached once per holder when it is created and
 * looks up its item only when tapped. bind only repaints the card. Changing the selection is left
 * to the onClickItem callback and to a newly submitted list.
 */
package com.torbezo.mars.express_checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterMusicRoomBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l4_dialog.datamodel.SelectiveItem
import mars.nomad.com.l4_dialog.diff.SelectiveItemDiff

class ListAdapterMusicRoom(private val onClickItem : (item: SelectiveItem) -> Unit = {}): ListAdapter<SelectiveItem, ListAdapterMusicRoom.ListAdapterMusicRoomViewHolder> (SelectiveItemDiff()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ListAdapterMusicRoomViewHolder{
        val binding = AdapterMusicRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ListAdapterMusicRoomViewHolder(binding)
        try {
            binding.cardViewRoot.setOnClickListener {
                try {
                    // bindingAdapterPosition is read on each tap, so the current item is used even
                    // after moves or diffs. When the holder is not bound the position is
                    // RecyclerView.NO_POSITION, getItem fails, and the catch reports it.
                    val item = getItem(holder.bindingAdapterPosition)
                    onClickItem(item)
                } catch (e: Exception){
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception){
            ErrorController.showError(e)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ListAdapterMusicRoomViewHolder, position: Int) {
        try {
            val item = getItem(position)
            holder.bind(item)
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    inner class ListAdapterMusicRoomViewHolder(private val binding: AdapterMusicRoomBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(item: SelectiveItem){

            try {

                binding.textViewTitle.text = item.menuName

                // A selected card is filled and outlined in colorResortPrimary with white text. An
                // unselected card gets a colorE3 stroke, a colorDividerF5F6F8 fill and black text.
                binding.cardViewRoot.strokeColor = ContextCompat.getColor(itemView.context,
                    if(item.isSelected) R.color.colorResortPrimary else R.color.colorE3)
                binding.cardViewRoot.setCardBackgroundColor(ContextCompat.getColor(itemView.context,
                    if(item.isSelected) R.color.colorResortPrimary else R.color.colorDividerF5F6F8))
                binding.textViewTitle.setTextColor(ContextCompat.getColor(itemView.context,
                    if(item.isSelected) R.color.colorWhite else R.color.colorBlack))

            }catch (e: Exception){
                ErrorController.showError(e)
            }
        }
    }

}
