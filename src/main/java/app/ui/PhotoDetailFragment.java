/*
 * Shows one local photo full screen with cancel and confirm buttons. newInstance stores the path
 * under "path", and initData reads it and hands it to ImageLoader for the image view. Both buttons
 * pop the parent back stack; only confirm then notifies the optional DismissCallback.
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

import image.ImageLoader;

import java.util.Optional;

import base.BaseFragment;

import app.binding.PhotoSheetBinding;

public class PhotoDetailFragment extends BaseFragment<PhotoSheetBinding, BaseViewModel> {

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Set through setCallback; when it is null, confirm only pops.
     */
    private DismissCallback callback;

    private void onBackClick(View view) {
        getParentFragmentManager().popBackStack();
    }

    private static void notifyDismiss(DismissCallback callback) {
        callback.onDismiss();
    }

    private void onConfirmClick(View view) {
        getParentFragmentManager().popBackStack();
        // popBackStack only queues the pop, so the callback runs while this fragment is still
        // attached.
        Optional.ofNullable(callback).ifPresent(cb -> notifyDismiss(cb));
    }

    public static PhotoDetailFragment newInstance(String localPath) {
        Bundle args = new Bundle();
        // Read back under the same key in initData.
        args.putString("path", localPath);
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initData() {
        String path = getArguments().getString("path");
        ImageLoader.getInstance().load(path, binding.image);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_photo_detail;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // cancel only goes back; the takePhoto view acts as confirm.
        binding.cancel.setOnClickListener(this::onBackClick);
        binding.takePhoto.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the root padding at zero on each inset dispatch and passes the insets on
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                binding.getRoot().setPadding(0, 0, 0, 0);
                return windowInsets;
            }
        });
    }
}
