/*
 * Fills pay item rows from a list of CoinBean items through the base list adapter's
 * createViewHolder and bindItem hooks. Each row shows the coin count, the original count struck
 * through, the price and a discount label, plus a background that marks the checked item.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayItemBinding;

import adapter.BaseListAdapter;

import com.galrozo.meelu.model.CoinBean;

public class CoinAdapter extends BaseListAdapter<CoinBean, CoinAdapter.CoinViewHolder> {

    @Override
    protected void bindItem(@NonNull CoinAdapter.CoinViewHolder vh, int position, CoinBean bean) {
        vh.binding.coinText.setText(String.valueOf(bean.coin));
        vh.binding.oriCoinText.setText(String.valueOf(bean.oriCoin));
        // Runs on every bind, because each holder's views are reused for other rows.
        vh.binding.oriCoinText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        vh.binding.priceText.setText(bean.price);
        vh.binding.offText.setText(bean.off);
        // INVISIBLE keeps the label's space, so rows with and without a discount line up; a null
        // or empty off hides the label.
        vh.binding.offText.setVisibility(TextUtils.isEmpty(bean.off) ? View.INVISIBLE : View.VISIBLE);
        // Only a checked row shows the background. Both branches are needed because a recycled
        // holder may still show an earlier row's state.
        vh.binding.background.setVisibility(bean.checked ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    protected CoinViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        PayItemBinding binding = PayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CoinViewHolder(binding);
    }

    // ViewHolder 内部类
    static class CoinViewHolder extends RecyclerView.ViewHolder {
        public PayItemBinding binding;

        public CoinViewHolder(@NonNull PayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
