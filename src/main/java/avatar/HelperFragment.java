/*
 * A guide screen in the model creation flow that plays a bundled video chosen by gender. initData
 * reads gender and templateId, wires the VideoView callbacks and extracts a preview frame on an IO
 * thread, which is shown on the main thread. The play button hides the preview and plays the clip;
 * on completion or error the play button and preview return. Other buttons replace
 * fragment_container with tips screens or the training task, and releaseResources cancels the
 * frame subscription.
 */
package avatar;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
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

import app.binding.VideoPlayBaseBinding;
import app.ui.CameraTipsFragment;
import app.ui.TakeTipsFragment;
import app.ui.TrainTaskFragment;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;
import util.ResourceUtils;
import utils.SchedulerProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import base.BaseFragment;

import analytics.Analytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

public class HelperFragment extends BaseFragment<VideoPlayBaseBinding, BaseViewModel> {


    /**
     * templateId and gender are filled from the arguments in initData and reused by playback,
     * frame extraction, navigation and analytics.
     */
    private String templateId;
    private String gender;
    /**
     * Kept so releaseResources can cancel the frame extraction.
     */
    private Disposable frameDisposable;


    /**
     * The preview image is hidden once playback can begin; with looping off, the completion
     * callback runs when the clip ends.
     */
    private void onPrepared(MediaPlayer player) {
        binding.videoDefaultImage.setVisibility(View.GONE);
        player.start();
        player.setLooping(false);
    }

    /**
     * Returning true marks the error as handled, so VideoView shows no error dialog and the
     * completion listener is not called; the play button and preview come back for a retry.
     */
    private boolean onError(MediaPlayer player, int what, int extra) {
        binding.videoView.setVisibility(View.GONE);
        onCompletion(player);

        return true;
    }

    /**
     * Restores the play button and preview image so the clip can be started again; it is also
     * reached from onError.
     */
    private void onCompletion(MediaPlayer player) {

        binding.playButton.setVisibility(View.VISIBLE);
        binding.videoDefaultImage.setVisibility(View.VISIBLE);

    }

    /**
     * Runs on the IO scheduler and emits one frame, then completes. A null frame is turned by
     * RxJava into an error, which reaches logError instead of showFrame.
     */
    private void prepareFrame(ObservableEmitter<Bitmap> emitter) {
        emitter.onNext(extractFrame());
        emitter.onComplete();
    }

    /**
     * Runs on the main thread because of observeOn, so touching the view here is allowed.
     */
    private void showFrame(Bitmap bitmap) {

        binding.videoDefaultImage.setImageBitmap(bitmap);

    }

    /**
     * Error consumer for the frame subscription, logging under this fragment's tag.
     */
    private static void logError(Throwable e) {
        Logger.error("HelperFragment", "");
    }

    private void onVideoClick(View v) {
        playVideo();
    }

    private void onStartClick(View v) {

        startTrainTask();
    }

    private void onTakeTipsClick(View v) {

        showTakeTips();
    }

    private void onCameraTipsClick( View v) {

        showCameraTips();
    }

