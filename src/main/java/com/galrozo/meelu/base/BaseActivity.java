package com.galrozo.meelu.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import base.BaseFragment;

/**
 * Base of the app's activities. onCreate sets the content view through data binding, then makes
 * the view model and runs initView, initListeners, initData and observeViewModel in that order.
 * Back goes to the top BaseFragment of R.id.fragment_container when one is on the back stack.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model; 0 for none.
     */
    public int initVariableId() {
        return 0;
    }

    /**
     * A view model of the subclass's own making; null lets the base get the VM type from the
     * activity's ViewModelProvider, where the fragments find it too.
     */
    public VM initViewModel() {
        return null;
    }

    public int getTitleBarId() {
        return 0;
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void observeViewModel() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        binding.setLifecycleOwner(this);
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(viewModelType(getClass()));
        }
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager fm = getSupportFragmentManager();
                Fragment top = fm.getBackStackEntryCount() > 0 ? fm.findFragmentById(R.id.fragment_container) : null;
                if (top instanceof BaseFragment) {
                    ((BaseFragment<?, ?>) top).onBackPressed();
                    return;
                }
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
        initView();
        initListeners();
        initData();
        observeViewModel();
    }

    /**
     * The BaseViewModel type among the generic arguments of owner's superclasses; BaseViewModel
     * when none is declared.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends BaseViewModel> viewModelType(Class<?> owner) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<? extends BaseViewModel>) arg;
                    }
                }
            }
        }
        return BaseViewModel.class;
    }
}
