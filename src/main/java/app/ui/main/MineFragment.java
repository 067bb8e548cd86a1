/*
 * The "mine" page shows the current user's score, name and avatar, plus a history list of AI model
 * tasks built from local database records. History reloads on each onResume and on every
 * dataChangedLive emission from the activity-scoped MainViewModel. User info binds from
 * loadArguments and again on each userInfoLive change. loadData's callbacks use the adapter made
 * in initView. Clicks open login, model-choice or coin sheets on the parent fragment manager, or a
 * task's result detail.
 */
package app.ui.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.home.MainActivity;
import com.galrozo.meelu.home.MainViewModel;
import com.galrozo.meelu.model.bean.HistoryBean;
import com.milu.avatar.ai.creator.android.cn.R;

import app.binding.MinePageBinding;

import image.ImageLoader;

import utils.ListUtils;
import util.Logger;
import util.ResourceUtils;
import utils.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import login.LoginManager;

import base.BaseFragment;

import user.UserManager;

import app.db.DbHelper;

import app.result.HistoryAdapter;
import app.result.ResultDetailFragment;

import app.ui.LoginSheetFragment;
import app.ui.PayCoinSheetFragment;

import avatar.ChooseModelSheet;

import io.reactivex.rxjava3.core.Observable;

public class MineFragment extends BaseFragment<MinePageBinding, BaseViewModel> {

    private static final String TAG = "MineFragment";

    /**
     * Created in initView; read by loadData's callbacks and by onItemClick.
     */
    private HistoryAdapter adapter;

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other fragments of
     * that activity get.
     */
    private MainViewModel mainViewModel;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The event's value is ignored: any emission, true or false, reloads history.
     */
    private void onRefreshRequested(Boolean event) {
        loadData();
    }

    private void onUserChanged(UserInfo userInfo) {
        bindUserInfo(userInfo);
    }

    /**
     * 刷新历史记录
     */
    private void loadData() {
        // Loads on io. The success and error lambdas below run on the main thread and touch
        // binding and adapter.
        Observable.<List<HistoryBean>>create(emitter -> {
            // 加载历史记录
            Collection<AiModelRecordInfo> aiModelRecordInfos = DbHelper.loadAllAiModelRecords();
            Collection<AiModelTaskInfo> sourceTasks = DbHelper.loadAiModelTasks();

            // Records are grouped by taskId. Collectors.groupingBy throws on a null key, and
            // Observable.create routes that exception to the error callback below.
            Map<String, List<AiModelRecordInfo>> recordInfoMap = aiModelRecordInfos.stream().collect(Collectors.groupingBy(aiModelRecordInfo -> aiModelRecordInfo.taskId));

            List<HistoryBean> historyBeans = new ArrayList<>();
            // Each task yields one HistoryBean, in the task collection's iteration order, even
            // when it has no records.
            sourceTasks.stream().forEach(aiModelTaskInfo -> {
                HistoryBean historyBean = new HistoryBean();
                historyBean.setAiModelTaskInfo(aiModelTaskInfo);
                // The group for this task is found by scanning the map's entries with
                // TextUtils.equals rather than by a direct get.
                Map.Entry<String, List<AiModelRecordInfo>> findEntry = recordInfoMap.entrySet().stream().filter(stringListEntry -> TextUtils.equals(stringListEntry.getKey(), aiModelTaskInfo.taskId)).findFirst().orElse(null);
                List<AiModelRecordInfo> taskRecords = new ArrayList<>();
                if (findEntry != null) {
                    taskRecords.addAll(findEntry.getValue());
                }
                // Each task's records are padded to four. One real record gives sub 3 and three
                // "fake_delete" placeholders. No records give sub 4 and four "fake_new" ones. Five
                // records give sub -1, so nothing is added and the list stays at five.
                int sub = 4 - taskRecords.size();
                String fakeStatus = "fake_new";
                if (sub != 4) {
                    fakeStatus = "fake_delete";
                }
                for (int i = 0; i < sub; i++) {
                    AiModelRecordInfo aiModelRecordInfo = new AiModelRecordInfo();
                    aiModelRecordInfo.status = fakeStatus;
                    taskRecords.add(aiModelRecordInfo);
                }
                historyBean.setRecordInfos(taskRecords);
                historyBeans.add(historyBean);
            });
            // Exactly one list is emitted, then the stream completes.
            emitter.onNext(historyBeans);
            emitter.onComplete();
        }).compose(SchedulerProvider.applySchedulers()).subscribe(
                historyBeans -> {
                    // An empty result empties the adapter too and shows the empty view.
                    if (ListUtils.isEmpty(historyBeans)) {
                        adapter.setItems(historyBeans);
                        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        adapter.setItems(historyBeans);
                        binding.emptyView.getRoot().setVisibility(View.GONE);
                    }
                }
                , throwable -> {
                    // On error the adapter keeps its previous items and the empty view is shown
                    // over them. The throwable itself is not logged.
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                    Logger.error(TAG, "loadData error");
                });
    }