    /**
     * Both values are read back in initData.
     */
    public static HelperFragment newInstance(String gender, String templateId) {
        // 创建一次性使用的 Bundle
        Bundle args = new Bundle();
        args.putString("gender", gender);
        args.putString("templateId", templateId);

        HelperFragment fragment = new HelperFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds an android.resource URI from the package name and a raw resource id. Only the exact
     * value "male" picks the male clip; anything else, including null, plays the female one.
     */
    private void playVideo() {
        String uri = "android.resource://" + ResourceUtils.getContext().getPackageName() + "/" + (TextUtils.equals("male", this.gender) ? R.raw.male : R.raw.female);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoView.setVideoURI(Uri.parse(uri));
        binding.playButton.setVisibility(View.GONE);
        binding.videoDefaultImage.setVisibility(View.GONE);
        binding.videoView.start();
    }

    /**
     * Added to the back stack so back returns to this guide.
     */
    private void showCameraTips() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.ac_in_from_right, R.anim.ac_out_to_right,
                R.anim.ac_in_from_right, R.anim.ac_out_to_right);
        transaction.replace(R.id.fragment_container, CameraTipsFragment.newInstance(), "CameraTipsFragment")
                .addToBackStack("CameraTipsFragment");
        transaction.commit();
    }

    /**
     * Opened from the nav bar's right action, using the same slide animations and back-stack
     * handling as the camera tips.
     */
    private void showTakeTips() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.ac_in_from_right, R.anim.ac_out_to_right,
                R.anim.ac_in_from_right, R.anim.ac_out_to_right);
        transaction.replace(R.id.fragment_container, TakeTipsFragment.newInstance(), "TakeTipsFragment")
                .addToBackStack("TakeTipsFragment");
        transaction.commit();
    }

    /**
     * The top back-stack entry is popped first, and that pop is queued ahead of the new
     * transaction, so the training screen takes the place of the entry that showed this guide. The
     * step is then logged as help_continue.
     */
    private void startTrainTask() {

        getParentFragmentManager().popBackStack();
        // 启动新的 Fragment
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.ac_in_from_right, R.anim.ac_out_to_right,
                R.anim.ac_in_from_right, R.anim.ac_out_to_right);
        transaction.replace(R.id.fragment_container, TrainTaskFragment.newInstance(gender, templateId),"TrainTaskFragment")
                .addToBackStack("TrainTaskFragment");
        transaction.commit();


        Logger.debug("HelperFragment","startTaskFragment");

        Map<String,Object> params = new HashMap<>();
        params.put("gender",gender);
        params.put("templateId",templateId);
        Analytics.trackEvent("help_continue",Analytics.buildParams(params));

    }

    /**
     * Reads the same gender-chosen raw resource as playVideo. getFrameAtTime with no arguments
     * returns a representative frame. The method returns null if setting the data source throws
     * IllegalArgumentException, and the retriever is released in every case.
     */
    private Bitmap extractFrame() {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            String uri = "android.resource://" + ResourceUtils.getContext().getPackageName() + "/" + (TextUtils.equals("male", this.gender) ? R.raw.male : R.raw.female);
            retriever.setDataSource(getContext(), Uri.parse(uri));
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {

        } finally {
            try {
                retriever.release();
            } catch (IOException ex) {

            }
        }
        return null;

    }


    /**
     * Listeners are set before anything can start playback, and frame extraction starts at once.
     */
    @Override
    public void initData() {

        gender = getArguments().getString("gender");
        templateId = getArguments().getString("templateId");

        binding.videoView.setOnPreparedListener(player -> { onPrepared(player);});
        binding.videoView.setOnErrorListener((player, what, extra) -> { return  onError(player, what, extra);});
        binding.videoView.setOnCompletionListener(player -> { onCompletion(player);});
        // The frame is extracted on the IO scheduler and delivered to showFrame on the main
        // thread.
        frameDisposable = Observable.<Bitmap>create(emitter -> { prepareFrame(emitter); }).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(bitmap -> { showFrame(bitmap); }, e -> { logError(e); });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_helper;
    }

    /**
     * Disposing stops a frame that arrives late from being set on the view.
     */
    @Override
    public void releaseResources() {
        frameDisposable.dispose();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    /**
     * The play and create buttons start the video and the training task; the nav bar's right
     * action opens the take tips, and agreeText opens the camera tips.
     */
    @Override
    public void initListeners() {
        super.initListeners();

        binding.playButton.setOnClickListener(v -> { onVideoClick(v);});
        binding.createButton.setOnClickListener(v -> { onStartClick(v);});
        binding.navBar.setRightClick(v -> { onTakeTipsClick(v); });
        binding.agreeText.setOnClickListener(v -> { onCameraTipsClick(v); });



    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On each inset dispatch the root's padding is set to zero and the insets are returned
        // unchanged for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {

            @Override
            public @NonNull WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

                 binding.getRoot().setPadding(0,0,0,0);


                return insets;
            }
        });
    }

}
