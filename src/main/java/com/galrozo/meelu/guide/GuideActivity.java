/*
 * Shows a three-page onboarding pager and hands off to the main screen. initData builds the pages,
 * binds them through GuidePageAdapter and keeps currentPage in step with the pager through a
 * page-selected callback. onNextClick either advances the pager or, past the last page, clears the
 * first-use flag, opens MainActivity and finishes. currentPage is shared by the swipe callback and
 * the button path, so both move from the same index.
 */
package com.galrozo.meelu.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.GuideBinding;
import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.base.BaseActivity;
import com.galrozo.meelu.home.MainActivity;
import com.milu.avatar.ai.creator.android.cn.R;

import utils.PrefsHelper;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import onboarding.GuidePage;
import onboarding.GuidePageAdapter;

public class GuideActivity extends BaseActivity<GuideBinding, BaseViewModel> {
    private GuidePageAdapter pageAdapter;
    /**
     * Index of the page on screen, written by onNextClick and the page-selected callback; starting
     * at 0 makes the pager open on the first page.
     */
    private int currentPage = 0;

    private List<GuidePage> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) ->
                applyWindowInsets(v, insets)
        );
    }
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        return insets;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        // Create the three guide pages
        GuidePage page1 = new GuidePage();
        page1.title = ResourceUtils.getString(R.string.guide_desc_1);
        page1.subtitle = ResourceUtils.getString(R.string.guide_desc_11);
        page1.imageRes = R.drawable.splash1;

        GuidePage page2 = new GuidePage();
        page2.title = ResourceUtils.getString(R.string.guide_desc_2);
        page2.subtitle = ResourceUtils.getString(R.string.guide_desc_21);
        page2.imageRes = R.drawable.splash2;

        GuidePage page3 = new GuidePage();
        page3.title = ResourceUtils.getString(R.string.guide_desc_3);
        page3.subtitle = ResourceUtils.getString(R.string.guide_desc_31);
        page3.imageRes = R.drawable.splash3;
        // Only the last page sets showStartButton.
        page3.showStartButton = true;

        // Add pages to the list
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        // Initialize adapter and set it to ViewPager
        pageAdapter = new GuidePageAdapter(this, pages);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setOffscreenPageLimit(1);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Keeps currentPage in step with swipes, so a Next press after a swipe advances from the
        // page actually shown rather than a stale index.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
            }
        });
        binding.viewPager.setCurrentItem(currentPage, false);
    }

    public void onNextClick() {
        // With three pages, from index 1 this becomes 2 and the pager scrolls there; from index 2
        // it becomes 3, passes the last index 2, is set back to 2 and the main screen opens.
        currentPage++;
        if (currentPage <= (pages.size() - 1)) {
            binding.viewPager.setCurrentItem(currentPage, true);
        } else {
            currentPage = pages.size() - 1;
            navigateToMain();
        }
    }

    private void navigateToMain() {
        // Storing firstUse as false in this preference file records that the guide has been seen.
        PrefsHelper.putBoolean("com.milu.avatar.ai.creator.android.cn", "firstUse", false);
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        // The isGuide extra marks this launch of MainActivity as coming from the guide.
        intent.putExtra("isGuide",true);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
