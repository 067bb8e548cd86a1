/*
 * Presents a bottom sheet with cancel, secondary and primary buttons. It is styled in onCreate and
 * wired in onCreateView, and its action clicks go to an optional Listener supplied by setListener.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milu.avatar.ai.creator.android.cn.R;

import app.binding.BreakSheetBinding;

import java.util.Optional;

/**
 * Three-button sheet. Cancel only runs dismiss(), while the other two buttons notify the listener first
 * and then run dismiss().
 */
public class OptionSheetFragment extends BottomSheetDialogFragment {

    public interface Listener {
        void onPrimary();
        void onSecondary();
    }

    private BreakSheetBinding binding;
    /**
     * Kept only in this field and not in the arguments bundle; null is allowed.
     */
    private Listener listener;

    private void onCloseClick(View view) {
        dismiss();
    }

    private static void invokeSecondary(Listener listener) {
        listener.onSecondary();
    }

    private void onSecondaryClick(View view) {
        // With no listener set, the click only runs dismiss().
        Optional.ofNullable(listener).ifPresent(l -> invokeSecondary(l));
        dismiss();
    }

    private static void invokePrimary(Listener listener) {
        listener.onPrimary();
    }

    private void onPrimaryClick(View view) {
        // The listener runs while the sheet is still showing, before dismiss().
        Optional.ofNullable(listener).ifPresent(l -> invokePrimary(l));
        dismiss();
    }

    public static OptionSheetFragment newInstance() {
        OptionSheetFragment fragment = new OptionSheetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only delegates; the style set in onCreate applies to the dialog built here.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog builds the dialog, hence its place in onCreate.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the sheet's content.
        binding = BreakSheetBinding.inflate(LayoutInflater.from(getContext()));
        binding.cancelButton.setOnClickListener(this::onCloseClick);
        // clearExitButton maps to onSecondary and saveExitButton to onPrimary.
        binding.clearExitButton.setOnClickListener(this::onSecondaryClick);
        binding.saveExitButton.setOnClickListener(this::onPrimaryClick);
        return binding.getRoot();
    }
}
