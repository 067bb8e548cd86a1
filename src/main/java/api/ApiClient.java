/*
 * Holds one Retrofit client for the server URL. getInstance compares that URL with the current
 * system property and rebuilds the client when they differ. The OkHttp client it wraps uses
 * SslHelper's default socket factory and hostname verifier, and adds the device id header to every
 * request.
 */
package api;

import app.http.SslHelper;
import common.DeviceIdUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.ResourceUtils;

/**
 * The app's server, at the base URL of system property app.server (followed when it changes); every request carries
 * the deviceId header.
 */
public class ApiClient {
    /**
     * Replaced, not mutated, when the URL changes; holders of an older instance keep using the old
     * base URL.
     */
    private static ApiClient instance;
    private final Retrofit retrofit;
    private final ApiService service;

    private ApiClient() {
        SslHelper.SslConfig ssl = SslHelper.createDefaultConfig();
        // The interceptor runs per request, so getDeviceId is called every time a request is sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(ssl.socketFactory, ssl.trustManager)
                .hostnameVerifier(SslHelper.defaultHostnameVerifier)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("deviceId", DeviceIdUtils.getDeviceId(ResourceUtils.getContext())).build()))
                .build();
        // Retrofit requires the base URL to end in "/". createSynchronous makes each Observable
        // run its call on the thread that subscribes.
        retrofit = new Retrofit.Builder().baseUrl(serverUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        // synchronized keeps two threads from both building a client when the URL changes.
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(serverUrl())) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static String serverUrl() {
        // The second argument is the default URL, used while the property is unset.
        return System.getProperty("app.server", "http://127.0.0.1:8080/");
    }

    public ApiService getService() {
        return service;
    }

    /** Other services of the same server (network.CostService). */
    public <T> T create(Class<T> api) {
        // Services made this way share this client's interceptor and TLS setup, but they stay tied
        // to the base URL in use when they were created.
        return retrofit.create(api);
    }
}
