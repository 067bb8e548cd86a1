/*
 * Shows each AiModelRecordInfo as one page with its image, a badge when an upscaled image exists,
 * and a spinner while an unlocked HD image is still pending. createViewHolder inflates
 * PageImageBaseBinding and wraps it in ResultViewHolder, and bindItem reads the record and hands
 * both image URLs to ImageLoader.loadWithUpscale with a placeholder.
 */
package app.result;

import adapter.BaseListAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.milu.avatar.ai.creator.android.cn.R;

import app.binding.PageImageBaseBinding;

import image.ImageLoader;

public class ResultAdapter extends BaseListAdapter<AiModelRecordInfo, ResultAdapter.ResultViewHolder> {
	@Override
	protected void bindItem(@NonNull ResultViewHolder holder, int position, AiModelRecordInfo item) {
		// TextUtils.isEmpty counts null as empty, so a record with no upscale URL at all also
		// hides the badge.
		boolean isUpscale = !TextUtils.isEmpty(item.getUpscaleImageUrl());
		holder.binding.kkIcon.setVisibility(isUpscale ? View.VISIBLE : View.GONE);
		// Progress shows while the HD image is unlocked but not yet generated
		holder.binding.progress.setVisibility(item.unlock4k && TextUtils.isEmpty(item.upscaleImageUrl) ? View.VISIBLE : View.GONE);
		// Both URLs are passed every time, so a page that gets rebound after an upscale URL
		// arrives receives the new URL too.
		ImageLoader.getInstance().loadWithUpscale(getContext(), item.getFinishImageUrl(), item.getUpscaleImageUrl(), holder.binding.image, R.drawable.placeholder);
	}

	@NonNull
	@Override
	protected ResultAdapter.ResultViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
		PageImageBaseBinding binding = PageImageBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
		return new ResultViewHolder(binding);
	}

	/**
	 * Keeps the inflated binding so that bindItem can reach the badge, progress and image views
	 * directly.
	 */
	static class ResultViewHolder extends RecyclerView.ViewHolder {
		public PageImageBaseBinding binding;

		public ResultViewHolder(@NonNull PageImageBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
