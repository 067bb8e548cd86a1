/*
 * Shows a list of image URL strings in a RecyclerView, one rounded image per item, and loads each
 * image through the shared ImageLoader when its row is bound.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTenphotoBinding;

import adapter.BaseListAdapter;

import image.ImageLoader;

public class PhotoAdapter extends BaseListAdapter<String, PhotoAdapter.PhotoViewHolder> {

    @Override
    protected void bindItem(@NonNull PhotoViewHolder vh, int position, String url) {
        // Called on every bind, so a recycled holder always gets the new item's image. An empty
        // string, which the training screen uses for a slot without a photo, is passed to the
        // loader unchanged.
        ImageLoader.getInstance().load(url, vh.binding.roundImage);
    }

    @NonNull
    @Override
    protected PhotoViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ItemTenphotoBinding binding = ItemTenphotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding);
    }

    // ViewHolder 内部类
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ItemTenphotoBinding binding;

        public PhotoViewHolder(@NonNull ItemTenphotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
