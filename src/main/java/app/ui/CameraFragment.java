/*
 * Shows a CameraX preview from the front or back camera and saves square stills under the app's
 * files directory, passing each saved path to a PathCallback. initListeners requests the camera
 * provider. When that future completes on the main executor, bindPreview unbinds everything and
 * binds a fresh preview and ImageCapture to this fragment. A camera switch flips lensFacing and
 * repeats the request. The isCapturing flag blocks overlapping captures until a save callback
 * clears it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Rational;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.milu.avatar.ai.creator.android.cn.R;

import util.Logger;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.ExecutionException;

import base.BaseFragment;

import app.binding.CameraBinding;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraFragment extends BaseFragment<CameraBinding, BaseViewModel> {

    /**
     * Holds the latest provider request; onCameraProviderReady reads this field, not the future it
     * was attached to.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * bindPreview replaces this from lensFacing, so the default only lasts until the first bind.
     */
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
    private ImageCapture imageCapture;
    /**
     * Decides which camera bindPreview selects; onSwitchCameraClick flips it between front and
     * back.
     */
    private int lensFacing = CameraSelector.LENS_FACING_FRONT;
    /**
     * Created on the first audible shutter and reused for later shots. releaseResources releases
     * it and sets it to null, so a later play creates a new one.
     */
    private MediaPlayer shutterPlayer;
    /**
     * Set when a capture starts and cleared in either save callback; both callbacks run on the
     * main executor.
     */
    private boolean isCapturing;
    private PathCallback pathCallback;

    private void requestCameraProvider() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main thread, so bindPreview and its view access happen there.
        cameraProviderFuture.addListener(this::onCameraProviderReady, ContextCompat.getMainExecutor(getContext()));
    }

    private void takePhoto() {
        // Taps are ignored while a capture is still in progress, or before the camera is bound.
        if (isCapturing || imageCapture == null) {
            return;
        }
        isCapturing = true;
        // Names the file by capture time in milliseconds; isCapturing keeps two captures from
        // being started at once.
        long timestamp = System.currentTimeMillis();
        String rootDir = getContext().getFilesDir() + File.separator + "userpic";
        File dir = new File(rootDir);

        // The userpic directory is made on the first capture and reused afterwards.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String filePath = rootDir + File.separator + timestamp + ".png";
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(new File(filePath)).build();
        // 512:512 is a 1:1 ratio, so the saved image is cropped square.
        imageCapture.setCropAspectRatio(new Rational(512, 512));
        playShutterSound();
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(getContext()), new ImageCapture.OnImageSavedCallback() {

            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // getPath drops the URI scheme, so the callback receives a plain filesystem path.
                String path = outputFileResults.getSavedUri().getPath();
                Logger.debug("CameraFragment", "onImageSaved " + path);
                // The callback runs before isCapturing is cleared, so a takePhoto call made from
                // inside it returns at once.
                Optional.ofNullable(pathCallback).ifPresent(p -> notifySaved(path, p));
                isCapturing = false;
            }

            @Override
            public void onError(@NonNull ImageCaptureException exc) {
                Logger.error("CameraFragment", "takePhoto error: " + exc.getMessage());
                // No path is reported on failure; clearing the flag lets the next tap retry.
                isCapturing = false;
            }

            private static void notifySaved(String path, PathCallback callback) {
                callback.onPhotoSaved(path);
            }
        });
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        Preview preview = new Preview.Builder()
                .setTargetRotation(rotation)
                .build();
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        try {
            // Unbinding first means a rebind after a camera switch replaces the old preview and
            // capture use cases instead of adding to them.
            cameraProvider.unbindAll();
            // A new ImageCapture is built on each bind, and takePhoto always uses the latest one.
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetResolution(new Size(512, 512))
                    .setTargetRotation(getActivity().getWindowManager().getDefaultDisplay().getRotation())
                    .build();
            // Binding to the fragment itself ties the camera's open and close to this fragment's
            // lifecycle.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        } catch (Exception e) {
            Logger.error("CameraFragment", "bindPreview error " + e.getMessage());
        }
    }

    private void onSwitchCameraClick(View view) {
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        } else {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
        }
        // Asks for the provider again, so onCameraProviderReady rebinds with the new lens.
        requestCameraProvider();
    }

    private void onTakePhotoClick(View view) {
        takePhoto();
    }

    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        // Padding is zeroed on every inset dispatch, and the insets are returned unchanged.
        binding.getRoot().setPadding(0, 0, 0, 0);
        return insets;
    }

    /**
     * The future has completed when this listener fires. Failures are only logged, which leaves
     * the preview unbound.
     */
    private void onCameraProviderReady() {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            bindPreview(cameraProvider);
        } catch (ExecutionException | InterruptedException e) {
            Logger.error("CameraFragment", "camera provider error " + e.getMessage());
        }
    }

    public static CameraFragment newInstance() {
        Bundle args = new Bundle();
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPathCallback(PathCallback pathCallback) {
        this.pathCallback = pathCallback;
    }

    public void playShutterSound() {
        AudioManager mgr = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int volume = mgr.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        // A notification volume of zero means muted, so no sound plays and no player is created.
        if (volume != 0) {
            if (shutterPlayer == null) {
                // MediaPlayer.create returns null on failure, hence the null check before start.
                shutterPlayer = MediaPlayer.create(getContext(), Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
            }
            if (shutterPlayer != null) {
                shutterPlayer.start();
            }
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_camera;
    }

    /**
     * 初始化事件
     */
    @Override
    public void initListeners() {
        super.initListeners();

        requestCameraProvider();

        binding.cameraSwitchButton.setOnClickListener(this::onSwitchCameraClick);
        binding.takePhotoButton.setOnClickListener(this::onTakePhotoClick);
    }

    @Override
    public void initData() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::applyInsets);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (shutterPlayer != null) {
            // Set to null so a later playShutterSound builds a fresh player instead of using a
            // released one.
            shutterPlayer.release();
            shutterPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * onPhotoSaved receives the saved file path on the main thread.
     */
    public interface PathCallback {
        void onPhotoSaved(String localPath);
    }
}
