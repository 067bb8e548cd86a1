package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.base.BaseActivity;

/**
 * Base of the app's fragments. The binding is inflated in onCreateView; onViewCreated then runs
 * loadArguments, createViewModel, bindViewModel, initView, initListeners, initData and onInitData
 * in that order. The hosting BaseActivity calls onBackPressed on system Back.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;
    private boolean fullScreen;

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model; 0 for none.
     */
    public int getBindingVariable() {
        return 0;
    }

    public void loadArguments() {
    }

    /**
     * The activity's view model when the activity declares the same VM type, else one of this
     * fragment's own.
     */
    @SuppressWarnings("unchecked")
    public VM createViewModel() {
        Class<? extends BaseViewModel> type = BaseActivity.viewModelType(getClass());
        if (type == BaseActivity.viewModelType(requireActivity().getClass())) {
            return (VM) new ViewModelProvider(requireActivity()).get(type);
        }
        return (VM) new ViewModelProvider(this).get(type);
    }

    public void bindViewModel() {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void onInitData() {
    }

    /**
     * System Back while this fragment is on top: leaves it by default.
     */
    public void onBackPressed() {
        getParentFragmentManager().popBackStack();
    }

    public void releaseResources() {
    }

    public int getBottomHeight() {
        return 0;
    }

    /**
     * Hides (true) or shows the status bar; a hidden one comes back when this fragment's view goes.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        Window window = requireActivity().getWindow();
        if (fullScreen) {
            WindowCompat.getInsetsController(window, window.getDecorView()).hide(WindowInsetsCompat.Type.statusBars());
        } else {
            WindowCompat.getInsetsController(window, window.getDecorView()).show(WindowInsetsCompat.Type.statusBars());
        }
    }

    public void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        loadArguments();
        viewModel = createViewModel();
        if (getBindingVariable() != 0) {
            binding.setVariable(getBindingVariable(), viewModel);
        }
        bindViewModel();
        initView();
        initListeners();
        initData();
        onInitData();
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        if (fullScreen) {
            setFullScreen(false);
        }
        super.onDestroyView();
    }
}
