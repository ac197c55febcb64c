/*
 * A full-screen translucent dialog that shows a SwipeRefreshLayout spinner at half the display
 * height as a loading indicator. Showing it starts the spinner and turns off the swipe gesture.
 * Hiding, cancelling and dismissing all end in dismiss, which stops the spinner, empties its
 * parent and drops the reference, so a dismissed instance no longer shows a spinner.
 */
package co.kr.miredex.HanhwaResort.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.util.LogManager;

/**
 * 사용자에게 로딩 진행을 나타내는 prograss bar 표시.
 */

public class LoadingBarProgressDialog extends Dialog {

	public SwipeRefreshLayout refreshLayout;
	public Context context;
	
	public LoadingBarProgressDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		setCancelable(true);
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				LogManager.d("onCancel");
				hide();
			}
		});
		setContentView(R.layout.common_loading_bar_progress_dialog);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.loader);
		// The constructor casts its context to Activity, so it must be given an Activity.
		adjustProgressOffset((Activity)context);
	}


	/**
	 * progress bar의 위치 조정.
	 */
	public final void adjustProgressOffset(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		
		int height = size.y / 2;
		LogManager.d("height=" + size.y);
		// The same value is used as both start and end offset, which puts the spinner at the
		// vertical middle; for example, a 1920 px display gives 960.
		refreshLayout.setProgressViewOffset(false, height, height);
	}


	@Override
	public void dismiss() {
		// super.hide() is called rather than this.hide(), because the override calls dismiss and
		// would run this method again.
		if ( isShowing() )
			super.hide();
		if (null != refreshLayout) {
			refreshLayout.setRefreshing(false);
			// The spinner's parent must be a RelativeLayout. After this, show() skips the spinner
			// because refreshLayout is null.
			RelativeLayout pRel = (RelativeLayout)refreshLayout.getParent();
			pRel.removeAllViews();
			refreshLayout = null;
		}
		super.dismiss();
		System.gc();
	}


	@Override
	public void hide() {
		if ( !isShowing() )
			return;
		super.hide();
		// Hiding becomes a full dismiss, so this dialog cannot be hidden and shown again later.
		dismiss();
	}

	@Override
	public void show() {
		if ( isShowing() )
			return;
		super.show();
		if ( null != refreshLayout ){
			// The offset is recomputed on every show so a changed display size is picked up.
			adjustProgressOffset(context);
			refreshLayout.setRefreshing(true);
			refreshLayout.setEnabled(false);
		}
	}


}
