/*
 * Shows history entries as cards, each with a task name, a waiting-time text and a nested
 * two-column grid of AI model records. createViewHolder sets up each nested grid once, with a
 * GridLayoutManager, disabled nested scrolling and the shared spacing decoration. bindItem then
 * gives the grid a fresh AiModelRecordAdapter holding the entry's records. Clicks on a record
 * inside the grid are forwarded through dispatchItemClick with the card's root view.
 */
package app.result;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.model.bean.HistoryBean;

import util.ResourceUtils;

import app.binding.HomeStyleItemBinding;

public class HistoryAdapter extends BaseListAdapter<HistoryBean, HistoryAdapter.HistoryViewHolder> {
    // 定义间隔装饰器类
    private RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 设置上偏移
            outRect.top = ResourceUtils.dpToPx(12);
            // 设置左偏移
            outRect.left = ResourceUtils.dpToPx(12);
        }
    };

    // 计算预计等待时间
    private String formatWaitingTime(long seconds) {
        // Zero seconds keeps this empty string, so the info text stays visible but blank.
        String waitingTimeInString = "";
        if (seconds < 0) {
            waitingTimeInString = "正在生成中";
        } else if (seconds > 0) {
            String result = "";
            // The buckets use integer division, so 150 seconds gives 2 minutes and 7199 seconds
            // gives 1 hour. At 30 days (2592000 seconds) or more no bucket matches, and only the
            // prefix is returned.
            if (seconds < 60) {
                result = seconds + "秒";
            } else if (seconds < 3600) {
                result = seconds / 60 + "分钟";
            } else if (seconds < 3600 * 24) {
                result = seconds / 60 / 60 + "小时";
            } else if (seconds < 3600 * 24 * 30) {
                result = seconds / 60 / 60 / 24 + "天";
            }

            waitingTimeInString = "预计需要：" + result;
        }

        return waitingTimeInString;
    }

    private void onItemClick(HistoryViewHolder holder, BaseListAdapter adapter, View view, int position) {
        // The position passed on is the record's index within the nested grid, not the card's
        // position in this list.
        dispatchItemClick(holder.binding.getRoot(), position);
    }

    // 样式列表适配器实现
    @Override
    protected void bindItem(@NonNull HistoryViewHolder holder, int position, HistoryBean item) {
        // A new record adapter is created on every bind, so a recycled card does not keep the
        // previous entry's adapter or click listener.
        BaseListAdapter<AiModelRecordInfo, AiModelRecordAdapter.AiModelRecordViewHolder> recordAdapter = new AiModelRecordAdapter();
        holder.binding.styleList.setAdapter(recordAdapter);
        // The cast relies on createViewHolder having installed a GridLayoutManager. Orientation
        // and span count are set again here.
        GridLayoutManager layoutManager = (GridLayoutManager) holder.binding.styleList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSpanCount(2);
        }
        recordAdapter.setItems(item.getRecordInfos());
        // 设置item样式标题和时间
        holder.binding.nameText.setText(item.getAiModelTaskInfo().name);
        holder.binding.infoText.setVisibility(View.VISIBLE);
        holder.binding.infoText.setText(formatWaitingTime(item.getAiModelTaskInfo().getWaitingTime()));

        // 设置item样式点击事件
        recordAdapter.setOnItemClickListener((listAdapter, view, clickPosition) -> {
            onItemClick(holder, listAdapter, view, clickPosition);
        });
    }

    @NonNull
    @Override
    protected HistoryViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        HomeStyleItemBinding binding = HomeStyleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        HistoryViewHolder viewHolder = new HistoryViewHolder(binding);
        // With nested scrolling disabled, the inner grid moves with the outer list instead of
        // scrolling on its own.
        binding.styleList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.styleList.setLayoutManager(linearLayoutManager);
        // The decoration is added once per holder here, because adding it in bindItem would stack
        // another set of offsets on each rebind.
        binding.styleList.addItemDecoration(spacingDecoration);
        return viewHolder;
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HomeStyleItemBinding binding;

        public HistoryViewHolder(@NonNull HomeStyleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
