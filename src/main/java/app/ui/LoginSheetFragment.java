/*
 * Shows a login bottom sheet with a consent text holding two tappable links, a consent checkbox
 * and a login button. A tap on the button sends the current user's deviceId to the shared
 * LoginManager, but only when the box is checked. The sheet registers loginListener with
 * LoginManager in onCreate and removes it in onDestroy, and that listener dismisses the sheet when
 * a login succeeds.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.binding.LoginSheetBinding;

import com.galmevo.weixin.cb.model.bean.LoginResponse;
import com.galrozo.meelu.base.WebviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;
import util.ResourceUtils;

import login.LoginListener;
import login.LoginManager;

import user.UserManager;

public class LoginSheetFragment extends BottomSheetDialogFragment {
    private LoginSheetBinding binding;

    public static LoginSheetFragment newInstance() {
        LoginSheetFragment fragment = new LoginSheetFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog builds the dialog, so the sheet takes this theme.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog);

        // loginListener is set by a field initializer, so it already exists when onCreate runs.
        // Keep this call paired with the removal in onDestroy.
        LoginManager.getInstance().addListener(loginListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = LoginSheetBinding.inflate(LayoutInflater.from(getContext()));

        SpannableStringBuilder str = new SpannableStringBuilder();
        // The span offsets below count characters in this text, with the end excluded. 5 to 11
        // covers the first bracketed title with its brackets, and 12 to 18 covers the second. If
        // the text changes, both pairs must be recounted.
        str.append("阅读并理解《隐私政策》和《使用协议》");

        str.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            openWebView(ResourceUtils.getString(R.string.privacy_policy), ResourceUtils.getString(R.string.privacy_url));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Keeps the default link styling from super, then sets white text and
                            // removes the underline.
                            super.updateDrawState(ds);
                            ds.setColor(ResourceUtils.getColor(R.color.white));    //设置文字颜色
                            ds.setUnderlineText(false);
                        }
                    }, 5, 11,
                0);

        str.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            openWebView(ResourceUtils.getString(R.string.term_of_use), ResourceUtils.getString(R.string.term_url));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ResourceUtils.getColor(R.color.white));    //设置文字颜色
                            ds.setUnderlineText(false);
                        }
                    }, 12, 18,
                0);

        // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.messageText.setText(str, TextView.BufferType.SPANNABLE);
        binding.loginLayout.setOnClickListener(this::onLoginClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Undoes the registration made in onCreate, so LoginManager stops calling into this sheet
        // once it is destroyed.
        LoginManager.getInstance().removeListener(loginListener);
    }

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginResponse response) {
            // A successful login calls dismiss().
            dismiss();
        }
    };

    private void onLoginClick(View view) {
        submitLogin();
    }

    private void submitLogin() {
        // With the box unchecked, the only result is the toast, and no login request is made.
        if (!binding.checkBox.isChecked()) {
            Toast.makeText(getContext(), "请勾选同意隐私政策和使用协议", Toast.LENGTH_SHORT).show();
            return;
        }

        // This only starts the request. The sheet closes later, through loginListener, when a
        // successful login is reported.
        LoginManager.getInstance().login(UserManager.getInstance().getUser().deviceId);
    }

    private void openWebView(String title, String url) {
        Logger.debug("LoginSheetFragment", "openWebView");

        Intent webPage = new Intent(getActivity(), WebviewActivity.class);
        // The URL and the title travel as string extras under the keys url and title.
        webPage.putExtra("url", url);
        webPage.putExtra("title", title);
        startActivity(webPage);
    }
}
