/*
 * Binds home styles to rows showing each style's name and the compressed image of its first
 * template. The base list adapter gets holders from createViewHolder, which inflates a template
 * item binding, and fills them in bindItem, which sets the name and starts a placeholder-backed
 * image load.
 */
package app.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import com.galrozo.meelu.model.bean.HomeStyle;
import com.milu.avatar.ai.creator.android.cn.R;

import app.binding.TemplateItemBinding;

import image.ImageLoader;

import util.ResourceUtils;

import java.util.Optional;

public class HomeStyleAdapter extends BaseListAdapter<HomeStyle, HomeStyleAdapter.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params apply but RecyclerView attaches the
        // row itself.
        final TemplateItemBinding dataBinding = TemplateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(dataBinding);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, int position, HomeStyle data) {
        holder.binding.name.setText(data.getStyleName());
        // Any exception from building the URL or starting the load is caught and dropped, so the
        // row keeps its name and the image view stays as it was.
        try {
            // A null or empty template list or a null compression URL gives "", which still loads
            // the placeholder.
            String imageUrl = Optional.ofNullable(data.getTemplates()).filter(templates -> !templates.isEmpty()).map(templates -> templates.get(0)).map(template -> template.getTemplateCompressionUrl()).orElse("");
            ImageLoader.getInstance().loadWithPlaceholder(imageUrl, holder.binding.avatar, ResourceUtils.getDrawable(R.drawable.placeholder));
        } catch (Exception e) {

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TemplateItemBinding binding;

        public ViewHolder(@NonNull TemplateItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
