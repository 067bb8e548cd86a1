/*
 * Binds one AI model record into a history item. The finished image is loaded into the rounded
 * image view, and the icon view is shown only when an upscaled image URL exists. Whether the
 * progress icon shows is decided when the item view attaches to a window, not at bind time. Each
 * bind's attach listener is stored in the view tag, so the previous one can be removed on rebind.
 */
package app.result;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import com.galrozo.meelu.entity.AiModelRecordInfo;

import image.ImageLoader;

import app.binding.HistoryItemBinding;

public class AiModelRecordAdapter extends BaseListAdapter<AiModelRecordInfo, AiModelRecordAdapter.AiModelRecordViewHolder> {
    // 适配器实现
    @Override
    protected void bindItem(@NonNull AiModelRecordViewHolder holder, int position, AiModelRecordInfo info) {
        ImageLoader.getInstance().load(info.getFinishImageUrl(), holder.binding.roundImageView);
        boolean shouldShowIcon = !TextUtils.isEmpty(info.getUpscaleImageUrl());
        if (shouldShowIcon) {
            holder.binding.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconView.setVisibility(View.GONE);
        }

        // Without this removal, each rebind of a recycled view would add another listener, and
        // attaching would also run stale listeners for earlier items.
        if (holder.itemView.getTag() != null) {
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
        }

        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The icon slides horizontally from one own-width left of its position to one
                // own-width right, with no vertical movement. The slide repeats forever, each pass
                // lasting 1000 ms after a 500 ms start offset.
                Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setStartOffset(500); // 设置延迟时间
                animation.setDuration(1000);
                // The animation runs only while there is no finished image URL and the status is
                // exactly fake_new or processing. Any other status, or a finished URL that is
                // present, hides the icon and cancels the animation.
                if (TextUtils.isEmpty(info.getFinishImageUrl()) &&
                        (TextUtils.equals(info.getStatus(), "fake_new") || TextUtils.equals(info.getStatus(), "processing"))) {
                    holder.binding.progressIcon.setVisibility(View.VISIBLE);
                    holder.binding.progressIcon.setAnimation(animation);
                    animation.start();
                } else {
                    holder.binding.progressIcon.setVisibility(View.GONE);
                    animation.cancel();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        holder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        // Remember the listener so it can be removed when the view is rebound
        holder.itemView.setTag(onAttachStateChangeListener);
    }

    @NonNull
    @Override
    protected AiModelRecordViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without attaching to the parent, because RecyclerView adds item
        // views itself.
        HistoryItemBinding binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AiModelRecordViewHolder(binding);
    }

    static class AiModelRecordViewHolder extends RecyclerView.ViewHolder {
        public HistoryItemBinding binding;

        public AiModelRecordViewHolder(@NonNull HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
