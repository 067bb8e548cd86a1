/*
 * Declares the server endpoints as Retrofit methods. ApiClient turns each one into an Observable
 * that runs the HTTP call when subscribed and emits the parsed response through Gson. Most calls
 * name the user by a userId query parameter. Task-result queries send their task ids as one
 * string.
 */
package api;

import com.galrozo.meelu.model.bean.AIModelTaskResult;
import com.galrozo.meelu.model.bean.BaseResponse;
import com.galrozo.meelu.model.bean.CostRequestBean;
import com.galrozo.meelu.model.bean.CostResponse;
import com.galrozo.meelu.model.bean.HdResultResponse;
import com.galrozo.meelu.model.bean.LoginResponse;
import com.galrozo.meelu.model.bean.ModelResponse;
import com.galrozo.meelu.model.bean.ReqBean;
import com.galrozo.meelu.model.bean.StyleListResult;
import com.galrozo.meelu.model.bean.TrainTaskResult;
import com.galrozo.meelu.model.bean.UpScaleRequestBean;
import com.galrozo.meelu.model.bean.UploadResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/** The app's server; ApiClient adds the deviceId header to every call. */
public interface ApiService {
    /**
     * Sends no parameters or body; the only identifying value is the deviceId header ApiClient
     * adds.
     */
    @POST("api/user/login")
    Observable<LoginResponse> login();

    @GET("api/user/info")
    Observable<LoginResponse> getUserInfo(@Query("userId") String userId);

    /**
     * Each map key becomes a multipart part name, and its RequestBody supplies that part's content
     * type and bytes.
     */
    @Multipart
    @POST("api/train/upload")
    Observable<UploadResponse> uploadTrainImages(@Query("userId") String userId, @PartMap Map<String, RequestBody> parts);

    @GET("api/train/results")
    Observable<TrainTaskResult> queryTrainResults(@Query("userId") String userId, @Query("taskIds") String taskIds);

    /**
     * The list is serialized by Gson as a JSON array in the request body.
     */
    @POST("api/upscale")
    Observable<ModelResponse> requestUpscale(@Query("userId") String userId, @Body List<UpScaleRequestBean> images);

    /**
     * taskIds is sent as one string, so the caller builds any multi-id format itself.
     */
    @GET("api/upscale/results")
    Observable<HdResultResponse> queryHdResults(@Query("userId") String userId, @Query("taskIds") String taskIds);

    /**
     * Returns a ModelResponse, the same type as requestUpscale; queryModelResults then polls the
     * tasks.
     */
    @POST("api/generate")
    Observable<ModelResponse> generateModel(@Query("userId") String userId, @Body ReqBean bean);

    @GET("api/generate/results")
    Observable<AIModelTaskResult> queryModelResults(@Query("userId") String userId, @Query("taskIds") String taskIds);

    @GET("api/styles")
    Observable<StyleListResult> getHomeStyles(@Query("userId") String userId);

    /**
     * The body describes the charge, and the CostResponse reply carries the server's answer.
     */
    @POST("api/score/cost")
    Observable<CostResponse> costScore(@Query("userId") String userId, @Body CostRequestBean bean);

    @POST("api/user/unregister")
    Observable<BaseResponse> unregister(@Query("userId") String userId);
}
