/*
 * RecyclerView whose height is capped at 152 dp by rewriting the height spec before measuring.
 */
package mars.nomad.com.l2_baseview.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil;

public class NsMaxSizeRecyclerView extends RecyclerView {
    public NsMaxSizeRecyclerView(Context context) {
        super(context);
    }

    public NsMaxSizeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NsMaxSizeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int mh = SizeUtil.INSTANCE.getDpToPixel(getContext(), 152);
        // The parent's spec is discarded for AT_MOST, so shorter content wraps and taller content
        // is held to the cap and scrolls; with a 304 px cap, 100 px of items measure 100 px and
        // 500 px measure 304.
        heightSpec = MeasureSpec.makeMeasureSpec(mh, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
