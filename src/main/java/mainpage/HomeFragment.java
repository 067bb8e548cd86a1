/*
 * Shows the server's style categories as rows, each holding a three-column grid of styles. Tapping
 * a style opens ChooseModelSheet for that style's first template. Choosing an avatar checks the
 * coin balance for four pictures and, if there are enough coins, asks the view model to generate
 * them. When generation starts the fragment switches MainActivity's page; otherwise it shows a
 * toast. Pull to refresh reloads the list, and every load signal replaces all rows.
 */
package mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.home.MainActivity;
import com.galrozo.meelu.home.MainViewModel;
import com.galrozo.meelu.model.bean.HomeStyle;
import com.galrozo.meelu.model.bean.ReqBean;
import com.milu.avatar.ai.creator.android.cn.R;

import java.util.List;

import adapter.BaseListAdapter;
import app.binding.HomeStyleItemBinding;
import app.binding.StyleListBaseBinding;
import app.ui.main.HomeStyleAdapter;
import avatar.ChooseModelSheet;
import base.BaseFragment;

/**
 * Home tab: the style categories in the server's order, one row each; tapping a style picks an
 * avatar in ChooseModelSheet and generates pictures of it in that style.
 */
public class HomeFragment extends BaseFragment<StyleListBaseBinding, MainViewModel> {
    /** Pictures per generation; the Mine tab shows each task as four pictures. */
    private static final int PICTURE_COUNT = 4;
    /**
     * One category adapter per fragment instance; each row inside it builds its own style adapter.
     */
    private final CategoryAdapter categoryAdapter = new CategoryAdapter();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        binding.styleList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.styleList.setAdapter(categoryAdapter);
        // The refresh only starts a load; finishRefresh runs when homeStyleLoaded fires.
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.loadHomeStyleList());
    }

    @Override
    public void initData() {
        // The emitted value is ignored. The rows are re-read from getCategoryStyles on each
        // signal, and the spinner stops even when the list is unchanged.
        viewModel.homeStyleLoaded.observe(getViewLifecycleOwner(), loaded -> {
            binding.refreshLayout.finishRefresh();
            categoryAdapter.setItems(viewModel.getCategoryStyles());
        });
    }

    private void onStyleClick(HomeStyle style) {
        // Only the first template is used, so a style needs at least one.
        String templateId = String.valueOf(style.getTemplates().get(0).getTemplateId());
        ChooseModelSheet sheet = ChooseModelSheet.newInstance(templateId);
        sheet.setListener(model -> onModelChosen(sheet, style, templateId, model));
        sheet.show(getParentFragmentManager(), "ChooseModelSheet");
    }

    private void onModelChosen(ChooseModelSheet sheet, HomeStyle style, String templateId, UserModelInfo model) {
        // The sheet closes before the coin check, so a failed check leaves no sheet open.
        sheet.dismiss();
        // Too few coins: the view model asks MainActivity for the pay or login sheet.
        if (!viewModel.hasEnoughScore("home", style.getCharge() * PICTURE_COUNT)) {
            return;
        }
        // The cost checked above is charge times PICTURE_COUNT, so a charge of 5 needs 20 coins,
        // and the request asks for the same four pictures. The callback is posted to the root view
        // so the page switch or toast runs on the main thread.
        viewModel.generateModel(style.getStyleName(), new ReqBean(templateId, model.id, PICTURE_COUNT),
                started -> binding.getRoot().post(() -> onGenerateStarted(started)));
    }

    private void onGenerateStarted(boolean started) {
        // On success MainActivity switches to page index 1; requireActivity assumes the fragment
        // is still attached when the post runs.
        if (started) {
            ((MainActivity) requireActivity()).selectPage(1);
        } else {
            showToast("生成失败，请稍后再试");
        }
    }

    /** One row per category: its name and a grid of its styles. */
    private class CategoryAdapter extends BaseListAdapter<List<HomeStyle>, CategoryAdapter.ViewHolder> {
        @NonNull
        @Override
        protected ViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(HomeStyleItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        protected void bindItem(@NonNull ViewHolder holder, int position, List<HomeStyle> styles) {
            // The row title comes from the first style, so each category list must be non-empty.
            holder.binding.nameText.setText(styles.get(0).getCategoryName());
            holder.styleAdapter.setItems(styles);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final HomeStyleItemBinding binding;
            final HomeStyleAdapter styleAdapter = new HomeStyleAdapter();

            ViewHolder(HomeStyleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Each row builds its grid adapter once; binding only swaps its items.
                binding.styleList.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
                binding.styleList.setAdapter(styleAdapter);
                // The style is looked up by index at click time, so the listener stays correct
                // after the row is rebound to another category.
                styleAdapter.setOnItemClickListener((adapter, view, index) -> onStyleClick(styleAdapter.getItem(index)));
            }
        }
    }
}
