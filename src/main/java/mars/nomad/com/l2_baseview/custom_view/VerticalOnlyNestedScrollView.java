/*
 * NestedScrollView that follows drags only when they move more vertically than horizontally.
 * Mostly sideways moves are swallowed, so they neither scroll this view nor reach its parent.
 */
package mars.nomad.com.l2_baseview.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VerticalOnlyNestedScrollView extends NestedScrollView {

    private static final String TAG = "VOnlyNestedScrollView";

    public VerticalOnlyNestedScrollView(Context context) {
        super(context);
    }

    public VerticalOnlyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public VerticalOnlyNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = true;

        /* 한손가락으로
         * 터치하여 화면이동시 상하로만 이동되게 한다. */
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN always reaches super so the scroller records where the drag starts.
            returnValue = super.onTouchEvent(event);
        } else {
            if (event.getHistorySize() > 0) {
                // Index 0 is the oldest sample batched into this event, so the delta spans
                // everything since the previous delivery; from (100,200) to (130,205) gives moveX
                // 30 and moveY 5, and the event is swallowed.
                final float currentX = event.getHistoricalX(0);
                final float currentY = event.getHistoricalY(0);
                // 지금 이동 사이즈
                final float moveY = event.getY() - currentY;
                final float moveX = event.getX() - currentX;



                // 상하로 이동하는 거리가 좌우로 이동하는 거리보다 길면
                if (Math.abs(moveY) > Math.abs(moveX)) {
                    returnValue = super.onTouchEvent(event);
                } else {
                    // Returning true claims the event without scrolling; equal distances also land
                    // here because the comparison is strict.
                    returnValue = true;
                }
            } else {
                // An event with no batched samples cannot be judged, so it is passed to super
                // unchanged.
                returnValue = super.onTouchEvent(event);
            }
        }
        return returnValue;

    }

}
