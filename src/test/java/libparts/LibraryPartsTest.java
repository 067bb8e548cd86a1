/*
 * Tests library pieces the app uses, each built directly without any activity: two caches, a
 * motion rotation helper, constraint widget groups and containers, camera quirk detection, copying
 * of capture-request options and the default SSL configuration. Robolectric supplies the Android
 * classes, and ShadowCameraCharacteristics lets a test set the characteristics a device would
 * report. The tests share no state.
 */
package libparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.core.motion.utils.SplineSet;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Arrays;

import app.camera.option.CaptureRequestOptions;
import app.http.SslHelper;
import cache.LongKeyCache;
import cache.WeakCache;
import camera.quirks.CamcorderProfileResolutionQuirk;
import camera.quirks.FpsRangeQuirk;
import camera.quirks.LegacyHardwareLevelQuirk;
import camera.quirks.QuirkFactory;
import motion.PathRotation;
import widget.constraint.WidgetContainer;
import widget.constraint.WidgetGroup;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void cachesKeepAndDropEntriesByKey() {
        String a = "a", b = "b";
        LongKeyCache<String> longs = new LongKeyCache<>();
        longs.put(1L, a);
        longs.put(2L, b);
        // removeIfMatches removes the entry only when its stored value equals the given one; with
        // a different value the entry stays and the call returns false.
        assertFalse(longs.removeIfMatches(1L, "other"));
        assertTrue(longs.removeIfMatches(1L, a));
        assertNull(longs.get(1L));
        // Removing key 1 leaves key 2 in place.
        assertSame(b, longs.peek(2L));
        WeakCache<String, String> weak = new WeakCache<>();
        weak.put("x", a);
        weak.put("y", b);
        // removeAll takes a collection of keys and drops each listed key, leaving the others.
        weak.removeAll(Arrays.asList("x"));
        assertNull(weak.get("x"));
        assertSame(b, weak.get("y"));
    }

    @Test
    public void rotationAddsItsVelocityAcrossTheWidth() {
        // A linear rotationZ spline from 0 at position 0 to 90 at position 100.
        SplineSet rotation = SplineSet.makeSpline("rotationZ", 0);
        rotation.setPoint(0, 0f);
        rotation.setPoint(100, 90f);
        rotation.setup(CurveFit.LINEAR);
        PathRotation path = new PathRotation();
        path.applyRotationAndPivot(rotation, 0f);
        float[] velocity = {1f, 2f};
        // The vertical velocity is expected to become the starting 2 plus 50π, which equals the
        // width 100 times π/2, while the horizontal part stays 1.
        path.rotatePoint(1f, 0.5f, 100, 50, velocity);
        assertEquals(1f, velocity[0], 1e-4);
        assertEquals(2 + 50 * Math.PI, velocity[1], 1e-3);
    }

    @Test
    public void addingAChildMovesItBetweenGroups() {
        WidgetGroup first = new WidgetGroup();
        WidgetGroup second = new WidgetGroup();
        ConstraintWidget child = new ConstraintWidget();
        // Adding the child to a second group must detach it from the first.
        first.addChild(child);
        second.addChild(child);
        assertTrue(first.children.isEmpty());
        assertEquals(Arrays.asList(child), second.children);
        assertSame(second, child.getParent());
    }

    @Test
    public void aContainerWhoseParentGivesNoMeasurerMeasuresNothing() throws InterruptedException {
        ConstraintWidget child = new ConstraintWidget(10, 20);
        // Measuring runs on a daemon thread, so a hang cannot keep the JVM alive; join waits at
        // most 10 s, and the test fails if the thread is still running.
        Thread measuring = new Thread(() -> new WidgetContainer() {
            {
                // The anonymous container is placed inside a ConstraintWidgetContainer before it
                // measures; per the test name, that parent supplies no measurer.
                new ConstraintWidgetContainer().add(this);
                measureWidget(child, ConstraintWidget.DimensionBehaviour.FIXED, 30, ConstraintWidget.DimensionBehaviour.FIXED, 40);
            }
        });
        measuring.setDaemon(true);
        measuring.start();
        measuring.join(10000);
        assertFalse(measuring.isAlive());
        // The child keeps its constructed width of 10 rather than the requested 30, which shows
        // that nothing was measured.
        assertEquals(10, child.getWidth());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void legacyCameraGetsItsQuirksFromCharacteristics() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        // The LEGACY hardware level together with the fps ranges below is what QuirkFactory reads
        // for this camera.
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(24, 30), new Range<>(15000, 30000), new Range<>(7, 15)});
        Quirks quirks = QuirkFactory.createQuirks("0", characteristics);
        assertEquals(new Range<>(15, 30), quirks.get(FpsRangeQuirk.class).getFpsRange());
        // The profile quirk is present for this camera but lists no resolutions.
        assertTrue(quirks.get(CamcorderProfileResolutionQuirk.class).getSupportedResolutions().isEmpty());
        // Even at the legacy level, LegacyHardwareLevelQuirk is expected to be absent.
        assertFalse(quirks.contains(LegacyHardwareLevelQuirk.class));
    }

    @Test
    public void captureRequestOptionsCopyOnlyTheirOwnPrefix() {
        // Only keys under the camera2.captureRequest.option prefix belong to capture-request
        // options; the second key lies outside that prefix.
        Config.Option<Integer> own = Config.Option.create("camera2.captureRequest.option.1", Integer.class);
        Config.Option<Integer> other = Config.Option.create("camerax.core.imageOutput.rotation", Integer.class);
        MutableOptionsBundle source = MutableOptionsBundle.create();
        source.insertOption(own, Config.OptionPriority.REQUIRED, 7);
        source.insertOption(other, Config.OptionPriority.OPTIONAL, 90);
        Config copied = CaptureRequestOptions.Builder.from(source).build().getConfig();
        assertEquals(Integer.valueOf(7), copied.retrieveOption(own));
        // The copy keeps each option's priority as well as its value.
        assertEquals(Config.OptionPriority.REQUIRED, copied.getOptionPriority(own));
        assertFalse(copied.containsOption(other));
    }

    @Test
    public void defaultSslConfigTrustsTheSystemStore() {
        SslHelper.SslConfig config = SslHelper.createDefaultConfig();
        assertNotNull(config.socketFactory);
        // The default trust manager must report at least one accepted issuer, taken from the
        // system certificate store.
        assertTrue(config.trustManager.getAcceptedIssuers().length > 0);
    }
}
