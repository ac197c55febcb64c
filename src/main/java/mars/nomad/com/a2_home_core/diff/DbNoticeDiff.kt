/*
 * Lets DiffUtil pair old and new DbNotice2020 entries by notice_seq and decide, with equals(),
 * whether a paired entry's content changed.
 */
package mars.nomad.com.a2_home_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a2_home_core.db.DbNotice2020

class DbNoticeDiff : DiffUtil.ItemCallback<DbNotice2020>() {

    override fun areItemsTheSame(oldItem: DbNotice2020, newItem: DbNotice2020): Boolean {
        // A shared notice_seq marks the same notice, even when other fields differ.
        return oldItem.notice_seq == newItem.notice_seq
    }

    override fun areContentsTheSame(oldItem: DbNotice2020, newItem: DbNotice2020): Boolean {
        return oldItem == newItem
    }
}
