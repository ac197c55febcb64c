/*
 * Lets a user reorder a list by dragging rows up or down, with swiping turned off. Each drag step
 * passes the from and to adapter positions to the adapter's swap and reports the move as accepted.
 */
package mars.nomad.com.l2_baseview.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mars.nomad.com.l2_baseview.base_view.NsBaseRecyclerView

class SwapTouchHelper(var adapter: NsBaseRecyclerView<RecyclerView.ViewHolder, Any>) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        adapter.swap(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
