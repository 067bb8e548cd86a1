/*
 * Builds, but does not run, a GET for the country endpoint on the current server. Each map entry
 * becomes one query parameter, and the caller executes or enqueues the returned Call.
 */
package analytics;

import java.util.AbstractMap;
import java.util.Map;

import api.ApiClient;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The country request: GET {server}country?bundleId=..&distinctId=.., the server's base URL from ApiClient.serverUrl(). */
public class CountryApi {
    private static final CountryApi instance = new CountryApi();
    private final OkHttpClient client = new OkHttpClient();

    public static CountryApi getInstance() {
        return instance;
    }

    public Call requestCountry(AbstractMap<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException if serverUrl() is not a valid http or https
        // URL.
        HttpUrl.Builder url = HttpUrl.get(ApiClient.serverUrl()).newBuilder().addPathSegment("country");
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        // Entries are added in the map's iteration order, and OkHttp percent-encodes keys and
        // values.
        return client.newCall(new Request.Builder().url(url.build()).build());
    }
}