    /**
     * The arguments bundle is empty; loadArguments reads the user from UserManager rather than
     * from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces fragment_container in the parent manager and adds the change to the back stack, so
     * Back returns to this page.
     */
    private void showDetail(String taskId, int position) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, ResultDetailFragment.newInstance(taskId, position), "ModelDetailFragment")
                .addToBackStack("ModelDetailFragment");
        transaction.commit();
        Logger.debug(TAG, "showDetail ");
    }

    private void showLoginSheet() {
        Logger.debug(TAG, "showLoginSheet");
        LoginSheetFragment loginSheet = LoginSheetFragment.newInstance();
        loginSheet.show(getParentFragmentManager(), "LoginSheetFragment");
    }

    private void showGenderSheet() {
        ChooseModelSheet aiModelSheet = ChooseModelSheet.newInstance("0", true);
        aiModelSheet.show(getParentFragmentManager(), "GenderSheetFragment");
    }

    /**
     * An empty nickname counts as not logged in, the same test bindUserInfo uses, so the login
     * sheet opens instead of the pay sheet.
     */
    private void showPayCoinSheet(String tag) {
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().nickName)) {
            showLoginSheet();
            return;
        }
        PayCoinSheetFragment paySheet = PayCoinSheetFragment.newInstance(tag);
        paySheet.show(getParentFragmentManager(), "PayCoinSheetFragment");
    }

    private void onItemClick(BaseListAdapter listAdapter, View view, int position) {
        // The item is looked up by the view's adapter position. The listener's position is only
        // forwarded as the detail position.
        HistoryBean itemData = adapter.getItem(binding.rvHistory.getChildAdapterPosition(view));
        showDetail(itemData.getAiModelTaskInfo().taskId, position);
    }

    private void logout() {
        LoginManager.getInstance().logout(UserManager.getInstance().getUser().deviceId);
    }

    private void onLogoutClick(View view) {
        logout();
    }

    private void onGenderClick(View view) {
        showGenderSheet();
    }

    private void onPayCoinClick(View view) {
        showPayCoinSheet("mine");
    }

    /**
     * Casts the host activity to MainActivity, so this handler needs that activity, and selects
     * page 0.
     */
    private void onHomeTabClick(View view) {
        ((MainActivity) getActivity()).selectPage(0);
    }

    /**
     * On every inset pass the root padding is reset to zero. The insets are returned unconsumed,
     * so they can still reach child views.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        binding.getRoot().setPadding(0, 0, 0, 0);
        return insets;
    }

    /**
     * An empty nickname shows guest state: login button visible, launcher icon as avatar, and a
     * fixed prefix plus the last six characters of the device id. A ten-character id gives
     * characters 4 through 9. An id shorter than six characters makes substring throw, and a null
     * id throws as well. A named user instead gets the login button hidden and headImgUrl loaded.
     */
    public void bindUserInfo(UserInfo userInfo) {
        binding.tvScore.setText(String.valueOf(userInfo.score));
        if (TextUtils.isEmpty(userInfo.nickName)) {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.tvNickname.setText("迷鹿用户" + userInfo.getDeviceId().substring(userInfo.deviceId.length() - 6, userInfo.deviceId.length()));
            binding.ivAvatar.setImageResource(R.mipmap.ic_launcher);
        } else {
            binding.tvNickname.setText(userInfo.nickName);
            binding.loginButton.setVisibility(View.GONE);
            ImageLoader.getInstance().load(userInfo.headImgUrl, binding.ivAvatar);
        }
    }

    @Override
    public void loadArguments() {
        bindUserInfo(UserManager.getInstance().getUser());
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public BaseViewModel createViewModel() {
        return super.createViewModel();
    }

    /**
     * Observers are tied to the fragment's own lifecycle, not its view's. LiveData delivers the
     * latest held value when the fragment becomes active, so a pending refresh or user change
     * arrives then.
     */
    @Override
    public void bindViewModel() {
        super.bindViewModel();
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        mainViewModel.dataChangedLive.observe(this, this::onRefreshRequested);
        mainViewModel.userInfoLive.observe(this, this::onUserChanged);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // A vertical list. The decoration below adds 40dp under the last item only. With five
        // items, index 4 gets the space and indexes 0 to 3 get none.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvHistory.setLayoutManager(linearLayoutManager);
        adapter = new HistoryAdapter();
        binding.rvHistory.setAdapter(adapter);
        binding.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int curIndex = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 for a view no longer in the adapter. That
                // passes this test only when the adapter is empty.
                if (curIndex >= parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = ResourceUtils.dpToPx(40);
                }
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        binding.genderButton.setOnClickListener(this::onGenderClick);
        binding.loginButton.setOnClickListener(v -> showLoginSheet());
        binding.coinButton.setOnClickListener(this::onPayCoinClick);
        // The empty view's reload area switches to the home tab instead of reloading history here.
        binding.emptyView.reloadLayout.setOnClickListener(this::onHomeTabClick);
    }

    @Override
    public int getBottomHeight() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloading on every resume picks up database changes made while the page was away. A
     * dataChangedLive emission can start a second load alongside this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once the view exists, so binding's root is available to attach the listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> applyWindowInsets(v, insets));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
