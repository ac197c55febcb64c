/*
 * Wraps an AlertDialog built from a custom layout, with a transparent, title-less window and a
 * window animation, plus a separately supplied background view that is faded by a value animator.
 * create builds the dialog at once, and the exit and update factories add typefaces from the
 * application object. Callers chain the setters, must supply the background through setBg, and
 * call setHandler before show. Each button close or back-key close starts a fade-out, notifies the
 * listener and then dismisses or cancels the dialog; when the fade-out ends, clearReferences nulls
 * the view and dialog fields, after which show does nothing.
 */
package co.kr.miredex.HanhwaResort.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.R;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

public class SlideDialog {
  public interface OnListener {
    public void onClick();

    public void onClose();

    public void onBackKey();
  }

  public Activity activity;
  public AlertDialog.Builder builder;
  public AlertDialog dialog;


  public View contentView;
  public View background;
  public boolean useBackKey = false;
  public Button goButton;
  public Button closeButton;
  public ImageView exitImage = null;
  public String imageUrl = null;
  public boolean visibleButton = true;
  /**
   * The background fade that is running, kept so a new fade can cancel it.
   */
  private ValueAnimator aniBg;

  public static SlideDialog create(Activity activity, int styleId, int resId, int animId, int btnGo, int btnClose) {
    SlideDialog slideDialog = new SlideDialog();
    slideDialog.activity = activity;
    slideDialog.builder = new AlertDialog.Builder(activity, styleId);
    slideDialog.builder.setCancelable(false);  //다이얼로그 바깥 영역 터치 시 안바뀜

    // Inflated without a parent, so the layout root's own layout params are ignored and the
    // dialog's view becomes its container.
    slideDialog.contentView = activity.getLayoutInflater().inflate(resId, null);
    slideDialog.goButton = slideDialog.contentView.findViewById(btnGo);
    slideDialog.closeButton = slideDialog.contentView.findViewById(btnClose);
    slideDialog.builder.setView(slideDialog.contentView);
    slideDialog.dialog = slideDialog.builder.create();
    // Requested on the created dialog before it is first shown, which is when an AlertDialog
    // installs its content.
    slideDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //타이틀 바 없애기
    // Sets the enter and exit animation style for the dialog's window.
    slideDialog.dialog.getWindow().getAttributes().windowAnimations = animId;
    slideDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //배경 투명
    return slideDialog;
  }

  public static SlideDialog createMireDexExit(Activity activity) {
    SlideDialog slideDialog = SlideDialog.create(activity, R.style.FullDialog, R.layout.layout_alert_exit, R.style.DialogAnimation, R.id.btn_go, R.id.btn_close);
    // Also finds the image view that show fills from imageUrl, then sets the typefaces for the
    // message and the go button.
    slideDialog.exitImage = slideDialog.contentView.findViewById(R.id.exitImageView);

    TextView message = slideDialog.contentView.findViewById(R.id.txtRegular);
    message.setTypeface(App.getGlobalApplicationContext().getFontRegular());
    slideDialog.goButton.setTypeface(App.getGlobalApplicationContext().getFontBold());
    return slideDialog;
  }

  public static SlideDialog createMireDexUpdate(Activity activity) {
    // Here btn_update serves as the go button and btn_exit as the close button.
    SlideDialog slideDialog = SlideDialog.create(activity, R.style.FullDialog, R.layout.layout_alert_update, R.style.DialogAnimation, R.id.btn_update, R.id.btn_exit);

    TextView messageBig = slideDialog.contentView.findViewById(R.id.titleMedium);
    TextView messageSmall = slideDialog.contentView.findViewById(R.id.titleLight);
    messageBig.setTypeface(App.getGlobalApplicationContext().getFontMedium());
    messageSmall.setTypeface(App.getGlobalApplicationContext().getFontLight());
    slideDialog.goButton.setTypeface(App.getGlobalApplicationContext().getFontBold());
    slideDialog.closeButton.setTypeface(App.getGlobalApplicationContext().getFontBold());

    return slideDialog;
  }

  public static AlertDialog getDialog(SlideDialog self) {
    return self.dialog;
  }

  public static View getBackground(SlideDialog self) {
    return self.background;
  }

  public static void releaseViews(SlideDialog self) {
    self.clearReferences();
  }

