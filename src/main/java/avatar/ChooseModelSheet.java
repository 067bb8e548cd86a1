/*
 * A bottom sheet that lists the user's stored models in a horizontal row, with a placeholder "add"
 * entry first, and lets the user pick one. onCreateView builds the binding and the
 * ModelListAdapter, then bindArguments reads the arguments and fills the list from DbHelper. Taps
 * go to onItemClick. The add entry or a failed model starts the creation flow: a login sheet, or a
 * gender action sheet that leads to HelperFragment. Any other model toggles a single selection,
 * and the create button is enabled only while a successful model is selected. The create button
 * then passes the first selected model to the listener given by setListener.
 */
package avatar;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModelSheetBinding;
import app.db.DbHelper;
import app.ui.ActionSheetFragment;
import app.ui.LoginSheetFragment;

import adapter.BaseListAdapter;

import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;
import util.ResourceUtils;

import user.UserManager;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ChooseModelSheet extends BottomSheetDialogFragment {

    /**
     * Read from the arguments in bindArguments, then sent with each analytics event and passed on
     * to HelperFragment.
     */
    private String templateId;

    /**
     * Can stay null; onConfirmClick does nothing when no listener has been set.
     */
    private OnModelChosenListener listener;

    private ModelSheetBinding binding;

    private ModelListAdapter adapter;
    /**
     * False when the argument is missing, as with the one-argument newInstance. When true it hides
     * the create button and ignores taps on existing models.
     */
    private boolean readOnly;

    /**
     * Each stored model is wrapped in a new, unselected item.
     */
    private static void addModelItem(List<ModelListAdapter.ModelItem> modelList, UserModelInfo userModelInfo) {
        modelList.add(new ModelListAdapter.ModelItem(userModelInfo));
    }

    /**
     * True only when the item is selected and its status is exactly "success"; a selected model
     * that is still generating does not count.
     */
    private static boolean isSuccessful(ModelListAdapter.ModelItem item) {
        return  item.isSelected() && TextUtils.equals("success", item.getModelInfo().status);
    }

    /**
     * Maps a found item to TRUE so the Optional chain gives a Boolean; if no item matches, orElse
     * supplies FALSE.
     */
    private static Boolean toTrueValue(ModelListAdapter.ModelItem item) {
        return Boolean.TRUE;
    }

    @SuppressWarnings("unchecked")
    private void onItemClick(BaseListAdapter adapter , View v ,int index) {
        // Position 0 holds the placeholder inserted by bindArguments, so tapping it starts
        // creation even in read-only mode, because the readOnly check sits only in the else
        // branch.
        if(index <= 0) {
             proceedToCreate();
        }
        else {
            if(readOnly) {
                return;
            }

            // A failed model is deleted from the database and creation starts again in its place.
            if(TextUtils.equals("fail", ((ModelListAdapter.ModelItem) adapter.getItem(index)).getModelInfo().status)) {
                DbHelper.deleteUserModelInfo(((ModelListAdapter.ModelItem) adapter.getItem(index)).getModelInfo().id);
                proceedToCreate();
                return;
            }

            // Keeps at most one item selected. For [add, A(selected), B], tapping B clears A and
            // selects B; tapping B again leaves nothing selected.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if(i == index) {
                    ((ModelListAdapter.ModelItem) adapter.getItem(i)).setSelected(!((ModelListAdapter.ModelItem) adapter.getItem(i)).isSelected());
                }
                else {
                    ((ModelListAdapter.ModelItem) adapter.getItem(i)).setSelected(false);
                }
            }

            // The whole list is redrawn because two items can change their selection background in
            // one tap.
            adapter.notifyDataSetChanged();

            // successSelected is true only when the one selected item has finished successfully.
            boolean successSelected =((List<ModelListAdapter.ModelItem>) adapter.getItems()).stream().filter( modelItem -> {
                return isSuccessful(modelItem);}).findAny().map(modelItem -> {
                return toTrueValue(modelItem);}).orElse(Boolean.FALSE);

            binding.scoreLayout.setVisibility(successSelected ? View.VISIBLE : View.GONE);

            binding.createButton.setEnabled(successSelected);
            // Dimmed white text marks the disabled state.
            binding.createButton.setTextColor(ResourceUtils.getColor(successSelected ? R.color.white : R.color.white_a50));
        }
    }

    private static boolean isItemSelected(ModelListAdapter.ModelItem item) {
        return item.isSelected();
    }

    private static void notifySelectedItem(OnModelChosenListener listener ,ModelListAdapter.ModelItem item) {
        listener.onModelChosen(item.getModelInfo());
    }

    /**
     * Finds the first selected item, which is the only one under the single-selection rule;
     * nothing is reported if none is selected.
     */
    private void notifyFirstSelected(OnModelChosenListener listener ) {

        adapter.getItems().stream().filter(item -> {
            return isItemSelected(item);}).findFirst().ifPresent(item -> {
                notifySelectedItem(listener,item);});

    }

    private void onConfirmClick(View v){
        Optional.ofNullable(this.listener).ifPresent(listenerValue -> {
            notifyFirstSelected(listenerValue);});
    }

    /**
     * Leaves readOnly out of the arguments, so the sheet opens in selectable mode.
     */
    public static ChooseModelSheet newInstance(String templateId) {
        ChooseModelSheet fragment = new ChooseModelSheet();
        Bundle args = new Bundle();
        args.putString("templateId", templateId);
        fragment.setArguments(args);
        return fragment;
    }


    public static ChooseModelSheet newInstance(String templateId , boolean readOnly) {
        ChooseModelSheet fragment = new ChooseModelSheet();
        Bundle args = new Bundle();
        args.putString("templateId", templateId);
        args.putBoolean("readOnly", readOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @NonNull Dialog onCreateDialog( Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStyle is called in onCreate, before the dialog is built, so the bottom-sheet theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog);
    }

    /**
     * An empty nickname sends the user to the login sheet instead of the creation flow. Otherwise
     * the gender sheet opens: its cancel action means female and its confirm action means male,
     * and each one logs gender_create with the template.
     */
    private void proceedToCreate() {
        UserInfo userInfo = UserManager.getInstance().getUser();
        if(TextUtils.isEmpty(userInfo.nickName)) {
            showLoginSheet();
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("templateId",templateId);
        Analytics.trackEvent("usermodel_add",Analytics.buildParams(params));
        ActionSheetFragment fragment = ActionSheetFragment.newInstance();
        fragment.setListener(new ActionSheetFragment.ActionSheetListener() {
            @Override
            public void onCancel() {
                showHelper("female");
                Map<String,Object> params = new HashMap<>();
                params.put("gender","female");
                params.put("templateId",templateId);
                Analytics.trackEvent("gender_create",Analytics.buildParams(params));
            }

            @Override
            public void onConfirm() {
                showHelper("male");
                Map<String,Object> params = new HashMap<>();
                params.put("gender","male");
                params.put("templateId",templateId);
                Analytics.trackEvent("gender_create",Analytics.buildParams(params));

            }

        });

        fragment.show(getParentFragmentManager(), "GenderSheetFragment");


    }

    /**
     * Replaces the parent's fragment_container with the guide and adds it to the back stack so
     * back returns to the previous content. The sheet is dismissed after the commit.
     */
    private void showHelper(String gender) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.ac_in_from_right, R.anim.ac_out_to_right,
                R.anim.ac_in_from_right, R.anim.ac_out_to_right);
        transaction.replace(R.id.fragment_container, HelperFragment.newInstance(gender,templateId),"HelperFragment")
                .addToBackStack("HelperFragment");
        transaction.commit();
        dismiss();
        Logger.debug("ChooseModelSheetFragment", "showHelper");
    }



    private void showLoginSheet() {

        Logger.debug("ChooseModelSheetFragment", "showLoginSheet");

        LoginSheetFragment loginSheetFragment = LoginSheetFragment.newInstance();
        loginSheetFragment.show(getParentFragmentManager(), "LoginSheetFragment");
    }

    /**
     * Needs binding and adapter from onCreateView, and arguments set by newInstance. An empty
     * UserModelInfo goes first, and its empty status gives it view type 0. For example, two stored
     * models make a list of three items.
     */
    private void bindArguments() {
        templateId = getArguments().getString("templateId");
        readOnly = getArguments().getBoolean("readOnly");
        binding.createButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        binding.titleView.setText(readOnly ? "我的分身" : "选择分身");
        Collection<UserModelInfo> modelList = DbHelper.loadUserModelInfos();
        List<ModelListAdapter.ModelItem> items = new ArrayList<>();
        items.add(new ModelListAdapter.ModelItem(new UserModelInfo()));
        modelList.stream().forEach(userModelInfo -> {
            addModelItem(items, userModelInfo);});
        adapter.setItems(items);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the returned root becomes the sheet's content.
        binding = ModelSheetBinding.inflate(LayoutInflater.from(getContext()));
        adapter = new ModelListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.modelList.setLayoutManager(layoutManager);
        binding.modelList.setAdapter(adapter);

        // Adds a 10dp left gap before every item, including the first.
        binding.modelList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = ResourceUtils.dpToPx(10);

            }

        });


        // Runs only after the adapter is attached, because it fills that adapter and sets the
        // button state.
        bindArguments();

        adapter.setOnItemClickListener((adapter, v, position) -> {onItemClick(adapter,v,position);});
        binding.createButton.setOnClickListener(v -> { onConfirmClick(v); });

        // Starts disabled and is enabled by onItemClick once a successful model is selected.
        binding.createButton.setEnabled(false);



        return binding.getRoot();
    }

    /**
     * Must be set before the user taps create, or the tap has no effect.
     */
    public void setListener(OnModelChosenListener listener) {
        this.listener = listener;

    }

    public interface OnModelChosenListener {

        void onModelChosen(UserModelInfo info);
    }
}
