/*
 * Shows a list of image directories, each row with its name and a local thumbnail, and passes a
 * tapped row's item to the constructor callback. Items arrive through submitList,
 * ImageDirCacheDiff decides which rows need rebinding, and onBindViewHolder hands each item to the
 * holder's bind.
 */
package mars.nomad.com.l3_imageloader_m.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.dowhat2020.databinding.AdapterCommonGalleryAlbum2020Binding
import com.torbezo.mars.nsdefaultprojectsettings.click.setSafeOnClickListener
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l3_imageloader_m.ImageLoader
import mars.nomad.com.l8_datamodel.db.ImageDirCache
import mars.nomad.com.l8_datamodel.diff.ImageDirCacheDiff

/**
 * The default callback does nothing, so rows ignore taps unless a handler is passed.
 */
class ListAdapterCommonGalleryAlbum (private val onClickItem : (ImageDirCache) -> Unit = {} ) :
    ListAdapter<ImageDirCache, ListAdapterCommonGalleryAlbum.ListAdapterCommonGalleryAlbumViewHolder> (ImageDirCacheDiff()) {

    override fun onBindViewHolder(holder: ListAdapterCommonGalleryAlbumViewHolder, position: Int) {
        // An exception while binding goes to ErrorController.showError instead of escaping the
        // layout pass.
        try {
            getItem(position).let {
                holder.bind(it)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterCommonGalleryAlbumViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = AdapterCommonGalleryAlbum2020Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListAdapterCommonGalleryAlbumViewHolder(binding)
    }

    inner class ListAdapterCommonGalleryAlbumViewHolder(
        val binding: AdapterCommonGalleryAlbum2020Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(gItem: ImageDirCache) {
            try {
                binding.textViewTitle.text = gItem.directoryName

                ImageLoader.loadLocalThumbImage(binding.imageViewThumbnail, itemView.context, gItem.titleImgPath)

                // The listener is reset on every bind, so a recycled holder reports the item it
                // now shows.
                binding.linearLayoutCell.setSafeOnClickListener {
                    onClickItem.invoke(gItem)
                }

            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }

    }

}
