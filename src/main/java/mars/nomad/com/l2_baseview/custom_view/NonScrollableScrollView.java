/*
 * ScrollView that ignores touch scrolling until setEnableScrolling(true) is called, since
 * enableScrolling starts false. Only the touch callbacks are gated, so scrolling driven from code
 * still goes through the normal ScrollView path.
 */
package mars.nomad.com.l2_baseview.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NonScrollableScrollView extends ScrollView {

    private boolean enableScrolling = false;

    public NonScrollableScrollView(Context context) {
        super(context);
    }

    public NonScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isEnableScrolling()){
            return super.onInterceptTouchEvent(ev);
        }else{
            // Not intercepting leaves every gesture to the child views, so taps on them keep
            // working while scrolling is off.
            return false;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isEnableScrolling()){
            return super.onTouchEvent(ev);
        }else{
            // Returning false declines the gesture, so it falls back to parent views instead of
            // being consumed here.
            return false;
        }

    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

}
