/*
 * Renders picker rows as text in a RecyclerView and restyles them when the selection moves. bind
 * shows the selected row in the primary color, bold, at 19sp, and any other row at 16sp in normal
 * weight. updateSelection flips the isSelected flags in the shared data list and notifies only the
 * rows it changes, so onBindViewHolder redraws them through bind.
 */
package mars.nomad.com.l2_baseview.picker.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.dowhat2020.databinding.AdapterDateTimePickerBinding
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView
import mars.nomad.com.l2_baseview.picker.datamodel.PickerObject

class AdapterDateTimePicker(mContext: Context,
                            data: MutableList<PickerObject>):
    NsBaseRecyclerView<AdapterDateTimePicker.AdapterDateTimePickerViewHolder, PickerObject>(mContext, data) {

    inner class AdapterDateTimePickerViewHolder(val binding: AdapterDateTimePickerBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PickerObject) {
            try {
                binding.textViewValue.text = item.value
                // Each branch sets color, typeface and size, because a recycled holder otherwise
                // keeps the style of the row it last showed.
                if(item.isSelected) {
                    binding.textViewValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimaryDoWhat))
                    binding.textViewValue.setTypeface(null, Typeface.BOLD)
                    binding.textViewValue.textSize = 19f
                } else {
                    binding.textViewValue.setTextColor(Color.parseColor(Nks.decrypt("TtJ2Z76RjfoHjE+g6M5cHA==")))
                    binding.textViewValue.setTypeface(null, Typeface.NORMAL)
                    binding.textViewValue.textSize = 16f
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterDateTimePickerViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = AdapterDateTimePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterDateTimePickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdapterDateTimePickerViewHolder, position: Int) {
        try {
            holder.bind(data[position])
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun updateSelection(position: Int) {
        try {
            for (obj in data) {
                val index = data.indexOf(obj)
                // Selecting 5 while 2 is selected sets row 5, clears row 2 and notifies only those
                // two rows; a position that matches no row clears every selection.
                if(index == position) {
                    obj.isSelected = true
                } else if(obj.isSelected) {
                    obj.isSelected = false
                } else {
                    // Rows that are neither the target nor selected are skipped, so they get no
                    // notifyItemChanged.
                    continue
                }
                notifyItemChanged(index)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
