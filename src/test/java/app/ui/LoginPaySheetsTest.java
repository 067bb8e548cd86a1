/*
 * Drives MainActivity's login and coin purchase sheets against the StubServer, answering each
 * WeChat request by hand. A tap that calls WeChat starts an activity. The answer helper takes that
 * intent, checks that it targets WXEntryActivity or WXPayEntryActivity, and creates that activity
 * with it, which hands the result back to the app. A purchase also needs the server's order marked
 * paid before the pay answer, or the score does not rise.
 */
package app.ui;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrozo.meelu.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.milu.avatar.ai.creator.android.cn.R;
import com.milu.avatar.ai.creator.android.cn.wxapi.WXEntryActivity;
import com.milu.avatar.ai.creator.android.cn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import login.LoginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;
import user.UserManager;

/** Login and coin purchase sheets from the main screen, against the stand-in server and the WeChat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPaySheetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestBackend.start(null);
        LoginManager.getInstance().init(app);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains the work the activity posted during setup so each test starts from a settled
        // screen.
        idle();
    }

    @After
    public void stop() {
        controller.destroy();
        TestBackend.stop(server);
    }

    @Test
    public void loginNeedsTheAgreementAndShowsTheUserOnMine() {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        mine(R.id.score).performClick();
        idle();
        View sheet = sheet("LoginSheetFragment");
        sheet.findViewById(R.id.login).performClick();
        // Without the agreement box ticked, tapping login shows a toast and starts no WeChat
        // activity.
        assertEquals("请勾选同意隐私政策和使用协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        login(sheet);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginSheetFragment"));
        // After the WeChat answer the sheet is gone, and the Mine page shows a WeChat nickname in
        // place of the login button.
        assertTrue(((TextView) mine(R.id.user_name)).getText().toString().startsWith("微信用户o"));
        assertEquals("u1", UserManager.getInstance().getUser().userId); // WeChat is bound to the device's own user
        assertEquals(View.GONE, mine(R.id.login).getVisibility());
    }

    @Test
    public void anUnpaidPurchaseLeavesTheScore() {
        signIn();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        mine(R.id.score).performClick();
        idle();
        // No pay result is set beforehand, so the WeChat answer is a cancellation: the sheet stays
        // open and the coins stay at 20.
        sheet("PayCoinSheetFragment").findViewById(R.id.pay).performClick();
        idle();
        answer(WXPayEntryActivity.class);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PayCoinSheetFragment"));
        assertEquals("20", ((TextView) mine(R.id.coin)).getText().toString());
    }

    @Test
    public void aPaidPackRaisesTheScoreAfterTheOrderCheck() {
        signIn();
        activity.findViewById(R.id.score).performClick();
        idle();
        View sheet = sheet("PayCoinSheetFragment");
        ((RecyclerView) sheet.findViewById(R.id.coin_rv)).getChildAt(1).performClick();
        assertEquals("￥25.00立即充值", ((TextView) sheet.findViewById(R.id.pay)).getText().toString());
        WXAPIFactory.setPayResult(BaseResp.ErrCode.ERR_OK);
        sheet.findViewById(R.id.pay).performClick();
        idle();
        // Marking the last order paid before the WeChat answer lets the app's order check pass,
        // after which the sheet closes and the coins read 200.
        server.markPaid(server.lastOrderId());
        answer(WXPayEntryActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PayCoinSheetFragment"));
        assertEquals("200", ((TextView) activity.findViewById(R.id.coin)).getText().toString());
    }

    /** The top bar's recharge button opens the login sheet while no one is logged in. */
    private void signIn() {
        activity.findViewById(R.id.score).performClick();
        idle();
        login(sheet("LoginSheetFragment"));
    }

    private void login(View sheet) {
        ((CheckBox) sheet.findViewById(R.id.agree_checkbox)).setChecked(true);
        sheet.findViewById(R.id.login).performClick();
        answer(WXEntryActivity.class);
    }

    private View sheet(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private View mine(int id) {
        // Searches only inside the pager, so an id such as R.id.score resolves to the Mine page's
        // view rather than the top bar's.
        return activity.findViewById(R.id.viewpager).findViewById(id);
    }

    private void answer(Class<? extends Activity> entry) {
        // Fails if no activity was started; the started intent is replayed into the entry
        // activity's create, the way WeChat hands its result back.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(entry, intent).create();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
