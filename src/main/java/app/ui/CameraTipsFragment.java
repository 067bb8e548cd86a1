/*
 * Displays the camera tips layout. The nav bar's left action pops the parent fragment manager's
 * back stack, and an insets listener keeps the root padding at zero. The other lifecycle overrides
 * only call through to the base class; onBackPressed also logs.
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

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;

import base.BaseFragment;

import app.binding.NavBarPageBaseBinding;

public class CameraTipsFragment extends BaseFragment<NavBarPageBaseBinding, BaseViewModel> {

    private void onBackClick(View view) {
        // popBackStack only queues the pop, so the page is still attached when this returns.
        getParentFragmentManager().popBackStack();
    }

    public static CameraTipsFragment newInstance() {
        Bundle args = new Bundle();
        CameraTipsFragment fragment = new CameraTipsFragment();
        // The bundle is empty; this page reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_camera_tips;
    }

    /**
     * 初始化事件
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // Back is the only handler wired up here, and initData is empty.
        binding.navBar.setLeftClick(this::onBackClick);
    }

    @Override
    public void initData() {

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
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the base class has handled the back press.
        Logger.debug("CameraTipsFragment", "onBackPressed");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                // Zeroes padding on every inset dispatch and returns the insets unconsumed.
                binding.getRoot().setPadding(0, 0, 0, 0);
                return windowInsets;
            }
        });
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }
}
