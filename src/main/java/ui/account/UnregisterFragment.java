/*
 * Runs the account-deletion screen. Its one button first checks for a signed-in user through a
 * non-empty nickName, then asks for confirmation in a dialog. On confirmation it sends an
 * unregister request for the user's id through ApiClient, with SchedulerProvider's transformer
 * applied. When the response code is 6000, it clears the stored session and shows a success dialog
 * whose only button ends the process.
 */
package ui.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ButtonNavBarBinding;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.home.MainViewModel;
import com.galrozo.meelu.model.bean.BaseResponse;
import com.milu.avatar.ai.creator.android.cn.R;

import utils.SchedulerProvider;

import base.BaseFragment;

import user.UserManager;

import api.ApiClient;

import session.SessionManager;

public class UnregisterFragment extends BaseFragment<ButtonNavBarBinding, BaseViewModel> {

    /**
     * Obtained from the activity scope in bindViewModel, so it is the same MainViewModel instance
     * that SettingFragment sees.
     */
    private MainViewModel viewModel;

    public static UnregisterFragment newInstance() {
        Bundle args = new Bundle();
        UnregisterFragment fragment = new UnregisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        return R.layout.fragment_unreg;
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
        this.binding.button.setOnClickListener(this::onUnregisterClicked);
    }

    private void onUnregisterClicked(View v) {
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // A null or empty nickName counts as signed out: a toast is shown and no dialog opens, so
        // no request can be sent.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().nickName)) {
            Toast.makeText(getContext(), "您还未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setMessage("确认注销");
        // The dialog is cancelable, so back or an outside tap closes it just as "取消" does, and the
        // account is kept.
        builder.setCancelable(true);
        builder.setPositiveButton("确定", this::onConfirm);
        builder.setNegativeButton("取消", UnregisterFragment::onCancel);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing because the AlertDialog closes itself after a button click.
     */
    private static void onCancel(DialogInterface dialog, int which) {
    }

    private void onConfirm(DialogInterface dialog, int which) {
        // The request is started before the dialog closes; its result arrives later through
        // onDeleteResponse.
        deleteAccount();
        dialog.dismiss();
    }

    /**
     * The id is read when the request is built, so it must belong to the user who passed the
     * nickname check. The response handler calls getContext, so it relies on the fragment still
     * being attached when the reply arrives.
     */
    private void deleteAccount() {
        ApiClient.getInstance().getService().unregister(UserManager.getInstance().getUser().userId).compose(SchedulerProvider.applySchedulers())
                .subscribe(response -> onDeleteResponse(response),
                        throwable -> onDeleteError(throwable));
    }

    private static void onDeleteError(Throwable throwable) {
    }

    private void onDeleteResponse(BaseResponse response) {
        // Only the code 6000 leads to sign-out; any other code leaves the session and the screen
        // unchanged.
        if (response.getCode() == 6000) {
            // The session is cleared before the dialog appears, so the stored login is gone even
            // if the user never taps the button.
            SessionManager.clear(getContext());
            showSuccessDialog();
        }
    }


    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setMessage("您已经成功注销");
        // Not cancelable, so the positive button is the only way to leave the dialog, and it leads
        // straight to exitApp.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", UnregisterFragment::exitApp);
        builder.create().show();
    }

    private static void exitApp(DialogInterface dialog, int which) {
        // Ends the whole process with exit status 1 instead of returning to any screen.
        System.exit(1);
        dialog.dismiss();
    }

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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        // Same insets handling as the settings screen: the root padding is forced to zero and the
        // insets are passed on unchanged to child views.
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
