/*
 * Shows a list of items of any type T, turning each into text through onBind and rendering that
 * text as compact HTML in the row's text view. A tap on the text reports the item through
 * selectionCallback. The list itself is handed to NsBaseRecyclerView, which the adapter reads back
 * as this.data. onCreateViewHolder inflates the shared row binding, and onBindViewHolder fills it.
 */
package mars.nomad.com.l4_dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterCommonGenericBottomSheetBinding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView

class AdapterCommonGenericBottomSheet<T>(
    mContext: Context,
    data: List<T>,
    private val onBind: (T) -> String,
    private val selectionCallback: (T) -> Unit,
    private val mDecorator: (TextView, T) -> Unit = { _, _ ->

    }
) :
    NsBaseRecyclerView<AdapterCommonGenericBottomSheet<T>.AdapterCommonGenericDialogViewHolder, T>(
        mContext,
        data
    ) {
    override fun onBindViewHolder(
        holder: AdapterCommonGenericDialogViewHolder,
        position: Int
    ) {
        // If any step fails, such as onBind throwing, the error goes to ErrorController instead of
        // escaping, and the later steps for that row are skipped.
        try {
            val data = this.data[position]
            holder.binding.textViewMenu.text = HtmlCompat.fromHtml(
                onBind(data),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // The decorator runs after the text is set, so it can change styling or text that came
            // from onBind. The default does nothing.
            mDecorator(holder.binding.textViewMenu, data)
            // The listener captures the item bound right now, and each rebind of a recycled row
            // replaces it.
            holder.binding.textViewMenu.setSafeOnClickListener {
                selectionCallback(data)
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
