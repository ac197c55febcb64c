/*
 * TextView that can draw an outline around its glyphs by painting the text twice per frame: first
 * as a stroke in the outline color, then as a normal fill on top. The outline settings come only
 * from XML attributes, so the one-argument constructor leaves the outline off.
 */
package mars.nomad.com.l2_baseview.custom_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torbezo.mars.dowhat2020.R;

public class OutlineTextView extends AppCompatTextView {

    private boolean hasStroke = false;
    private float mStrokeWidth = 0.0f;

    private int mStrokeColor;


    public OutlineTextView(Context context) {
        super(context);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView);
        hasStroke = a.getBoolean(R.styleable.OutlineTextView_textStroke, false);
        mStrokeWidth = a.getFloat(R.styleable.OutlineTextView_textStrokeWidth, 7.0f);
        // When the attributes are absent the stroke width defaults to 7.0 and the stroke color to
        // -1.
        mStrokeColor = a.getColor(R.styleable.OutlineTextView_textStrokeColor, -1);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (hasStroke) {
            // The whole ColorStateList is kept, not one color, so pressed, disabled and other
            // state colors survive the swap.
            ColorStateList states = getTextColors();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(mStrokeWidth);
            setTextColor(mStrokeColor);
            super.onDraw(canvas);

            //setting 복구
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(states);
        }
        // This pass runs after the stroke pass so the fill covers the inner half of the stroke,
        // leaving only the outer edge visible.
        super.onDraw(canvas);
    }


}
