/*
 * Shows the fragment_take_tips page under a navigation bar binding and closes it when the nav
 * bar's left button is tapped. The training screen adds this page to the shared fragment_container
 * with a back stack entry, so popping the parent manager's back stack removes just this page. The
 * root padding is reset to zero on every insets pass. Most of the lifecycle overrides only call
 * the base class.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.binding.NavBarBinding;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;

import base.BaseFragment;

// 拍照须知
public class TakeTipsFragment extends BaseFragment<NavBarBinding, BaseViewModel> {

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_take_tips;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        // 绑定返回按钮点击事件
        binding.navBar.setLeftClick(this::onBackClick);
    }

    // 处理返回按钮事件
    private void onBackClick(View view) {
        // Pops the top entry of the parent manager. This page is opened with addToBackStack, so
        // that top entry is this page.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs after the base class has handled the back press.
        Logger.debug("TakeTipsFragment", "onBackPressed");
    }

    public static TakeTipsFragment newInstance() {
        Bundle args = new Bundle();
        TakeTipsFragment fragment = new TakeTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                        // Clears any padding on the root on every insets pass. The insets are
                        // returned unchanged, so child views still receive them.
                        binding.getRoot().setPadding(0, 0, 0, 0);
                        return insets;
                    }
                });
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }
}