  /**
   * Drops the activity, builder, dialog and view references, so this instance cannot be shown
   * again; imageUrl, the flags and aniBg are kept.
   */
  public final void clearReferences() {
    activity = null;
    builder = null;
    dialog = null;
    contentView = null;
    goButton = null;
    closeButton = null;
    exitImage = null;
    background = null;
  }

  // 배경 alpha 애니메이션, 숨김 완료 시 참조 해제
  public final void animateBackground(int duration, final boolean visible) {
    activity.getResources();

    // The fade starts from the current alpha, read before any running fade is cancelled, so a
    // reversed fade continues from where it stopped; the background must already be set through
    // setBg.
    final float from = getBackground(this).getAlpha();
    final float to = visible ? 1.0f : 0.0f;

    // Cancelling runs the previous animator's end callback, which removes its listeners.
    if (aniBg != null) aniBg.cancel();
    aniBg = ValueAnimator.ofFloat(from, to);
    aniBg.setDuration(duration);
    //뷰 시작지연시간
    aniBg.setStartDelay(100);

    aniBg.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        final float animatedValue = (float) animation.getAnimatedValue();
        getBackground(SlideDialog.this).setAlpha(animatedValue);
        Logger.d("SlideDialog aniBg  onAnimationUpdate = " + ", animatedValue=" + animatedValue);
      }
    });
    aniBg.addListener(new
                              AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                  animator.removeAllListeners();
                                  Logger.d("SlideDialog " + "aniBg " + "onAnimationEnd " + getBackground(SlideDialog.this).getAlpha());

                                  // Only a fade-out releases the references; a 300 ms close fade,
                                  // after its 100 ms delay, clears them about 400 ms after the
                                  // click.
                                  if (!visible)
                                    releaseViews(SlideDialog.this);
                                }
                              });
    aniBg.start();
  }

  public SlideDialog setBg(View background) {
    this.background = background;
    return this;
  }

  public void show() {
    // After clearReferences, dialog is null, so showing a released instance does nothing.
    if (dialog != null) {
      try {
        if (exitImage != null && imageUrl != null) {
          Glide.with(activity).load(imageUrl).into(exitImage);
        }
        // This only hides the button; nothing here makes it visible again.
        if (visibleButton == false) {
          goButton.setVisibility(View.GONE);
        }
        dialog.show();
        // The fade-in begins right after the dialog appears and runs for 400 ms after a 100 ms
        // delay, from the current alpha to 1.
        animateBackground(400, true);
        // Fullscreen is set on the decor view after show, once the window exists.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
      } catch (WindowManager.BadTokenException e) {
        Logger.e("SlideDialog: BadTokenException - " + e.getMessage());
      }
    }
  }

  public SlideDialog setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public SlideDialog setVisibleButton(boolean enable) {
    this.visibleButton = enable;
    return this;
  }

  public SlideDialog setUseBackKey(boolean b) {
    useBackKey = b;
    return this;
  }

  public SlideDialog setCancelable(boolean b) {
    builder.setCancelable(b);
    return this;
  }

  public SlideDialog setHandler(final OnListener listener) {
    // useBackKey is read at this point, so setUseBackKey(true) must come before this call; dialog
    // and both buttons must still be non-null.
    if (useBackKey) {
      dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
          // Only a non-cancelled Back key-up is handled: fade out, cancel the dialog, then notify;
          // every other key event is left to the dialog.
          if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && !event.isCanceled()) {
            fadeBackground(SlideDialog.this, 300, false);
            di.cancel();
            if (listener != null)
              listener.onBackKey();
            return true;
          } else
            return false;
        }
      });
    }
    goButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The fade-out starts first. The dialog is looked up again when the button is clicked and
        // is still set, because the release waits until the fade finishes.
        fadeBackground(SlideDialog.this, 300, false);
        if (listener != null)
          listener.onClick();
        getDialog(SlideDialog.this).dismiss();
      }
    });
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Same order as the go button: fade, onClose, then dismiss.
        fadeBackground(SlideDialog.this, 300, false);
        if (listener != null)
          listener.onClose();
        getDialog(SlideDialog.this).dismiss();
      }
    });
    return this;
  }

  /**
   * Static form of animateBackground, used by the click and key handlers.
   */
  public static void fadeBackground(SlideDialog self, int durationMillis, boolean visible) {
    self.animateBackground(durationMillis, visible);
  }
}
