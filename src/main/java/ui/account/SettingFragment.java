/*
 * Runs the settings screen. initView wires each row to a handler: the legal rows open
 * WebviewActivity with "url" and "title" extras, rating opens a market link, contact builds a
 * send-email chooser, and unregistering pushes UnregisterFragment onto the parent back stack. The
 * MainViewModel comes from the host activity's ViewModelProvider, so other fragments of that
 * activity share the same instance. The logout button's visibility follows the current user's
 * nickName: onResume sets it, and logout hides it again before popping this screen.
 */
package ui.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SettingsBinding;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.base.WebviewActivity;
import com.galrozo.meelu.home.MainViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;
import util.ResourceUtils;

import base.BaseFragment;

import user.UserManager;

public class SettingFragment extends BaseFragment<SettingsBinding, BaseViewModel> {

    /**
     * Set in bindViewModel and used only by logout; it is activity-scoped rather than owned by
     * this fragment.
     */
    private MainViewModel viewModel;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void bindViewModel() {
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Each row gets a method reference, so its behaviour lives in the on*Clicked handlers
        // below and can be changed without touching the layout binding.
        this.binding.rateUsLayout.setOnClickListener(this::onRateClicked);
        this.binding.contactUsLayout.setOnClickListener(this::onEmailClicked);
        this.binding.privacyLayout.setOnClickListener(this::onPrivacyClicked);
        this.binding.termsOfUseLayout.setOnClickListener(this::onTermsClicked);
        this.binding.restoreLayout.setOnClickListener(this::onRestoreClicked);
        this.binding.versionText.setText("1.0.1");

        this.binding.logoutButton.setOnClickListener(this::onLogoutClicked);
        this.binding.unregLayout.setOnClickListener(this::onUnregisterClicked);
    }

    private void onRestoreClicked(View view) {
        showRestoringToast();
    }

    private void onLogoutClicked(View view) {
        logout();
    }

    private void onUnregisterClicked(View view) {
        showUnregisterPage();
    }

    /**
     * Steps run in this order: the view model is told to check the nickname, the button is hidden,
     * a toast confirms, and then the parent manager pops the back stack, leaving this screen.
     */
    private void logout() {
        viewModel.checkUserNickName();
        binding.logoutButton.setVisibility(View.GONE);
        showToast("您已经退出登录");
        getParentFragmentManager().popBackStack();
    }

    private void onEmailClicked(View view) {
        composeEmail();
    }

    private void onRateClicked(View view) {
        openMarket();
    }

    private void onPrivacyClicked(View view) {
        openPrivacyPolicy();
    }

    private void onTermsClicked(View view) {
        openTermsOfUse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, including the return from UnregisterFragment, so the button
        // tracks the current user. TextUtils.isEmpty treats null and "" alike: a nickName of ""
        // hides the button, and any non-empty name shows it.
        binding.logoutButton.setVisibility(TextUtils.isEmpty(UserManager.getInstance().getUser().nickName) ? View.GONE : View.VISIBLE);
    }

    private void openPrivacyPolicy() {
        openWebPage(ResourceUtils.getString(R.string.privacy_policy), ResourceUtils.getString(R.string.privacy_url));
    }

    private void openTermsOfUse() {
        openWebPage(ResourceUtils.getString(R.string.term_of_use), ResourceUtils.getString(R.string.term_url));
    }

    /**
     * Both strings come from resources, so the page and its title follow the app's localized
     * values; WebviewActivity reads them back under the keys "url" and "title".
     */
    private void openWebPage(String title, String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void openMarket() {
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException, and the tap does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.example.app")));
        } catch (ActivityNotFoundException e) {
            // The failure is only logged, so a device without a store app shows nothing to the
            // user.
            Logger.error("SettingFragment", "no app store: " + e.getMessage());
        }
    }

    private void showRestoringToast() {
        showToast("Restoring");
    }

    private void showUnregisterPage() {
        // Uses replace with addToBackStack under the same tag, so pressing back pops the
        // transaction and restores this settings fragment in the container.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();// 开始事务
        ft.replace(R.id.fragment_container, UnregisterFragment.newInstance(), "UnRegisterFragment");// 将注销页面放入指定容器
        ft.addToBackStack("UnRegisterFragment");// 将事务添加到返回栈
        ft.commit();// 提交事务
        Logger.debug("SettingFragment", "showUnRegPage");
    }

    private void composeEmail() {
        String[] addresses = {"support@mail.example"};
        // Passes an empty subject, so the mail app opens with only the recipient filled in.
        sendEmail(addresses, "");
    }


    /**
     * ACTION_SEND with the "text/html" type lets any app that accepts that type answer. Wrapping
     * the intent in createChooser makes the user choose a target each time, with the chooser
     * titled by the send_email string.
     */
    public void sendEmail(String[] addresses, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }


    /**
     * These lifecycle overrides, down to onDestroy, only delegate to BaseFragment and add no
     * behaviour.
     */
    @Override
    public void loadArguments() {
        super.loadArguments();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        // The listener zeroes the root's padding on every insets dispatch and returns the insets
        // unchanged. The root therefore never pads itself for system bars, while child views still
        // receive the same insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @Override
            @NonNull
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                binding.getRoot().setPadding(0, 0, 0, 0);
                return insets;
            }
        });
    }
}
