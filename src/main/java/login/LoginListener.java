package login;

import com.galmevo.weixin.cb.model.bean.LoginResponse;

/** WeChat sign-in and pay results from LoginManager, on the main thread; implement only what you need. */
public interface LoginListener {
    default void onLoginSuccess(LoginResponse response) {
    }

    default void onLoginFail(String msg) {
    }

    default void onPaySuccess(String skuId) {
    }

    default void onPayFail(String skuId, String msg) {
    }
}
