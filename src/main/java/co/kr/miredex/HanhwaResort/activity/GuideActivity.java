/*
 * Onboarding pager. The number of pages equals the number of indicator views in the layout. That
 * count goes into GuideFragment.TOTAL_NUM before the adapter is attached, because getCount reads
 * it. Each page change updates the indicator images, and on the last page the skip button is
 * swapped for close. Skip and close both call finishGuide, which marks the guide as done. It then
 * routes to the web view if the terms were already accepted, and to AgreeActivity if not.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.fragment.GuideFragment;
import co.kr.miredex.HanhwaResort.util.ColorUtils;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class GuideActivity extends GuideBaseActivity {
    /**
     * Indicator ImageViews in layout order; index i stands for page i.
     */
    public ArrayList indicators;
    public LinearLayout indicatorContainer;
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public Button skipButton, closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false); // Edge-to-edge 활성
        setContentView(R.layout.activity_guide);

        skipButton = findViewById(R.id.btn_skip);
        closeButton = findViewById(R.id.btn_close);
        skipButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });

        indicators = new ArrayList();

        indicatorContainer = (LinearLayout)findViewById(R.id.indicator_container);
        // Every child is cast to ImageView, so a child of another type in indicator_container
        // throws ClassCastException.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView ivIndicator = (ImageView) indicatorContainer.getChildAt(i);
            indicators.add(ivIndicator);
        }

        // Must be set before setAdapter, because the adapter reports this value as its page count;
        // for example, four dots give four pages.
        GuideFragment.TOTAL_NUM = indicatorContainer.getChildCount();

        viewPager = findViewById(R.id.pager);
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) { }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageSelected(int arg0) {
                updateIndicators(arg0);
                Logger.d("Selected_Page = " + arg0);
            }
        });
        // Sets up page 0 explicitly, since the listener only reacts to later selections.
        updateIndicators(0);
        skipButton.setVisibility(View.VISIBLE);
        indicatorContainer.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
    }

    public final void finishGuide() {
        // Written before branching, so the guide counts as done on either path.
        GlobalUtil.setPref(GuideActivity.this, "PREF_GUIDE_DONE", true);
        // Defaults to false, so a user who never agreed is sent to the terms screen.
        if(GlobalUtil.getPrefBoolean(GuideActivity.this, "PREF_AGREE", false)) { // 약관 동의한 상태라면 웹뷰로 이동
            if(User.getInstance().isLogin()) {
                // 웹뷰실행
                CommandManager.getInstance().goToWebViewActivity(GuideActivity.this, UrlFactory.URL_MAIN);
            } else {
                // 로그인 페이지 실행
                CommandManager.getInstance().goToWebViewActivity(GuideActivity.this, UrlFactory.URL_LOGIN);
            }
            finish();
        } else { // 약관 동의 안 했으면 약관 보여주기.
            Intent intent = new Intent(GuideActivity.this, AgreeActivity.class);
            // SINGLE_TOP reuses an AgreeActivity already on top; the system animation is
            // suppressed and replaced by the fade below.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(0x00010000); // Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent);
            overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // On page 0 back does nothing, so the guide can only be left through skip or close.
        if(viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Example with four indicators: position 3 is the last page, so skip and the dots are hidden
     * and close is shown. The dot at index 3 gets the cylinder drawable and the others get the
     * cycle drawable.
     */
    public final void updateIndicators(int position){
        if(position == indicators.size()-1) {
            skipButton.setVisibility(View.INVISIBLE);
            indicatorContainer.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
            indicatorContainer.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < indicators.size(); i++) {
            ImageView ivIndicator = (ImageView)indicators.get(i);
            if(position == i){
                ivIndicator.setImageDrawable(ColorUtils.getDrawable(GuideActivity.this, R.drawable.ic_icon_indicator_cylinder));
            }
            else{
                ivIndicator.setImageDrawable(ColorUtils.getDrawable(GuideActivity.this, R.drawable.ic_icon_indicator_cycle));
            }
        }
    }

    /**
     * Builds one GuideFragment per position. The count comes from TOTAL_NUM, so pages and dots
     * always match.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return GuideFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return GuideFragment.TOTAL_NUM;
        }
    }
}
