/*
 * Registers one front camera with Robolectric's CameraManager and shadows the capture session,
 * ImageReader images and SurfaceView holders so that CameraX gets capture results, a JPEG for each
 * still capture and a preview Surface. Unlike a device, every capture succeeds with the same
 * converged 3A states, and nothing is drawn to preview Surfaces.
 */
package stub.camera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.impl.PhysicalCaptureResultInfo;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.os.Handler;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import androidx.exifinterface.media.ExifInterface;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's camera hardware (a "fake HAL"), for the tests: CameraX itself is real.
 * install() adds a front camera to Robolectric's CameraManager; the shadows (register them with
 * {@code @Config(shadows = {FakeCamera.Session.class, FakeCamera.Frame.class, FakeCamera.Preview.class,
 * FakeCamera.Video.class})}) make the capture session deliver results (a frame every 33 ms for repeating requests),
 * put a JPEG into the ImageReader of a still capture, and give a SurfaceView (and so a VideoView) a Surface whose
 * callbacks fire when its size is set, as a device's would.
 */
public class FakeCamera {
    private static final int[][] SIZES = {{1920, 1080}, {1280, 720}, {640, 480}, {512, 512}, {320, 240}};
    private static final AtomicLong FRAMES = new AtomicLong();
    private static final AtomicInteger SEQUENCES = new AtomicInteger();
    /**
     * Each still capture in any session sets this, and every image made afterwards reads it,
     * whereas a device applies each request's own orientation.
     */
    private static volatile int jpegOrientation;

