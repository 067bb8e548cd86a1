/*
 * Wraps the WeChat SDK and CbModel's server calls around sign-in and pay. init must run before
 * login, pay or handleIntent, since all three use api. pay stores skuId, token and orderId in
 * fields that onResp reads when WeChat answers, so only the latest pay is followed. Results fan
 * out through notify to the two listener lists.
 */
package login;

import android.app.Application;
import android.content.Intent;

import com.galmevo.weixin.cb.model.CbModel;
import com.galrozo.meelu.entity.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import app.db.DbHelper;
import util.Logger;
import utils.SchedulerProvider;

/**
 * WeChat sign-in and pay. WeChat answers through the app's wxapi.WXEntryActivity and WXPayEntryActivity, which hand
 * the answer to handleIntent; the auth code then logs in on the server (CbModel.login), and a paid order is checked
 * there (CbModel.checkOrderId) before onPaySuccess. Pay results go to the pay listeners and the plain listeners.
 */
public class LoginManager implements IWXAPIEventHandler {
    /**
     * Both the id registered with WeChat and the appId sent to the server on every call.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final LoginManager instance = new LoginManager();
    private final List<LoginListener> listeners = new CopyOnWriteArrayList<>();
    private final List<LoginListener> payListeners = new CopyOnWriteArrayList<>();
    private final CbModel model = new CbModel();
    private IWXAPI api;
    /**
     * True only while the server check of a paid order runs, from WeChat's OK answer until
     * doFinally.
     */
    private boolean checkingOrder;
    /**
     * Set by pay and read later in onResp; token holds the userId passed to pay.
     */
    private String skuId, token, orderId;

    public static LoginManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        api = WXAPIFactory.createWXAPI(application, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public void addListener(LoginListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LoginListener listener) {
        listeners.remove(listener);
    }

    public void addPayListener(LoginListener listener) {
        payListeners.add(listener);
    }

    public void removePayListener(LoginListener listener) {
        payListeners.remove(listener);
    }

    public boolean isCheckingOrder() {
        return checkingOrder;
    }

    public void login(String deviceId) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The device id goes out in state and comes back with the auth answer.
        req.state = deviceId;
        api.sendReq(req);
    }

    /** Forgets the WeChat profile stored for this device. */
    public void logout(String deviceId) {
        // Assumes a stored row exists for this device. Only the name and avatar are cleared; the
        // row itself stays.
        UserInfo user = DbHelper.findUserInfoByDeviceId(deviceId);
        user.nickName = null;
        user.headImgUrl = null;
        DbHelper.updateUserInfo(user);
    }

    public void pay(String skuId, String deviceId, String userId) {
        this.skuId = skuId;
        this.token = userId;
        model.getOrderId(WX_APP_ID, userId, skuId).compose(SchedulerProvider.applySchedulers()).subscribe(response -> {
            // This class treats 6000 as the server's success code throughout; any other code ends
            // the pay with the server's message.
            if (response.code != 6000) {
                notify(true, l -> l.onPayFail(skuId, response.msg));
                return;
            }
            // Kept for the order check in onResp after WeChat returns.
            orderId = response.records.orderId;
            PayReq req = new PayReq();
            req.appId = response.records.appid;
            req.partnerId = response.records.partnerId;
            req.prepayId = response.records.prepayId;
            req.packageValue = response.records.packageName;
            req.nonceStr = response.records.nonceStr;
            req.timeStamp = response.records.timeStamp;
            req.sign = response.records.sign;
            api.sendReq(req);
        }, error -> notify(true, l -> l.onPayFail(skuId, error.getMessage())));
    }

    /** Called by the wxapi activities with the intent WeChat started them with. */
    public void handleIntent(Intent intent) {
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug("LoginManager", "onResp " + resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            // A failed or cancelled auth never reaches the server; String.valueOf turns a null
            // errStr into "null".
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                notify(false, l -> l.onLoginFail(String.valueOf(resp.errStr)));
                return;
            }
            // The auth code is exchanged for a login on the server, and both outcomes go only to
            // the plain listeners.
            model.login(WX_APP_ID, ((SendAuth.Resp) resp).code).compose(SchedulerProvider.applySchedulers()).subscribe(
                    response -> notify(false, l -> {
                        if (response.code == 6000) l.onLoginSuccess(response);
                        else l.onLoginFail(response.msg);
                    }), error -> notify(false, l -> l.onLoginFail(error.getMessage())));
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // Any answer that is not an auth answer is handled as a pay answer. A user cancel and
            // other errors get different messages, both carrying the skuId saved by pay.
            notify(true, l -> l.onPayFail(skuId, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付取消" : "支付失败"));
        } else {
            checkingOrder = true;
            // A WeChat OK still ends in onPayFail unless the server check returns code 6000 and
            // order status SUCCESS.
            model.checkOrderId(WX_APP_ID, token, WX_APP_ID, orderId).compose(SchedulerProvider.applySchedulers())
                    .doFinally(() -> checkingOrder = false).subscribe(response -> notify(true, l -> {
                        if (response.code == 6000 && "SUCCESS".equals(response.payInfo.orderStatus)) l.onPaySuccess(skuId);
                        else l.onPayFail(skuId, "订单未支付");
                    }), error -> notify(true, l -> l.onPayFail(skuId, error.getMessage())));
        }
    }

    private void notify(boolean pay, Consumer<LoginListener> event) {
        // Plain listeners get every event and pay listeners get pay events only, so a listener in
        // both lists hears each pay result twice.
        listeners.forEach(event);
        if (pay) payListeners.forEach(event);
    }
}
