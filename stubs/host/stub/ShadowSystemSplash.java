package stub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.window.SplashScreen;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the device's system splash screen (API 31+). Robolectric's own keeps no exit listener; a device
 * removes its splash once the first activity has drawn and then calls the listener, which this does on the main
 * looper (the listener gets no SplashScreenView). Use with @Config(shadows = ShadowSystemSplash.class).
 */
@Implements(Activity.class)
public class ShadowSystemSplash extends ShadowActivity {
    private SplashScreen splashScreen;

    @Implementation(minSdk = 31)
    @Override
    protected synchronized Object getSplashScreen() {
        if (splashScreen == null) {
            splashScreen = new SplashScreen() {
                @Override
                public void setOnExitAnimationListener(OnExitAnimationListener listener) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onSplashScreenExit(null));
                }

                @Override
                public void clearOnExitAnimationListener() {
                }

                @Override
                public void setSplashScreenTheme(int themeId) {
                }
            };
        }
        return splashScreen;
    }
}
