/*
 * Shows SelectiveItem rows as a single-choice list. Each row's card gets one background color when
 * the item's isSelected is true and another when it is false. Tapping an unselected row marks it
 * selected, clears the flag on the others, redraws every row and then calls selectionCallback. The
 * selection state lives only in the items' isSelected flags, which are changed in place in the
 * list held by NsBaseRecyclerView. It uses the same row binding as
 * AdapterCommonGenericBottomSheet.
 */
package mars.nomad.com.l4_dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterCommonGenericBottomSheetBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView
import mars.nomad.com.l4_dialog.datamodel.SelectiveItem

class AdapterCommonGenericSelectiveBottomSheet constructor(
    mContext: Context,
    data: List<SelectiveItem>,
    private val selectionCallback: (SelectiveItem) -> Unit,
) : NsBaseRecyclerView<
        AdapterCommonGenericSelectiveBottomSheet.AdapterCommonGenericDialogViewHolder,
        SelectiveItem>(
    mContext,
    data
) {
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: AdapterCommonGenericDialogViewHolder,
        position: Int
    ) {
        try {
            val data = this.data[position]
            holder.binding.textViewMenu.text = data.menuName

            // The color is picked again on every bind, so a data-set refresh repaints each row to
            // match its current flag.
            if (data.isSelected) {
                holder.binding.cardViewRoot.setCardBackgroundColor(
                    Color.parseColor(Nks.decrypt("lOY4s9W+Gdl6Vtx9caFqOw=="))
                )
            } else {
                holder.binding.cardViewRoot.setCardBackgroundColor(
                    Color.parseColor(Nks.decrypt("iOvLZFDSWjTqiwch5OSIwQ=="))
                )
            }

            holder.binding.textViewMenu.setSafeOnClickListener {
                // Tapping a row that is already selected does nothing and does not fire the
                // callback.
                if (!data.isSelected) {
                    try {
                        this.data.forEach {
                            // Rows are matched by menuName, not by identity, so items that share a
                            // name all become selected together. For example, two rows named "A"
                            // would both turn selected.
                            if (it.menuName == data.menuName) {
                                it.isSelected = true
                            } else if (it.isSelected) {
                                it.isSelected = false
                            }
                        }
                        // A full refresh is needed because the row selected before may be anywhere
                        // in the list and must be repainted too.
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                    }
                    // This call sits outside the inner try, so it still runs if updating the flags
                    // threw.
                    selectionCallback(data)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterCommonGenericDialogViewHolder {
        return AdapterCommonGenericDialogViewHolder(
            AdapterCommonGenericBottomSheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AdapterCommonGenericDialogViewHolder(val binding: AdapterCommonGenericBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root)
}
