/*
 * A RecyclerView adapter for the horizontal model row in ChooseModelSheet. getItemViewType maps an
 * item's status to a type: empty gives 0, "success" gives 1 and anything else gives 2. Types 0 and
 * 1 use ModelViewHolder and type 2 uses GeneratingViewHolder. Position 0 is drawn as the add tile
 * with the remaining count; other finished models show their icon and a selection background.
 * Generating models show a blurred icon, with a retry label when the status is "fail".
 */
package avatar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModelIngItemBaseBinding;
import app.binding.ModelItemBaseBinding;

import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.milu.avatar.ai.creator.android.cn.R;

import image.ImageLoader;
import com.bumptech.glide.Glide;

import java.util.List;

import user.UserManager;
import adapter.BaseListAdapter;

import com.bumptech.glide.request.RequestOptions;

public class ModelListAdapter extends BaseListAdapter<ModelListAdapter.ModelItem, RecyclerView.ViewHolder> {

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder holder, int pos, ModelItem item) {
        if (holder instanceof ModelViewHolder) {

            ModelViewHolder modelViewHolder = (ModelViewHolder) holder;

            // Views are reset on every bind because holders are recycled between items.
            modelViewHolder.binding.statusIcon.setVisibility(View.GONE);

            // Position 0 is drawn as the add tile whatever the item holds, which relies on
            // ChooseModelSheet putting its placeholder first.
            if (pos <= 0) {

                modelViewHolder.binding.image.setImageResource(R.drawable.model_add);

                modelViewHolder.binding.background.setVisibility(View.GONE);

                UserInfo userInfo = UserManager.getInstance().getUser();
                // The remaining count shows only when it is positive; 3 shows "3", while 0 or a
                // missing user hides the title.
                if (userInfo != null && userInfo.getAvailableTimes() > 0) {
                    modelViewHolder.binding.title.setVisibility(View.VISIBLE);
                    modelViewHolder.binding.title.setText(String.valueOf(userInfo.getAvailableTimes()));
                } else {
                    modelViewHolder.binding.title.setVisibility(View.GONE);
                }


            } else {

                modelViewHolder.binding.title.setVisibility(View.GONE);
                ImageLoader.getInstance().load(item.getModelInfo().getUserIcon(), modelViewHolder.binding.image);

                // Shows the selection background for the item selected in ChooseModelSheet.
                modelViewHolder.binding.background.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

            }
        } else {
            // createViewHolder makes only these two holder types, so a holder that is not a
            // ModelViewHolder is a GeneratingViewHolder.
            GeneratingViewHolder generatingViewHolder = (GeneratingViewHolder) holder;
            generatingViewHolder.binding.background.setVisibility(View.GONE);
            generatingViewHolder.binding.statusIcon.setVisibility(View.GONE);
            // Starts as the in-progress label with the fail markers hidden; a "fail" status then
            // switches the label and shows the markers.
            generatingViewHolder.binding.title.setText("制作中…");

            if (TextUtils.equals("fail", item.getModelInfo().getStatus())) {
                //failed
                generatingViewHolder.binding.title.setText("重新生成");
                generatingViewHolder.binding.background.setVisibility(View.VISIBLE);
                generatingViewHolder.binding.statusIcon.setVisibility(View.VISIBLE);
            }

            // Blurs the icon with radius 5 and sampling 3 before it is shown.
            Glide.with(getContext()).load(item.getModelInfo().getUserIcon()).apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(5, 3))).into(generatingViewHolder.binding.image);
        }
    }

    /**
     * Examples: a null or empty status gives 0, "success" gives 1, and "fail" or any other value
     * gives 2.
     */
    @Override
    protected int getItemViewType(int position, @NonNull  List<? extends  ModelItem> modelList) {
        UserModelInfo modelInfo = modelList.get(position).getModelInfo();
        if(TextUtils.isEmpty(modelInfo.status)) {
            return 0;
        }
        else if (TextUtils.equals(modelInfo.status, "success")) {
            return 1;
        }
        else {
            return 2;
        }
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

        // The placeholder and finished models share one layout; bindItem tells them apart by
        // position.
        if (viewType == 0 || viewType == 1) {
            ModelItemBaseBinding binding = ModelItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ModelViewHolder(binding);
        } else {
            ModelIngItemBaseBinding binding = ModelIngItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GeneratingViewHolder(binding);
        }
    }



    static class ModelViewHolder extends RecyclerView.ViewHolder {

        public ModelItemBaseBinding binding;

        public ModelViewHolder(@NonNull ModelItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static  class GeneratingViewHolder extends RecyclerView.ViewHolder {

        public ModelIngItemBaseBinding binding;

        public GeneratingViewHolder(@NonNull ModelIngItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Pairs a model with a selection flag that starts false and is changed by ChooseModelSheet's
     * click handling.
     */
    public static class ModelItem {
        private boolean selected;
        private UserModelInfo modelInfo;

        public ModelItem( UserModelInfo userModelInfo) {
            modelInfo = userModelInfo;
        }

        public UserModelInfo getModelInfo() {
            return modelInfo;
        }


        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


}
