/*
 * Top-activity tracking for the guide, built on FragmentActivity. It registers on resume and
 * clears on pause and destroy, but only when App still points at this instance.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import co.kr.miredex.HanhwaResort.App;

public class GuideBaseActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        App.setTopActivity(this);
    }

    private void clearTopActivity() {
        if (GuideBaseActivity.this.equals(App.getTopActivity())) {
            App.setTopActivity(null);
        }
    }

    @Override
    public void onPause() {
        clearTopActivity();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        clearTopActivity();
        super.onDestroy();
    }
}