    /** Adds camera "1": a front camera, limited hardware level, sensor at 270°, no flash. */
    public static void install(Context context) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        shadow.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(1920, 1080));
        shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(4.8f, 2.7f));
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{3.0f});
        shadow.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 0f);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AE_MODE_ON});
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AF_MODE_OFF});
        shadow.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AWB_MODE_AUTO});
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(15, 30), new Range<>(30, 30)});
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-2, 2));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        shadow.set(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, new int[]{0});
        List<StreamConfiguration> configs = new ArrayList<>();
        List<StreamConfigurationDuration> frames = new ArrayList<>(), stalls = new ArrayList<>();
        for (int format : new int[]{0x21, 0x22, 0x23}) { // HAL formats BLOB (JPEG), IMPLEMENTATION_DEFINED, YUV_420_888
            for (int[] size : SIZES) {
                configs.add(new StreamConfiguration(format, size[0], size[1], false));
                frames.add(new StreamConfigurationDuration(format, size[0], size[1], 33_333_333L));
                stalls.add(new StreamConfigurationDuration(format, size[0], size[1], format == 0x21 ? 100_000_000L : 0));
            }
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
                configs.toArray(new StreamConfiguration[0]), frames.toArray(new StreamConfigurationDuration[0]),
                stalls.toArray(new StreamConfigurationDuration[0]), null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false));
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", characteristics);
    }

    /** The capture session: answers every request with results, and fills ImageReader targets with a frame. */
    @Implements(CameraCaptureSessionImpl.class)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSessionImpl session;
        private volatile Thread repeating;

        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return repeat(request, executor(handler), callback);
        }

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return repeat(request, executor, callback);
        }

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return burst(List.of(request), executor(handler), callback);
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return burst(List.of(request), executor, callback);
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return burst(requests, executor(handler), callback);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return burst(requests, executor, callback);
        }

        @Implementation
        protected void stopRepeating() {
            // The repeating thread leaves its loop after its current sleep. No
            // onCaptureSequenceCompleted or onCaptureSequenceAborted follows for the repeating
            // sequence, as a device would send.
            repeating = null;
        }

        /**
         * Empty here: nothing is queued to discard, and no capture is ever reported aborted,
         * unlike a device.
         */
        @Implementation
        protected void abortCaptures() {
        }

        @Override
        @Implementation
        protected void close() {
            repeating = null;
            super.close();
        }

        private static Executor executor(Handler handler) {
            // A null handler runs callbacks synchronously on the calling thread (the fake-hal
            // thread for repeating requests), whereas camera2 posts them to the current thread's
            // looper.
            return handler == null ? Runnable::run : handler::post;
        }

        private int repeat(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            int sequence = SEQUENCES.incrementAndGet();
            Thread thread = new Thread(() -> {
                while (repeating == Thread.currentThread()) {
                    deliver(request, System.nanoTime(), sequence, executor, callback);
                    try {
                        Thread.sleep(33);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "fake-hal");
            thread.setDaemon(true);
            repeating = thread;
            thread.start();
            return sequence;
        }

        private int burst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            int sequence = SEQUENCES.incrementAndGet();
            long frame = 0;
            for (CaptureRequest request : requests) {
                long timestamp = System.nanoTime();
                for (Surface target : request.getTargets()) {
                    if (target.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                        Integer orientation = request.get(CaptureRequest.JPEG_ORIENTATION);
                        jpegOrientation = orientation == null ? 0 : orientation;
                        target.unlockCanvasAndPost(target.lockCanvas(null));
                        // CameraX pairs an image with its result by timestamp; the reader stamps images with its count.
                        ShadowImageReader reader = ReflectionHelpers.getField(target, "this$0");
                        timestamp = ((AtomicLong) ReflectionHelpers.getField(reader, "imageCount")).get();
                    }
                }
                // A still capture's SENSOR_TIMESTAMP is the reader's image count, not nanoseconds
                // as on a device. Other requests get System.nanoTime().
                frame = deliver(request, timestamp, sequence, executor, callback);
            }
            long last = frame;
            executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequence, last));
            return sequence;
        }

        private long deliver(CaptureRequest request, long timestamp, int sequence, Executor executor,
                             CameraCaptureSession.CaptureCallback callback) {
            long frame = FRAMES.incrementAndGet();
            // The result has only the five keys set below, so other CaptureResult keys read null,
            // and onCaptureFailed is never called.
            TotalCaptureResult result = new TotalCaptureResult("1", new CameraMetadataNative(), request, sequence, frame,
                    new ArrayList<>(), -1, new PhysicalCaptureResultInfo[0]);
            CameraMetadataNative values = ReflectionHelpers.getField(result, "mResults");
            values.set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
            values.set(CaptureResult.CONTROL_AE_STATE, CameraMetadata.CONTROL_AE_STATE_CONVERGED);
            values.set(CaptureResult.CONTROL_AF_STATE, CameraMetadata.CONTROL_AF_STATE_INACTIVE);
            values.set(CaptureResult.CONTROL_AWB_STATE, CameraMetadata.CONTROL_AWB_STATE_CONVERGED);
            values.set(CaptureResult.FLASH_STATE, CameraMetadata.FLASH_STATE_UNAVAILABLE);
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, timestamp, frame);
                callback.onCaptureCompleted(session, request, result);
            });
            return frame;
        }
    }

    /** An ImageReader image: one plane holding a JPEG of the reader's size, EXIF-rotated as the request asked. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Image image;

        @Implementation
        protected Image.Plane[] getPlanes() throws Exception {
            // Each call encodes a new single JPEG plane showing a flat background with one oval,
            // whatever the reader's format. On a device, a YUV_420_888 reader gives three planes.
            BufferedImage picture = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = picture.createGraphics();
            g.setColor(new Color(0xE0C0A0));
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(new Color(0x604030));
            g.fillOval(getWidth() / 4, getHeight() / 5, getWidth() / 2, getHeight() * 3 / 5);
            g.dispose();
            File file = File.createTempFile("frame", ".jpg");
            ImageIO.write(picture, "jpg", file);
            ExifInterface exif = new ExifInterface(file);
            // The index is jpegOrientation / 90 % 4, so 270 picks ORIENTATION_ROTATE_270. Only the
            // EXIF tag changes: the pixels are never rotated.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(
                    new int[]{ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_90,
                            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270}[jpegOrientation / 90 % 4]));
            exif.saveAttributes();
            ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
            file.delete();
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> make = plane.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            make.setAccessible(true);
            Image.Plane[] planes = (Image.Plane[]) java.lang.reflect.Array.newInstance(plane, 1);
            planes[0] = (Image.Plane) make.newInstance(image, 0, 0, bytes);
            return planes;
        }
    }

    /**
     * A SurfaceView whose holder has a real Surface and reports it created and changed when its size is set. It extends
     * Robolectric's VideoView shadow so that {@link Video}, the shadow of that SurfaceView subclass, can extend it.
     */
    @Implements(SurfaceView.class)
    public static class Preview extends ShadowVideoView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new SurfaceTexture(0));
            private boolean created;

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                // surfaceCreated fires on the first setFixedSize only, and surfaceChanged fires on
                // every call. A device fires these once the window's surface exists, and this
                // holder never sends surfaceDestroyed.
                if (!created) {
                    created = true;
                    for (SurfaceHolder.Callback callback : new ArrayList<>(getCallbacks())) {
                        callback.surfaceCreated(this);
                    }
                }
                emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** VideoView: Robolectric's VideoView shadow, on a SurfaceView as above. */
    @Implements(VideoView.class)
    public static class Video extends Preview {
    }
}
