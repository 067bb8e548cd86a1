/*
 * Sells a single fixed product in a bottom sheet. The pay button logs a click and sends that sku
 * with the current user's device and user ids to LoginManager.pay. Results arrive through
 * payListener, which lives from onCreate to onDestroy; success reports, shows a toast and
 * dismisses, while failure reports and shows a toast. The source from the arguments is read in
 * onCreateDialog and sent with each analytics event, and showing the sheet is tracked as
 * buy_train.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.galrozo.meelu.base.WebviewActivity;
import com.galrozo.meelu.entity.UserInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;
import util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import login.LoginListener;
import login.LoginManager;

import user.UserManager;

import app.binding.PaySheetBinding;

import analytics.Analytics;

public class TrainPaySheetFragment extends BottomSheetDialogFragment {

    private PaySheetBinding binding;
    /**
     * Null until onCreateDialog copies it from the arguments.
     */
    private String source;

    /**
     * A single final instance, so removePayListener in onDestroy drops exactly what onCreate
     * added.
     */
    private final LoginListener payListener = new LoginListener() {

        @Override
        public void onPaySuccess(String skuId) {
            Logger.debug("PaySheetFragment", "onPaySuccess " + skuId);
            Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
            reportPaySuccess(skuId);
            // Only success calls dismiss(). A failure shows the message and keeps the sheet open for
            // another try.
            dismiss();
        }

        @Override
        public void onPayFail(String skuId, String errMsg) {
            Logger.debug("PaySheetFragment", "onPayFail " + errMsg);
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            // The reason sent to analytics is the same errMsg shown in the toast.
            reportPayFail(skuId, errMsg);
        }
    };

    private void contactSupport() {
        // Uses a fixed support address and an empty subject.
        sendEmail(new String[]{"contact@mail.example"}, "");
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onPayClick(View view) {
        startPay();
    }

    private void onAgreementClick(View view) {
        // Opens pay_url from resources in WebviewActivity with a fixed title.
        openWebPage("充值协议", ResourceUtils.getString(R.string.pay_url));
    }

    private void onContactClick(View view) {
        contactSupport();
    }

    public static TrainPaySheetFragment newInstance(String source) {
        TrainPaySheetFragment fragment = new TrainPaySheetFragment();
        Bundle args = new Bundle();
        // Read back in onCreateDialog as the analytics source.
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    private void openWebPage(String title, String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void reportPayFail(String skuId, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("reason", reason);
        params.put("productId", skuId);
        // Event names here use the train prefix, which keeps them apart from the coin sheet's
        // points events.
        Analytics.trackEvent("train_pay_fail", Analytics.buildParams(params));
    }

    private void reportPaySuccess(String skuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("productId", skuId);
        Analytics.trackEvent("train_pay_success", Analytics.buildParams(params));
    }

    private void startPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        // The product id is fixed, and the same literal goes to analytics and to pay, so the two
        // must change together.
        params.put("productId", "123462");
        Analytics.trackClick("train_pay", Analytics.buildParams(params));
        // The current user's ids come from UserManager at click time.
        UserInfo user = UserManager.getInstance().getUser();
        LoginManager.getInstance().pay("123462", user.deviceId, user.userId);
    }

    public void sendEmail(String[] tos, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        source = getArguments().getString("source");
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        // A show event is sent each time the dialog is created.
        Analytics.trackShow("buy_train", Analytics.buildParams(params));
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog);
        // Registered before the view exists, so a result that arrives at any point in the sheet's
        // life is handled.
        LoginManager.getInstance().addPayListener(payListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaySheetBinding.inflate(LayoutInflater.from(getContext()));
        // The image view acts as the close control.
        binding.imageView.setOnClickListener(this::onCloseClick);
        binding.payButton.setOnClickListener(this::onPayClick);
        binding.payAgreeText.setOnClickListener(this::onAgreementClick);
        binding.contactText.setOnClickListener(this::onContactClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The matching removal stops callbacks from reaching a destroyed sheet.
        LoginManager.getInstance().removePayListener(payListener);
    }
}
