/*
 * Listens to a RecyclerView's scroll state. When the state turns idle, it asks snapHelper which
 * view it snapped to and turns that view into a position. snapPosition keeps the last reported
 * position, starting at NO_POSITION, so the first settled position is reported and repeats of the
 * same position are dropped.
 */
package mars.nomad.com.l2_baseview.scroller

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the adapter position that snapHelper settles on, each time it changes, once the list
 * stops scrolling.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener?
) : RecyclerView.OnScrollListener() {

    enum class Behavior { NOTIFY_ON_SCROLL_STATE_IDLE }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When there is no layout manager or no snap view, as with an empty list, the check
            // ends and snapPosition is left unchanged.
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView = snapHelper.findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(snapView)
            if (position != snapPosition) {
                snapPosition = position
                onSnapPositionChangeListener?.onSnapPositionChange(position)
            }
        }
    }
}
