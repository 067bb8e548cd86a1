/*
 * Lazily builds one CostService and exposes the server's sign-in, order and order-check endpoints
 * as Observables. appId and, after sign-in, the token travel as headers.
 */
package network;

import com.galmevo.weixin.cb.model.bean.LoginResponse;
import com.galmevo.weixin.cb.model.bean.OrderResponse;
import com.galmevo.weixin.cb.model.bean.PayResponse;
import com.galmevo.weixin.cb.model.bean.ReqBean;

import api.ApiClient;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** WeChat sign-in and orders, on the app's server (see api.ApiClient). */
public class CostService {
    private static CostService instance;

    /**
     * synchronized so two first callers can't build two instances.
     */
    public static synchronized CostService getInstance() {
        if (instance == null) {
            instance = new CostService();
        }
        return instance;
    }

    public Api getApi() {
        // Builds a fresh Api proxy from ApiClient on each call rather than caching one.
        return ApiClient.getInstance().create(Api.class);
    }

    public interface Api {
        @POST("pay/login")
        Observable<LoginResponse> login(@Header("appId") String appId, @Body ReqBean.LoginReq req);

        @POST("pay/order")
        Observable<OrderResponse> createOrder(@Header("appId") String appId, @Header("token") String token, @Body ReqBean.PayReq req);

        @POST("pay/order/check")
        Observable<PayResponse> checkOrder(@Header("appId") String appId, @Header("token") String token, @Body ReqBean.CheckOrderReq req);
    }
}
