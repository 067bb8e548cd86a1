/*
 * Exercises the settings page and account deletion, both reached from the main activity's second
 * tab, with the server from TestBackend and io work run in place. No TestScheduler is given, so
 * timers keep RxJava's default. Each test builds a fresh MainActivity. openSettings selects the
 * tab, taps the settings entry and returns the SettingFragment's view, and click() idles the
 * looper after each tap so that fragment transactions and toasts are done before any assertion.
 * logIn gives the user a nickname stored in the database; tests that skip it see a logged-out
 * user.
 */
package ui.account;

import testsupport.TestBackend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.db.DbHelper;
import com.galrozo.meelu.base.WebviewActivity;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.milu.avatar.ai.creator.android.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import user.UserManager;

/** Settings and account deletion, opened from the main screen's Mine tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Null leaves the computation scheduler alone, so only io work runs on the calling thread.
        server = TestBackend.start(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted startup work finish before the tests query views.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void stop() {
        TestBackend.stop(server);
    }

    private UserInfo logIn() {
        UserInfo user = UserManager.getInstance().getUser();
        user.nickName = "tester";
        // Stores the nickname so that both the cached user and the database row read as logged in.
        DbHelper.updateUserInfo(user);
        return user;
    }

    private View openSettings() {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.setting).performClick();
        shadowOf(getMainLooper()).idle();
        // If the fragment was never added, this lookup returns null and the getView call throws.
        return activity.getSupportFragmentManager().findFragmentByTag("SettingFragment").getView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Intent next() {
        // Each call takes one started intent off the queue, so calls must follow the clicks in the
        // same order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowStartsItsAction() {
        View page = openSettings();
        assertEquals("1.0.1", ((TextView) page.findViewById(R.id.version)).getText().toString());
        // The logout row stays hidden because this test sets no nickname.
        assertEquals(View.GONE, page.findViewById(R.id.logout).getVisibility());
        click(page, R.id.rate_us);
        assertEquals("market://details?id=com.example.app", next().getDataString());
        click(page, R.id.contact_us);
        // Contact opens a chooser, and the mail intent sits in its EXTRA_INTENT.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(page, R.id.privacy);
        Intent privacy = next();
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_url), privacy.getStringExtra("url"));
        click(page, R.id.terms_of_use);
        assertEquals(activity.getString(R.string.term_url), next().getStringExtra("url"));
        click(page, R.id.restore);
        // Restore only shows a toast.
        assertEquals("Restoring", ShadowToast.getTextOfLatestToast());
        click(page, R.id.unreg);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("UnRegisterFragment").isVisible());
    }

    @Test
    public void rateWithoutAnAppStoreKeepsTheAppRunning() {
        View page = openSettings();
        // checkActivities(true) makes startActivity fail for intents that no activity resolves, as
        // on a device without an app store; the page must stay open regardless.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(page, R.id.rate_us);
        assertNull(next());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SettingFragment").isVisible());
    }

    @Test
    public void logoutForgetsTheNicknameAndGoesBack() {
        UserInfo user = logIn();
        View page = openSettings();
        assertEquals(View.VISIBLE, page.findViewById(R.id.logout).getVisibility());
        click(page, R.id.logout);
        assertEquals("您已经退出登录", ShadowToast.getTextOfLatestToast());
        // Logging out removes the settings fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SettingFragment"));
        assertNull(UserManager.getInstance().getUser().nickName);
        // The nickname must be cleared in the database row as well as in memory.
        assertNull(DbHelper.findUserInfoByDeviceId(user.deviceId).nickName);
    }

    private View openUnregister() {
        // The unregister page is reached through the settings page's unreg row.
        click(openSettings(), R.id.unreg);
        return activity.getSupportFragmentManager().findFragmentByTag("UnRegisterFragment").getView();
    }

    @Test
    public void unregisterIsRefusedWhenLoggedOut() {
        // On the unregister page, the button with id logout starts the deletion; while logged out,
        // the page refuses with a toast and opens no dialog.
        click(openUnregister(), R.id.logout);
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unregisterDeletesTheAccountWhenLoggedIn() {
        UserInfo user = logIn();
        click(openUnregister(), R.id.logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming starts the deletion, and after idling, the latest dialog is a second one that
        // reports success.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("您已经成功注销", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The user's row must be gone from the database.
        assertNull(DbHelper.findUserInfoByDeviceId(user.deviceId));
    }
}
