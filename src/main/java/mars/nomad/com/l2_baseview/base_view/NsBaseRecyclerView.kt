/*
 * A base RecyclerView adapter that keeps its items in a list it never edits in place. For each
 * change, it builds a modified copy, assigns that copy to data, and then sends the matching
 * item-level or whole-list notification. Subclasses supply view holder creation and binding, and
 * the item count always follows data. Each mutator catches its own exceptions and passes them to
 * ErrorController.showError. A bad index therefore leaves data unchanged and sends no
 * notification, because the copy is assigned only after the change succeeds.
 */
package mars.nomad.com.l2_baseview.base_view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.util.Collections

@SuppressLint("NotifyDataSetChanged")
abstract class NsBaseRecyclerView <VH: RecyclerView.ViewHolder, T> (
    var mContext: Context,
    var data: List<T> = arrayListOf(),
): RecyclerView.Adapter<VH>(){

    // item count
    override fun getItemCount(): Int {
        return data.size
    }

    // item swap
    fun swap(firstPosition: Int, secondPosition: Int) {
        try {
            val list = data.toMutableList()
            Collections.swap(list, firstPosition, secondPosition)
            data = list
            notifyItemMoved(firstPosition, secondPosition)
            // notifyItemMoved(first, second) moves one row and shifts the rows between by one, so
            // a non-adjacent swap needs a second move to put the displaced item back. Example:
            // swap(1, 4) on A B C D E gives A E C D B. The first move shows A C D E B, then from =
            // 3, and moving 3 to 1 shows A E C D B.
            if (Math.abs(firstPosition - secondPosition) > 1) {
                val from = if (firstPosition < secondPosition) secondPosition - 1 else secondPosition + 1
                notifyItemMoved(from, firstPosition)
            }
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    // replace data
    fun replaceAll(items: List<T>) {
        try {
            this.data = items
            notifyDataSetChanged()
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    // item add
    open fun add(item: T) {
        try {
            val list = data.toMutableList()
                list.add(item)
                data = list.toList()
            // The item is appended, so the notified position is the end.
            notifyItemInserted(data.size - 1)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    fun add(position: Int, item: T) {
        try {
            val list = data.toMutableList()
                list.add(position, item)
                data = list.toList()
            // Notifies at the position the item was inserted at.
            notifyItemInserted(position)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    open fun addLast(item: T) {
        try {
            val list = data.toMutableList()
            list.add(item)
            data = list.toList()
            notifyItemInserted(data.size - 1)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    // items add
    open fun addAll(list: List<T>) {
        try {
            val prevSize = data.size
            val newList = data.toMutableList()
            newList.addAll(list)
            data = newList.toList()
            // The range starts at the old size, where the appended items begin.
            notifyItemRangeInserted(prevSize, list.size)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllNotifyAll(list: List<T>) {
        try {
            val prevSize = data.size
            val newList = data.toMutableList()
            newList.addAll(list)
            data = newList.toList()
            // This does the same append as addAll, but redraws every row instead of announcing the
            // inserted range.
            notifyDataSetChanged()
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    fun addAll(position: Int, list: List<T>) {
        try {
            val newList = data.toMutableList()
            newList.addAll(position, list)
            data = newList.toList()
            notifyItemRangeInserted(position, list.size)
        } catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    // item remove
    open fun removeAt(position: Int) {
        try {
            val list = data.toMutableList()
            list.removeAt(position)
            data = list
            notifyItemRemoved(position)
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    fun remove(predicate: (T) -> Boolean) {
        try {
            // This local copy shadows the property, so the property is written through this.data
            // below.
            val data = data.toMutableList()
            var removeIndex = -1
            // Only one item is removed: the last element the predicate accepts. Its position comes
            // from indexOf, which for equal elements gives the first occurrence's index.
            for (i in data) {
                val index = data.indexOf(i)
                if (predicate(i)) removeIndex = index
            }
            if (removeIndex != -1) {
                data.removeAt(removeIndex)
                this.data = data.toList()
                notifyItemRemoved(removeIndex)
            }

        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    fun remove(item: T, predicate: (T) -> Boolean) {
        try {
            val list = data.toMutableList()
                // Removes every match, then refreshes the whole list.
                list.removeAll(predicate)
            data = list.toList()
            notifyDataSetChanged()
            // item appears only in this log message; the predicate alone decides what is removed.
            ErrorController.showMessage("[NsBaseRecyclerView remove] : $item")

        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    // clear
    fun clear() {
        try {
            val list = data.toMutableList()
            list.clear()
            this.data = list
            notifyDataSetChanged()
        }catch (e: Exception){
            ErrorController.showError(e)
        }
    }

    // context
    fun getContext(): Context {
        return mContext
    }

    /** The same as getContext(), for callers that read it as a property. */
    val context: Context
        /**
         * The JvmName keeps this getter from clashing with the getContext() function, which would
         * otherwise have the same JVM signature.
         */
        @JvmName("contextValue")
        get() = mContext
}
