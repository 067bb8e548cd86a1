package analytics;

import java.util.AbstractMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The country request: GET {server}country?bundleId=..&distinctId=.., the server's base URL from system property app.server. */
public class CountryApi {
    private static final CountryApi instance = new CountryApi();
    private final OkHttpClient client = new OkHttpClient();

    public static CountryApi getInstance() {
        return instance;
    }

    public Call requestCountry(AbstractMap<String, String> params) {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("app.server", "http://127.0.0.1:8080/")).newBuilder().addPathSegment("country");
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return client.newCall(new Request.Builder().url(url.build()).build());
    }
}
