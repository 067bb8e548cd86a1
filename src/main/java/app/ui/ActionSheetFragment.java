/*
 * Shows a bottom sheet with two tappable layouts and reports the tap to one optional listener. The
 * caller builds the sheet with newInstance, sets the listener with setListener, then shows it. A
 * tap on maleLayout ends in onConfirm and a tap on femaleLayout ends in onCancel, and either tap
 * also dismisses the sheet.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.GenderSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milu.avatar.ai.creator.android.cn.R;

import java.util.Optional;

public class ActionSheetFragment extends BottomSheetDialogFragment {
    private GenderSheetBinding binding;
    /**
     * Held only in this field and not in the arguments bundle, so an instance that the system
     * recreates starts with no listener, and its taps then only dismiss.
     */
    private ActionSheetListener listener;

    /**
     * Sets an empty arguments bundle, and nothing here reads from it.
     */
    public static ActionSheetFragment newInstance() {
        ActionSheetFragment fragment = new ActionSheetFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog builds the dialog, because setStyle only
        // affects dialogs created after it is called.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = GenderSheetBinding.inflate(LayoutInflater.from(getContext()));
        binding.maleLayout.setOnClickListener(this::onConfirmClick);
        binding.femaleLayout.setOnClickListener(this::onCancelClick);

        return binding.getRoot();
    }

    /**
     * Calls dismiss() before notifying the listener. onCancelClick does the reverse and notifies first,
     * so keep the two orders in mind when changing either.
     */
    private void onConfirmClick(View view) {
        dismiss();
        // With no listener set, a click only calls dismiss().
        Optional.ofNullable(listener).ifPresent(ActionSheetFragment::notifyConfirm);
    }

    /**
     * With no listener set, a tap here only calls dismiss().
     */
    private void onCancelClick(View view) {
        Optional.ofNullable(listener).ifPresent(ActionSheetFragment::notifyCancel);
        dismiss();
    }

    /**
     * These are static so that the method references in the click handlers can take the listener
     * that the Optional supplies.
     */
    private static void notifyConfirm(ActionSheetListener listener) {
        listener.onConfirm();
    }

    private static void notifyCancel(ActionSheetListener listener) {
        listener.onCancel();
    }

    public interface ActionSheetListener {
        void onCancel();

        void onConfirm();
    }
}
