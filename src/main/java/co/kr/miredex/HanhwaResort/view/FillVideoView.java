/*
 * A VideoView whose measured size is always the full default display, so the video surface covers
 * the whole screen instead of following the video's aspect ratio.
 */
package co.kr.miredex.HanhwaResort.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.VideoView;

// Video 전체 화면 크롭
public class FillVideoView extends VideoView {
  public FillVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's measure specs are ignored and super.onMeasure is never called; the size comes
    // from the display in pixels, so the view can extend past its parent's bounds.
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    setMeasuredDimension(display.getWidth(), display.getHeight());
  }
}
