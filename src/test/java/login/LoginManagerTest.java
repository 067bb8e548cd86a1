package login;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galmevo.weixin.cb.model.bean.LoginResponse;
import com.milu.avatar.ai.creator.android.cn.wxapi.WXEntryActivity;
import com.milu.avatar.ai.creator.android.cn.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import common.DeviceIdUtils;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.server.StubServer;
import utils.AppUtils;

/** WeChat sign-in and pay through the WeChat stand-in, the wxapi activities and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final LoginListener listener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginResponse response) {
            events.add("login " + response.loginUser.deviceId + " " + response.loginUser.nickName);
            userId = response.loginUser.userId;
        }

        @Override
        public void onPaySuccess(String skuId) {
            events.add("paid " + skuId);
        }

        @Override
        public void onPayFail(String skuId, String msg) {
            events.add("unpaid " + skuId + " " + msg);
        }
    };
    private StubServer server;
    private String deviceId, userId;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        AppUtils.init(app);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        deviceId = DeviceIdUtils.getDeviceId(app);
        LoginManager.getInstance().init(app);
        LoginManager.getInstance().addListener(listener);
        LoginManager.getInstance().login(deviceId);
        answer(WXEntryActivity.class);
    }

    @After
    public void stopServer() {
        LoginManager.getInstance().removeListener(listener);
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void weChatSignInLogsInTheDevicesUser() {
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("login " + deviceId + " 微信用户o"));
    }

    @Test
    public void aCancelledPayLeavesTheOrderUnpaid() {
        LoginManager.getInstance().pay("123456", deviceId, userId);
        idle();
        answer(WXPayEntryActivity.class);
        assertEquals("unpaid 123456 支付取消", events.get(1));
        assertEquals(20, score());
    }

    @Test
    public void aPaidOrderIsCheckedAndCredited() {
        WXAPIFactory.setPayResult(BaseResp.ErrCode.ERR_OK);
        LoginManager.getInstance().pay("123456", deviceId, userId);
        idle();
        server.markPaid(server.lastOrderId());
        answer(WXPayEntryActivity.class);
        assertEquals("paid 123456", events.get(1));
        assertFalse(LoginManager.getInstance().isCheckingOrder());
        assertEquals(60, score());
    }

    private void answer(Class<? extends Activity> entry) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(entry, intent).create();
        idle();
    }

    private int score() {
        return ApiClient.getInstance().getService().getUserInfo(userId).blockingFirst().getRecords().score;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
