/*
 * Base for list adapters: it keeps the item list and wires row clicks, and leaves view holder
 * creation and binding to subclasses. RecyclerView calls the final onCreateViewHolder,
 * onBindViewHolder and getItemViewType, and these forward to createViewHolder, bindItem and the
 * list-aware getItemViewType. Each new holder gets a click handler that resolves its current
 * position and passes it to dispatchItemClick, which forwards to the listener if one is set.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with an item click listener.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);
    }

    /**
     * Never null: it starts empty, and setItems swaps a null argument for a new empty list.
     */
    private List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Null until RecyclerView first calls onCreateViewHolder, which stores the parent's context
     * here.
     */
    private Context context;

    @NonNull
    protected abstract VH createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType);

    protected abstract void bindItem(@NonNull VH holder, int position, T item);

    /**
     * The default puts every row in view type 0; subclasses override this to vary the type by
     * item.
     */
    protected int getItemViewType(int position, @NonNull List<? extends T> list) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The item at position, or null when position is outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The adapter's own list (not a copy): changes to it show after a notify call.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The caller's list is kept as is, not copied, and the whole list is redrawn.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Reports a click on view at position to this adapter's listener.
     */
    protected void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        VH holder = createViewHolder(context, parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so it is still right after
            // moves. NO_POSITION means the holder has been removed or is waiting for layout, and
            // such clicks are dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                dispatchItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // RecyclerView passes positions below getItemCount(), so get() here is not range checked
        // the way getItem is.
        bindItem(holder, position, items.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(position, items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
