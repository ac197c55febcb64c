/*
 * Wraps a drawable so it fills its bounds like a centre crop. Whenever the bounds are set, the
 * inner drawable's intrinsic size is scaled up until it covers the outer rect on both axes and is
 * centred on it. Drawing then clips away anything that falls outside the outer rect. Alpha, colour
 * filter and opacity pass straight through to the wrapped drawable.
 */
package co.kr.miredex.HanhwaResort.util.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("ALL")
public class CenterCropDrawable extends Drawable {
    public final Drawable wrappedDrawable;

    public CenterCropDrawable(@NonNull Drawable wrapped) {
        wrappedDrawable = wrapped;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Save and restore keep the clip from leaking into whatever the canvas draws next.
        canvas.save();
        canvas.clipRect(getBounds());
        wrappedDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable.getOpacity();
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        // Routes the Rect form through the four-int form so both forms apply the crop scaling.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        RectF wrappedRect = new RectF(
                0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight()
        );

        RectF currentRect = new RectF(left, top, right, bottom);

        Matrix matrix = new Matrix();
        // CENTER fits the outer rect inside the intrinsic rect with scale min(iw/w, ih/h);
        // inverting that gives scale max(w/iw, h/ih), the covering scale.
        matrix.setRectToRect(currentRect, wrappedRect, Matrix.ScaleToFit.CENTER);

        Matrix originalMatrix = new Matrix();
        matrix.invert(originalMatrix);
        // Example: 200x100 bounds and a 100x100 intrinsic size give scale 0.5 and a 25 offset, so
        // the inverse maps the intrinsic rect to (0,-50,200,150), clipped to 0..100 vertically
        // when drawn.
        originalMatrix.mapRect(wrappedRect);

        wrappedDrawable.setBounds(
                Math.round(wrappedRect.left),
                Math.round(wrappedRect.top),
                Math.round(wrappedRect.right),
                Math.round(wrappedRect.bottom)
        );
        // Stored last, so getBounds in draw returns the outer rect used as the clip.
        super.setBounds(left, top, right, bottom);
    }
}
