/*
 * Runs the photo step before model training, where the user takes ten photos through a child
 * CameraFragment, one per slot, guided by a sample image and a description for the current slot.
 * Progress is kept in a TrainTaskInfo that is loaded or created through DbHelper. Its status is 0
 * when the task is created, 1 after any capture and 2 once no slot is empty, while 3 and 4,
 * checked when the activity-scoped MainViewModel reports a change, switch the screen to the
 * analyzing state or close it. The photo paths live in a UserModelPicInfo row with ten path
 * fields, mirrored into the PhotoAdapter as ten strings in which an empty string marks a slot
 * without a photo.
 */
package app.ui;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModelTrainBinding;
import app.db.DbHelper;

import adapter.BaseListAdapter;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.entity.TrainTaskInfo;
import com.galrozo.meelu.entity.UserModelPicInfo;
import com.galrozo.meelu.home.MainActivity;
import com.galrozo.meelu.home.MainViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import image.ImageLoader;

import util.Logger;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.BaseFragment;

import user.UserManager;

import permissions.PermissionRequester;

import analytics.Analytics;

// 训练任务
public class TrainTaskFragment extends BaseFragment<ModelTrainBinding, BaseViewModel> {
    /**
     * Set in loadTrainTask during initData. The handlers read it without a null check, so initData
     * must run before any of them.
     */
    private TrainTaskInfo trainTask;
    /**
     * Holds the ten photo paths. It stays null until refreshPhotoList finds a photo row or
     * savePhotoPath creates or reloads one, and startTrain receives it as last set.
     */
    private UserModelPicInfo userPicInfo;
    /**
     * Created only after camera permission is granted, so it can be null. showTrainingState checks
     * for that.
     */
    private CameraFragment cameraFragment;
    private String gender;
    private String templateId;
    private PhotoAdapter photoAdapter;
    private MainViewModel mainViewModel;
    /**
     * The slot, 0 to 9, that the next captured photo fills. findFirstEmptySlot sets it to 10 when
     * every slot is filled, and showTrainingState parks it at 9.
     */
    private int currentIndex;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_train;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();

        // 设置 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        // 设置布局方向为垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.poseList.setLayoutManager(layoutManager);

        // 创建并设置适配器
        photoAdapter = new PhotoAdapter();
        binding.poseList.setAdapter(photoAdapter);

        // 设置 Item 的间距
        binding.poseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int space = ResourceUtils.dpToPx(5);
                int position = parent.getChildAdapterPosition(view);

                // 设置左右间距
                int column = position % 5; // 每行 5 个
                outRect.left = space * column / 5; // 列号 * 间距 / 列数
                outRect.right = space - (column + 1) * space / 5; // 剩余的间距

