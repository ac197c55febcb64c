/*
 * Lets DiffUtil match old and new DbCongest entries by congest_seq, then decide whether a matched
 * entry needs rebinding.
 */
package mars.nomad.com.a2_home_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a2_home_core.db.DbCongest

class DbCongestDiff : DiffUtil.ItemCallback<DbCongest>() {

    override fun areItemsTheSame(oldItem: DbCongest, newItem: DbCongest): Boolean {
        return oldItem.congest_seq == newItem.congest_seq
    }

    override fun areContentsTheSame(oldItem: DbCongest, newItem: DbCongest): Boolean {
        // DiffUtil calls this only for pairs matched above; it compares them with equals().
        return oldItem == newItem
    }
}
