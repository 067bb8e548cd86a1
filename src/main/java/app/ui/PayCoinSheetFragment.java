/*
 * Sells coin packs in a bottom sheet. Six fixed options fill a three-column grid, exactly one is
 * kept checked, and the pay button sends the checked option's sku with the current user's device
 * and user ids to LoginManager.pay. Results come back through payListener, which is registered in
 * onCreate and removed in onDestroy; success reports, shows a toast and dismisses, while failure
 * reports and shows a toast. The source string from the arguments is read in onCreateDialog and
 * attached to every analytics event.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.BaseListAdapter;

import com.galrozo.meelu.base.WebviewActivity;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.model.CoinBean;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.LoginListener;
import login.LoginManager;

import user.UserManager;

import app.binding.PayCoinSheetBinding;

import analytics.Analytics;

public class PayCoinSheetFragment extends BottomSheetDialogFragment {

    private PayCoinSheetBinding binding;
    private CoinAdapter adapter;
    /**
     * Null until onCreateDialog reads it from the arguments.
     */
    private String source;

    /**
     * Held in a final field so that the same instance is added in onCreate and removed in
     * onDestroy.
     */
    private final LoginListener payListener = new LoginListener() {

        @Override
        public void onPaySuccess(String skuId) {
            Logger.debug("PayCoinSheetFragment", "onPaySuccess " + skuId);
            Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
            reportPaySuccess(skuId);
            // Only the success path calls dismiss(). A failure shows the message and leaves the sheet as
            // it is.
            dismiss();
        }

        @Override
        public void onPayFail(String skuId, String errMsg) {
            Logger.debug("PayCoinSheetFragment", "onPayFail " + errMsg);
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            // The failure reason sent to analytics is the same errMsg shown in the toast.
            reportPayFail(skuId, errMsg);
        }
    };

    private void contactSupport() {
        // Sends to a fixed support address with an empty subject.
        sendEmail(new String[]{"contact@mail.example"}, "");
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onPayClick(View view) {
        startPay();
    }

    private void onAgreementClick(View view) {
        // Opens the pay_url resource in WebviewActivity with a fixed title.
        openWebPage("充值协议", ResourceUtils.getString(R.string.pay_url));
    }

    private static void uncheck(CoinBean coin) {
        coin.checked = false;
    }

    /**
     * Keeps a single selection: clears every checked flag, checks the tapped row and relabels the
     * pay button with that row's price. For example, tapping position 2 checks the third option,
     * standard, and the label shows standard's price.
     */
    private void onCoinSelected(BaseListAdapter listAdapter, View view, int position) {
        adapter.getItems().stream().forEach(c -> uncheck(c));
        ((CoinBean) adapter.getItem(position)).checked = true;
        // A full refresh redraws both the old and the new checked rows.
        adapter.notifyDataSetChanged();
        binding.payButton.setText(((CoinBean) adapter.getItem(position)).price + "立即充值");
    }


    private void onContactClick(View view) {
        contactSupport();
    }

    private static boolean isChecked(CoinBean coin) {
        return coin.checked;
    }

    /**
     * The list order here is the grid order, three per row.
     */
    private void loadCoinOptions() {
        List<CoinBean> options = new ArrayList<>();
        CoinBean micro = new CoinBean("123456", 40, 40, "", "￥6.00");
        CoinBean basic = new CoinBean("123457", 180, 170, "+10", "￥25.00");
        CoinBean standard = new CoinBean("123458", 300, 270, "+30", "￥40.00");
        CoinBean pro = new CoinBean("123459", 630, 530, "+100", "￥78.00");
        CoinBean max = new CoinBean("123460", 1500, 1200, "+300", "￥188.00");
        CoinBean hero = new CoinBean("123461", 3600, 2600, "+1000", "￥388.00");
        // Checking the first pack up front gives the label and startPay a selection before any
        // tap.
        micro.checked = true;
        options.add(micro);
        options.add(basic);
        options.add(standard);
        options.add(pro);
        options.add(max);
        options.add(hero);
        adapter.setItems(options);
        binding.payButton.setText(micro.price + "立即充值");
    }

    public static PayCoinSheetFragment newInstance(String source) {
        PayCoinSheetFragment fragment = new PayCoinSheetFragment();
        Bundle args = new Bundle();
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
        Analytics.trackEvent("points_pay_fail", Analytics.buildParams(params));
    }

    private void reportPaySuccess(String skuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("productId", skuId);
        Analytics.trackEvent("points_pay_success", Analytics.buildParams(params));
    }

    private void startPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        // onCoinSelected keeps one option checked, so findAny returns it. The fallback is built
        // with the same arguments as micro and only applies when nothing is checked, such as with
        // an empty list.
        CoinBean option = adapter.getItems().stream().filter(PayCoinSheetFragment::isChecked).findAny().orElse(new CoinBean("123456", 40, 40, "", "￥6.00"));
        params.put("productId", option.skuId);
        Analytics.trackClick("points_pay", Analytics.buildParams(params));
        UserInfo user = UserManager.getInstance().getUser();
        // Sends the chosen sku with the current user's device and user ids; no result is read
        // here.
        LoginManager.getInstance().pay(option.skuId, user.deviceId, user.userId);
    }

    public void sendEmail(String[] tos, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The chooser lists apps that accept a text/html send intent and is titled by the
        // send_email string.
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments come from newInstance; source is read here, before any click can report
        // it.
        source = getArguments().getString("source");
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        // One show event is sent per dialog creation.
        Analytics.trackShow("buy_points", Analytics.buildParams(params));
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog);
        // Registered for the sheet's whole life, not just while its view exists.
        LoginManager.getInstance().addPayListener(payListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PayCoinSheetBinding.inflate(LayoutInflater.from(getContext()));
        binding.sheetImage.setOnClickListener(this::onCloseClick);
        binding.payButton.setOnClickListener(this::onPayClick);
        binding.payAgreeText.setOnClickListener(this::onAgreementClick);
        // GridLayoutManager extends LinearLayoutManager, so this is a vertical grid with three
        // columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CoinAdapter();
        binding.coinList.setLayoutManager(layoutManager);
        binding.coinList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onCoinSelected);
        binding.contactText.setOnClickListener(this::onContactClick);
        // Runs last because it needs both the adapter and the pay button.
        loadCoinOptions();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().removePayListener(payListener);
    }
}
