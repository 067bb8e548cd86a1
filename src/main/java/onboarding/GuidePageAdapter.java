/*
 * Binds GuidePage data to fragment_guide views: image, title, subtitle, and a button shown only
 * where showStartButton is set. The click handler is attached once per holder and ignores the
 * position, so every shown button calls the same activity method.
 */
package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.meelu.guide.GuideActivity;
import com.milu.avatar.ai.creator.android.cn.R;

import java.util.List;

import adapter.BaseListAdapter;
import app.binding.ImageDescButtonBaseBinding;

/**
 * The guide's pages (layout fragment_guide); the start button, shown on the last page only, calls
 * GuideActivity.onNextClick.
 */
public class GuidePageAdapter extends BaseListAdapter<GuidePage, GuidePageAdapter.ViewHolder> {
    /**
     * Held for the button callback, so the adapter must not outlive the activity.
     */
    private final GuideActivity activity;

    public GuidePageAdapter(GuideActivity activity, List<GuidePage> pages) {
        this.activity = activity;
        // The items are set at construction and stay the same unless setItems is called again.
        setItems(pages);
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ImageDescButtonBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_guide, parent, false);
        binding.button.setOnClickListener(v -> activity.onNextClick());
        return new ViewHolder(binding);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, int position, GuidePage page) {
        holder.binding.image.setImageResource(page.imageRes);
        holder.binding.desc.setText(page.title);
        holder.binding.subDesc.setText(page.subtitle);
        // GONE rather than INVISIBLE, so pages without the button leave no space for it. The
        // explicit else is needed because holders are reused.
        holder.binding.button.setVisibility(page.showStartButton ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageDescButtonBaseBinding binding;

        ViewHolder(ImageDescButtonBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
