/*
 * Shows a list of strings in a RecyclerView, one photo view per row, by handing each string to
 * UserImageLoader. The base class holds the data list. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder passes the string at the position to the holder's bind. Exceptions from
 * binding or loading go to ErrorController and are not thrown out of the adapter.
 */
package mars.nomad.com.dowhatuser_common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbezo.mars.dowhat2020.databinding.AdapterImageViewerBinding
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.dowhatuser_common.image.UserImageLoader
import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView

class AdapterImageViewer(mContext: Context, data: List<String>) : NsBaseRecyclerView<AdapterImageViewer.AdapterImageViewerViewHolder, String>(mContext, data) {
    override fun onBindViewHolder(holder: AdapterImageViewerViewHolder, position: Int) {
        try {
            holder.bind(data[position])
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterImageViewerViewHolder {
        // The parent is passed only for layout params; attachToParent is false because
        // RecyclerView adds the row itself.
        val binding = AdapterImageViewerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterImageViewerViewHolder(binding)
    }

    inner class AdapterImageViewerViewHolder(val binding: AdapterImageViewerBinding)
        :RecyclerView.ViewHolder(binding.root){
        fun bind(item: String){
            try {
                // The loader is given the raw string unchanged.
                UserImageLoader.loadImage(binding.photoView, item)
            }catch (e: Exception){
                ErrorController.showError(e)
            }
        }
    }
}
