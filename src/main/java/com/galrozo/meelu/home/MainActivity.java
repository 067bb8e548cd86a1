/*
 * Hosts the home and mine tabs in a ViewPager2 that cannot be swiped, plus a top bar whose title,
 * coin score and settings button follow the selected tab, and a settings page pushed as a
 * fragment. initData starts the view model loads and builds the pager and tabs, and initView wires
 * the settings and score buttons. Login and payment results arrive through a listener registered
 * with LoginManager for the activity's lifetime, and each successful result ends by refetching
 * user info, whose LiveData drives the score text. A pay request checks for a nickname and shows
 * either a login sheet or a coin purchase sheet.
 */
package com.galrozo.meelu.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainContentBinding;
import app.binding.TabItemBinding;
import app.db.DbHelper;
import app.ui.LoginSheetFragment;
import app.ui.PayCoinSheetFragment;
import ui.account.SettingFragment;
import mainpage.HomeFragment;
import app.ui.main.MineFragment;

import com.galmevo.weixin.cb.model.bean.LoginResponse;
import com.galrozo.meelu.base.BaseActivity;
import com.galrozo.meelu.entity.UserInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.milu.avatar.ai.creator.android.cn.R;

import utils.DateUtils;
import util.Logger;
import utils.PrefsHelper;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import login.LoginListener;
import login.LoginManager;

import user.UserManager;

import analytics.Analytics;

public class MainActivity extends BaseActivity<MainContentBinding, MainViewModel> {
    /**
     * Indexed by tab position in the same order as the fragments list (home, then mine), so both
     * arrays need one entry per tab.
     */
    private int[] unselectedIcons = {R.drawable.tab_home_unsel, R.drawable.tab_me_unsel};
    private int[] selectedIcons = {R.drawable.tab_home_sel, R.drawable.tab_me_sel};

    private List<Fragment> fragments;
    private FragmentStateAdapter pagerAdapter;
    private HomeFragment homeFragment;
    private MineFragment meFragment;
    /**
     * Refreshed from LoginManager on every resume; in this class it is only written to the
     * pay-success log.
     */
    private boolean isCheckingOrder = false;


    /**
     * Kept in a final field so the same instance is added in onCreate and removed in onDestroy.
     */
    private final LoginListener payCallback = new LoginListener() {
        @Override
        public void onLoginFail(String message) {
            showToast("登录失败：" + message);
        }

        @Override
        public void onLoginSuccess(LoginResponse loginResponse) {
            // Copies id, nickname and avatar into the user held by UserManager, saves it through
            // DbHelper, and shows it on the mine tab before refetching the full profile.
            UserInfo userInfo = UserManager.getInstance().getUser();
            userInfo.userId = loginResponse.loginUser.userId;
            userInfo.nickName = loginResponse.loginUser.nickName;
            userInfo.headImgUrl = loginResponse.loginUser.headImgUrl;

            DbHelper.updateUserInfo(userInfo);
            // meFragment is created in initData, so this relies on initData having run before a
            // login result arrives.
            meFragment.bindUserInfo(userInfo);

            viewModel.getUserInfoByNet();
            showToast("登录成功");
        }

        @Override
        public void onPaySuccess(String orderId) {
            Logger.debug("MainActivity", "onPaySuccess " + orderId + " isCheckingOrder:" + isCheckingOrder);
            // A payment only triggers a refetch; the new score reaches the screen through
            // userInfoLive and showScore.
            viewModel.getUserInfoByNet();
        }

        @Override
        public void onPayFail(String orderId, String message) {
            Logger.debug("MainActivity", "onPayFail " + message);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) ->
                applyWindowInsets(v, insets)
        );
        Analytics.trackEvent("home", Analytics.buildParams(null));
        LoginManager.getInstance().addListener(payCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().removeListener(payCallback);
    }

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // The top inset pads only pro and the bottom inset pads the whole root. The root
        // therefore gets no top padding of its own.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        binding.pro.setPadding(0, systemBars.top, 0, 0);
        binding.getRoot().setPadding(0, 0, 0, systemBars.bottom);

        return insets;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // taskStatus, userInfoLive and toastEvent drive the training toast, the score text and the
        // pay or login sheet respectively.
        viewModel.taskStatus.observe(this, result -> {
            onTrainCompleted(result);
        });
        viewModel.userInfoLive.observe(this, result -> {
            showScore(result);
        });