                // 设置垂直间距
                if (position >= 5) { // 如果不是第一行
                    outRect.top = space; // 只有非第一行设置上方间距
                }
            }
        });

        photoAdapter.setOnItemClickListener(this::onPhotoItemClick);

        binding.createButton.setOnClickListener(this::onNextClick);

        binding.navBar.setRightClick(this::onTipsClick);
    }

    private void onPhotoItemClick(BaseListAdapter adapter, View view, int position) {
        // Taps on empty slots are ignored. A filled slot becomes currentIndex, so a retake from
        // the detail screen clears that same slot.
        if (TextUtils.isEmpty(photoAdapter.getItem(position))) return;

        currentIndex = position;
        showPhotoDetail(photoAdapter.getItem(position));
    }

    private void onNextClick(View view) {
        onStartClick();
    }

    private void onTipsClick(View view) {
        showTakeTips();
    }

    @Override
    public void onBackPressed() {
        Logger.debug("TrainTaskFragment", "onBackPressed");

        // Reads positions 0 to 9, which relies on refreshPhotoList having given the adapter its
        // ten entries. With no photo taken the screen closes at once; otherwise confirmExit asks
        // first.
        boolean isEmpty = true;
        for (int i = 0; i < 10; i++) {
            if (!TextUtils.isEmpty(photoAdapter.getItem(i))) {
                isEmpty = false;
                break;
            }
        }

        if (isEmpty) {
            getParentFragmentManager().popBackStack();
        } else {
            confirmExit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view,
                                                             @NonNull WindowInsetsCompat insets) {
                        insets.getInsets(WindowInsetsCompat.Type.systemBars() |
                                WindowInsetsCompat.Type.displayCutout() |
                                WindowInsetsCompat.Type.ime());
                        // Resets the root padding on every insets pass and returns the insets
                        // unchanged.
                        binding.getRoot().setPadding(0, 0, 0, 0);
                        return insets;
                    }
                });

        setFullScreen(true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Scoped to the activity, so taskStatus is shared with the host and its other fragments.
        // It is observed with this fragment as lifecycle owner.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        mainViewModel.taskStatus.observe(this, this::onStatusChanged);
    }

    @Override
    public void initData() {
        // Both values come from the bundle built in newInstance. gender also chooses the sample
        // asset folder and the stored gender code.
        gender = getArguments().getString("gender");
        templateId = getArguments().getString("templateId");

        // The permission answer may arrive before or after the task is loaded below.
        // showCameraFragment and showTrainingState each handle the other order.
        new PermissionRequester(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermission);

        // On a new fragment, currentIndex is still 0 here, so this shows the first slot's sample
        // and description.
        updateModelDesc();
        loadTrainTask();
        // Must come before findFirstEmptySlot, which reads the adapter items that this call sets.
        refreshPhotoList();
        findFirstEmptySlot();
    }

    private void onCameraPermission(Boolean granted) {
        Logger.debug("TrainTaskFragment", "granted " + granted);
        // When permission is denied, the call only logs, so no camera is added and no photo can be
        // taken.
        if (granted) {
            showCameraFragment();
        }
    }

    private void onStatusChanged(Integer status) {
        // Status 3 tells the view model that training has started and switches the screen to the
        // analyzing message.
        if (trainTask.status == 3) {
            mainViewModel.onTrainStarted();
            showAnalyzingState();
        } else if (trainTask.status == 4) {
            // A train task status of 4 closes this screen.
            getParentFragmentManager().popBackStack();
        }
    }

    private void loadTrainTask() {
        trainTask = DbHelper.findActiveTrainTask();
        // When the database holds no active task, a new one is created keyed by the current time
        // in milliseconds, and that time is used as both the id and the first updateTime.
        if (trainTask == null) {
            long id = System.currentTimeMillis();
            trainTask = new TrainTaskInfo();
            trainTask.id = id;
            trainTask.updateTime = id;
            // Any gender other than the exact string male, null included, is stored as 1.
            trainTask.gender = TextUtils.equals("male", gender) ? 0 : 1;
            trainTask.status = 0;
            trainTask.userId = UserManager.getInstance().getUser().userId;
            // -1 means no photo row exists yet. savePhotoPath creates the row on the first
            // capture.
            trainTask.userPicId = -1;
            DbHelper.insertTrainTask(trainTask);
        }

        // A task that already has all ten photos reopens straight into the finished layout.
        if (trainTask.status == 2) {
            showTrainingState();
        }
    }

    private void refreshPhotoList() {
        List<String> list = new ArrayList<>();
        // With no photo row, the list is ten empty slots, so findFirstEmptySlot then picks slot 0.
        if (trainTask.userPicId < 0) {
            for (int i = 0; i < 10; i++) {
                list.add("");
            }
        } else {
            // savePhotoPath sets userPicId to the task id, and the row was inserted with that id
            // as trainTaskId, so this lookup finds that row.
            userPicInfo = DbHelper.findUserModelPicByTrainTaskId(trainTask.userPicId);

            // path1 to path10 map one to one onto positions 0 to 9, and a null or empty path
            // becomes an empty string, so the list always holds exactly ten entries.
            for (int i = 0; i < 10; i++) {

                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(userPicInfo.path1)) {
                            list.add(userPicInfo.path1);
                        } else {
                            list.add("");
                        }

                        break;

                    case 1:
                        if (!TextUtils.isEmpty(userPicInfo.path2)) {
                            list.add(userPicInfo.path2);
                        } else {
                            list.add("");
                        }

                        break;


                    case 2:
                        if (!TextUtils.isEmpty(userPicInfo.path3)) {
                            list.add(userPicInfo.path3);
                        } else {
                            list.add("");
                        }

                        break;


                    case 3:
                        if (!TextUtils.isEmpty(userPicInfo.path4)) {
                            list.add(userPicInfo.path4);
                        } else {
                            list.add("");
                        }

                        break;


                    case 4:
                        if (!TextUtils.isEmpty(userPicInfo.path5)) {
                            list.add(userPicInfo.path5);
                        } else {
                            list.add("");
                        }

                        break;


                    case 5:
                        if (!TextUtils.isEmpty(userPicInfo.path6)) {
                            list.add(userPicInfo.path6);
                        } else {
                            list.add("");
                        }

                        break;


                    case 6:
                        if (!TextUtils.isEmpty(userPicInfo.path7)) {
                            list.add(userPicInfo.path7);
                        } else {
                            list.add("");
                        }

                        break;


                    case 7:
                        if (!TextUtils.isEmpty(userPicInfo.path8)) {
                            list.add(userPicInfo.path8);
                        } else {
                            list.add("");
                        }

                        break;

                    case 8:
                        if (!TextUtils.isEmpty(userPicInfo.path9)) {
                            list.add(userPicInfo.path9);
                        } else {
                            list.add("");
                        }

                        break;

                    case 9:
                        if (!TextUtils.isEmpty(userPicInfo.path10)) {
                            list.add(userPicInfo.path10);
                        } else {
                            list.add("");
                        }

                        break;
                }
            }
        }

        photoAdapter.setItems(list);
    }

    private void onPhotoCaptured(String photoPath) {
        // Any capture moves the task to status 1, including a retake made after it reached 2.
        trainTask.status = 1;
        // Must run first, because it writes the slot at the old currentIndex and, on the first
        // photo, sets userPicId, which the next line then saves.
        savePhotoPath(photoPath);
        DbHelper.updateTrainTask(trainTask);
        // The paths are reread from the database, so findFirstEmptySlot sees the new photo and
        // moves currentIndex to the next empty slot.
        refreshPhotoList();
        findFirstEmptySlot();
        updateModelDesc();

        // currentIndex is above 9 only when findFirstEmptySlot found no empty slot, which means
        // the last free slot was just filled.
        if (currentIndex > 9) {
            trainTask.status = 2;
            DbHelper.updateTrainTask(trainTask);
            showTrainingState();
        }
    }

    private void findFirstEmptySlot() {
        // The default of 10 stands when every slot is filled. For example, with slots 0 to 3
        // filled and slot 4 empty, it becomes 4.
        currentIndex = 10;
        for (int i = 0; i < 10; i++) {
            if (TextUtils.isEmpty(photoAdapter.getItem(i))) {
                currentIndex = i;
                break;
            }
        }
    }

    public void showPhotoDetail(String photoPath) {
        // From status 3 on, the photos cannot be opened for a retake.
        if (trainTask.status >= 3) return;

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        PhotoDetailFragment photoDetailFragment = PhotoDetailFragment.newInstance(photoPath);
        // This callback clears the slot in the adapter list and moves the task back to status 1.
        // The stored path stays until savePhotoPath writes that slot again.
        photoDetailFragment.setCallback(() -> retakeCurrentPhoto());
        // Added on top of the shared container with a back stack entry, so going back returns to
        // this screen, which stays added underneath.
        transaction.add(R.id.fragment_container, photoDetailFragment, "PhotoDetailFragment");
        transaction.addToBackStack("PhotoDetailFragment");
        transaction.commit();

        Logger.debug("TrainTaskFragment", "showPhotoDetail");
    }

    private void showPaySheet() {
        // Opened from onStartClick when the user has no available times left.
        TrainPaySheetFragment sheet = TrainPaySheetFragment.newInstance("camera");
        sheet.show(getParentFragmentManager(), "PaySheetFragment");
    }

    // 所有照片已拍完：隐藏示例与相机，显示完成布局
    private void showTrainingState() {
        // Parks the index at the last slot so that retakeCurrentPhoto and updateModelDesc still
        // index within 0–9.
        currentIndex = 9;
        binding.modelCard.setVisibility(View.GONE);
        binding.modelDesc.setVisibility(View.GONE);
        binding.successLayout.setVisibility(View.VISIBLE);

        // Without the camera yet (the permission answer still to come), showCameraFragment hides
        // it when it arrives.
        if (cameraFragment == null) {
            return;
        }
        // Uses the child manager because the camera lives in this fragment's train_container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(cameraFragment);
        transaction.commit();
    }

    private void retakeCurrentPhoto() {
        trainTask.status = 1;
        DbHelper.updateTrainTask(trainTask);
        // Changes the adapter's own list and redraws every row. findFirstEmptySlot is not called
        // here, so the next capture goes to currentIndex, which is the slot just cleared.
        photoAdapter.getItems().set(currentIndex, "");
        photoAdapter.notifyDataSetChanged();

        updateModelDesc();
        binding.modelCard.setVisibility(View.VISIBLE);
        binding.modelDesc.setVisibility(View.VISIBLE);
        binding.successLayout.setVisibility(View.GONE);

        // Shows the camera again, undoing what showTrainingState did to the card, the description
        // and the finished layout.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(cameraFragment);
        transaction.commit();
    }

    private void showCameraFragment() {
        // Each call makes a new camera that replaces any earlier one in train_container, and the
        // field then points at the new one.
        cameraFragment = CameraFragment.newInstance();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.train_container, cameraFragment, "CameraFragment");
        // trainTask is null if the permission answer arrives before loadTrainTask. A task already
        // at status 2 keeps the camera hidden behind the finished layout.
        if (trainTask != null && trainTask.status == 2) {
            transaction.hide(cameraFragment);
        }
        transaction.commit();

        // Each captured photo path comes back through onPhotoCaptured.
        cameraFragment.setPathCallback(this::onPhotoCaptured);
    }

    private void showTakeTips() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The tips page opens above this screen in the shared container, and its back button pops
        // this entry.
        transaction.add(R.id.fragment_container, TakeTipsFragment.newInstance(), "TakeTipsFragment");
        transaction.addToBackStack("TakeTipsFragment");
        transaction.commit();
    }

    private void startTrainingRequest() {
        // Clears the icon and disables the button while the request is sent. showAnalyzingState
        // enables the button again once status 3 is seen.
        binding.statusIcon.setImageResource(0);
        binding.createButton.setEnabled(false);
        binding.createButton.setText("返回首页");
        binding.messageText.setText("正在为您准备数据……");

        // userPicInfo is non-null here because status 2 needs a photo row, and refreshPhotoList or
        // savePhotoPath has loaded that row.
        mainViewModel.startTrain(trainTask, userPicInfo, templateId);

        // 事件跟踪
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("gender", gender);
        paramMap.put("templateId", templateId);
        // Tracked after the request is issued, using the gender and template from the arguments.
        Analytics.trackEvent("train_start", Analytics.buildParams(paramMap));
    }

    private void showAnalyzingState() {
        binding.statusIcon.setImageResource(R.drawable.status_training);
        binding.createButton.setEnabled(true);
        binding.createButton.setText("返回首页");
        binding.messageText.setText("照片数据正在进行分析，\n" +
                "预期耗时20-30分钟，\n请耐心等待，\n您现在可以返回首页，\n挑选您喜欢的写真套系啦～");
    }

    private void savePhotoPath(String path) {
        // On the first photo, an empty row linked by trainTaskId is inserted and userPicId is
        // pointed at the task id, and both lookups use that id.
        if (trainTask.userPicId < 0) {
            userPicInfo = new UserModelPicInfo();
            userPicInfo.trainTaskId = trainTask.id;
            userPicInfo.userId = "0";
            DbHelper.insertUserModelPic(userPicInfo);
            trainTask.userPicId = trainTask.id;
        } else {
            // The row is reloaded before one path changes, so the other nine paths keep their
            // stored values.
            userPicInfo = DbHelper.findUserModelPicByTrainTaskId(trainTask.userPicId);
        }

        // Slot 0 to 9 maps to path1 to path10. Any other index, such as 10, changes no field.
        switch (currentIndex) {
            case 0:
                userPicInfo.path1 = path;
                break;

            case 1:
                userPicInfo.path2 = path;
                break;

            case 2:
                userPicInfo.path3 = path;
                break;

            case 3:
                userPicInfo.path4 = path;
                break;

            case 4:
                userPicInfo.path5 = path;
                break;

            case 5:
                userPicInfo.path6 = path;
                break;

            case 6:
                userPicInfo.path7 = path;
                break;

            case 7:
                userPicInfo.path8 = path;
                break;

            case 8:
                userPicInfo.path9 = path;
                break;

            case 9:
                userPicInfo.path10 = path;
                break;

        }

        // Writes only when the index named one of the ten slots, matching the switch above.
        if (currentIndex >= 0 && currentIndex <= 9) {
            DbHelper.updateUserModelPic(userPicInfo);
        }
    }

    private void confirmExit() {
        OptionSheetFragment breakSheetFragment = OptionSheetFragment.newInstance();
        breakSheetFragment.setListener(new OptionSheetFragment.Listener() {
            @Override
            public void onPrimary() {
                getParentFragmentManager().popBackStack();
            }

            @Override
            public void onSecondary() {
                // Does nothing when no photo row exists. Otherwise it deletes the photo files
                // through the view model and the task row, then leaves.
                if (trainTask.userPicId < 0) return;

                mainViewModel.deleteUserModelPicFiles(trainTask.userPicId);
                DbHelper.deleteTrainTask(trainTask);
                getParentFragmentManager().popBackStack();
            }
        });
        breakSheetFragment.show(getParentFragmentManager(), "BreakSheetFragment");
    }

    private void updateModelDesc() {
        if (currentIndex >= 10) return;

        // Example: with currentIndex 2 and gender female, this loads model/female/3.webp and the
        // third entry of model_desc.
        String modelPath = "file:///android_asset/model/" + gender + "/" + (currentIndex + 1) + ".webp";
        String[] descs = ResourceUtils.getStringArray(R.array.model_desc);
        binding.modelDesc.setText(descs[currentIndex]);

        ImageLoader.getInstance().load(modelPath, binding.modelImage);
    }

    public static TrainTaskFragment newInstance(String gender, String templateId) {
        // Both values are read back in initData. gender has to match an asset folder name under
        // model/ for the sample images to load.
        Bundle args = new Bundle();
        args.putString("gender", gender);
        args.putString("templateId", templateId);
        TrainTaskFragment fragment = new TrainTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onStartClick() {
        // Status 2 starts training when the user has available times and otherwise opens the pay
        // sheet, and each case is tracked. From status 3 on, the button clears the main activity's
        // back stack.
        if (trainTask.status == 2) {
            // 事件跟踪
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("gender", gender);
            paramMap.put("templateId", templateId);

            // The times value is read again after startTrainingRequest returns, so the tracked
            // count is the one seen after the request.
            if (UserManager.getInstance().getUser().getAvailableTimes() > 0) {
                startTrainingRequest();
                paramMap.put("times", "" + UserManager.getInstance().getUser().getAvailableTimes());
            } else {
                paramMap.put("times", "0");
                showPaySheet();
            }

            // 事件跟踪
            Analytics.trackClick("camera_next", Analytics.buildParams(paramMap));
        } else if (trainTask.status >= 3) {
            ((MainActivity) getActivity()).clearBackStack();
        }
    }
}
