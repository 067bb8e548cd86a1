/*
 * The dialog can't be closed by back press or an outside touch, so the user has to press one of
 * its two buttons. The agree callback is set from outside before the dialog is shown. It lives
 * only in a field, so a dialog rebuilt by the system starts with no callback.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.binding.AgreementFragmentBinding;

/**
 * The user agreement shown on first start: agree runs the listener, disagree closes the app.
 */
public class AgreementDialogFragment extends DialogFragment {
    private Runnable onAgreeListener;

    public static AgreementDialogFragment newInstance() {
        return new AgreementDialogFragment();
    }

    public void setOnAgreeListener(Runnable listener) {
        onAgreeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off cancel is what forces the choice; without it, back would close the dialog
        // and run neither action.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AgreementFragmentBinding binding = AgreementFragmentBinding.inflate(inflater, container, false);
        binding.buttonOk.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs; with no callback set, the button
            // only closes it.
            dismiss();
            if (onAgreeListener != null) {
                onAgreeListener.run();
            }
        });
        binding.buttonCancel.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }
}