        // The string carried by toastEvent is passed on as the source of a pay request.
        viewModel.toastEvent.observe(this, result -> {
            onPayRequested(result);
        });
    }

    private void onPayRequested(String from) {
        showPayOrLogin(from);
    }

    private void onTrainCompleted(Integer status) {
        // status 4 means the training has finished
        if (status == 4) {
            showToast("训练完成");
        }

    }

    private void showScore(UserInfo userInfo) {
        binding.coin.setText(String.valueOf(userInfo.score));
    }

    private void showLoginSheet() {
        Logger.debug("MainActivity", "showLoginSheet");
        LoginSheetFragment loginSheetFragment = LoginSheetFragment.newInstance();
        loginSheetFragment.show(getSupportFragmentManager(), "LoginSheetFragment");
    }

    private void showPayOrLogin(String from) {
        // An empty or null nickname is taken as not logged in, so the login sheet is shown;
        // otherwise the coin sheet opens tagged with the request source.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().nickName)) {
            showLoginSheet();
        } else {
            PayCoinSheetFragment payCoinSheetFragment = PayCoinSheetFragment.newInstance(from);
            payCoinSheetFragment.show(getSupportFragmentManager(), "PayCoinSheetFragment");
        }
    }

    private void onSettingClick(View v) {
        showSettingPage();
    }

    private void onRechargeClick(View v) {
        showPayOrLogin("home");
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        viewModel.initUser();
        viewModel.loadHomeStyleList();

        viewModel.getAiBody(false);
        viewModel.getModelResult();
        // 初始化 ViewPager2 和 Adapter
        fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        meFragment = MineFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(meFragment);
        // Returns the fragments built above instead of new ones; getItemId returns the position,
        // which stays stable because the list never changes after this.
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        // Swiping is off, so the page changes only through tab taps or selectPage.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of 2 covers both pages, so neither fragment's view is dropped when the other tab
        // is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabIcons(position);
            }
        });

        // The mediator calls setupTabView once per position to give each tab its custom icon view;
        // the call to updateTabIcons then applies the page-0 selected state at startup.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::setupTabView).attach();
        updateTabIcons(0);
    }

    @Override
    public void initView() {
        super.initView();
        // Hidden at start to match the home tab, which updateTabIcons also enforces for position
        // 0.
        binding.setting.setVisibility(View.GONE);
        binding.setting.setOnClickListener(this::onSettingClick);
        binding.score.setOnClickListener(this::onRechargeClick);


        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.debug("MainActivity", "onTabSelected");
            }
        });
    }

    private void setupTabView(@NonNull TabLayout.Tab tab, int position) {
        TabItemBinding tabView = TabItemBinding.inflate(LayoutInflater.from(this));
        tabView.icon.setImageResource(unselectedIcons[position]);
        tab.setCustomView(tabView.getRoot());
    }

    private void updateTabIcons(int selectedPosition) {
        // A missing tab returns from the whole method, skipping the title and button updates below
        // as well.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (binding.tabLayout.getTabAt(i) == null) return;
            View customView = binding.tabLayout.getTabAt(i).getCustomView();
            ImageView icon = customView.findViewById(R.id.icon);

            if (i == selectedPosition) {
                icon.setImageResource(selectedIcons[i]);
            } else {
                icon.setImageResource(unselectedIcons[i]);
            }
        }
        // Position 0 shows the home title with the score and no settings button; any other
        // position shows the mine title with settings and no score.
        binding.title.setText(ResourceUtils.getString(selectedPosition == 0 ? R.string.home_logo : R.string.mine));
        binding.setting.setVisibility(selectedPosition == 0 ? View.GONE : View.VISIBLE);
        binding.score.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.GONE);
    }

    private void showSettingPage() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so the page slides in from
        // the right and slides back out to the right on Back.
        transaction.setCustomAnimations(
                R.anim.ac_in_from_right,
                R.anim.ac_out_to_right,
                R.anim.ac_in_from_right,
                R.anim.ac_out_to_right);
        // Replacing into fragment_container and adding to the back stack lets Back pop the
        // settings page and restore what was there.
        transaction
                .replace(R.id.fragment_container, SettingFragment.newInstance(), "SettingFragment")
                .addToBackStack("SettingFragment");
        transaction.commit();
        Logger.debug("MainActivity", "showSetPage");
    }

    @Override
    protected void onResume() {
        super.onResume();

        syncConfig();
        isCheckingOrder = LoginManager.getInstance().isCheckingOrder();
    }

    public void clearBackStack() {
        // The count is read once before the loop because each immediate pop removes one entry and
        // lowers the live count.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    private void syncConfig() {
        Logger.debug("MainActivity", "syncConfig");
        // A missing timestamp defaults to 0, so the first run always counts as a new day and
        // writes the current time; later calls write at most once per calendar day.
        long lastSendTime = PrefsHelper.getLong("com.milu.avatar.ai.creator.android.cn", "config_time", 0L);
        if (!DateUtils.isSameDay(lastSendTime, System.currentTimeMillis())) {
            PrefsHelper.putLong("com.milu.avatar.ai.creator.android.cn", "config_time", System.currentTimeMillis());
        }
    }

    public void selectPage(int page) {
        // This overload animates the scroll; the page-change callback then updates icons, title
        // and buttons.
        binding.viewPager.setCurrentItem(page);
    }


}
