/*
 * Two entries are the same album only when both dirType and directoryPath match, so one path under
 * two types counts as two albums. Contents are compared with ImageDirCache's own equals.
 */
package mars.nomad.com.l8_datamodel.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.l8_datamodel.db.ImageDirCache

/**
 * Albums are the same when type and path match, and unchanged when all fields match.
 */
class ImageDirCacheDiff : DiffUtil.ItemCallback<ImageDirCache>() {
    override fun areItemsTheSame(oldItem: ImageDirCache, newItem: ImageDirCache): Boolean =
        oldItem.dirType == newItem.dirType && oldItem.directoryPath == newItem.directoryPath

    override fun areContentsTheSame(oldItem: ImageDirCache, newItem: ImageDirCache): Boolean =
        oldItem == newItem
}
