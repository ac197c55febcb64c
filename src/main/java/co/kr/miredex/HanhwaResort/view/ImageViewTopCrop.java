/*
 * Scales its drawable evenly so the image width matches the view width, anchored at the top-left,
 * so a taller image is cut off at the bottom. The matrix is rebuilt each time the frame is set,
 * and every constructor switches to MATRIX scaling so the image matrix takes effect.
 */
package co.kr.miredex.HanhwaResort.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView에 image를 보여줄때 좌우만 채우고 상하는 이미지의 상단부분만 잘라서 보여준다.
 */
public class ImageViewTopCrop extends AppCompatImageView {
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // During the layout pass, getWidth() still reports the old frame when setFrame computes
        // the scale; calling setFrame again afterwards recomputes it with the new width.
        setFrame(l, t, r, b);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) return super.setFrame(l, t, r, b);
        Matrix matrix = getImageMatrix();
        float width = (float) getWidth();
        // Example: a 1080 px wide view and a 540×1200 image give a ratio of 2.0, so the image is
        // drawn at 1080×2400 from the top, and a 1920 px tall view shows the top 1920 px.
        float scaleRatio = width / getDrawable().getIntrinsicWidth();
        matrix.setScale(scaleRatio, scaleRatio, 0, 0);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }

    public ImageViewTopCrop(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public ImageViewTopCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public ImageViewTopCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ImageView.ScaleType.MATRIX);
    }
}
