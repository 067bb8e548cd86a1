/*
 * Sends Glide's GlideUrl loads through one shared OkHttp client and reports read progress per URL.
 * The first addListener call puts Loader into Glide's registry. After that, every GlideUrl load
 * goes through Fetcher, with or without a listener. Fetcher wraps the response body in
 * ProgressStream, which counts bytes as Glide reads them. Each changed percent is posted to the
 * main thread, where the listener is looked up by URL.
 */
package image;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.ResourceUtils;

/**
 * Download progress of Glide's network loads: once a listener is added, Glide fetches http(s) URLs
 * through OkHttp here, and the share of bytes read is reported per URL, in percent, on the main thread.
 */
public class ImageDownloader {

    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Keyed by the string the fetcher sees, GlideUrl.toStringUrl(); a listener added under a
     * different spelling of the URL gets no progress. The lookup happens when a post runs, so
     * removing a listener also stops updates that are already queued.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Guarded by the synchronized addListener, so the registry is replaced once per process.
     */
    private static boolean registered;

    public static synchronized void addListener(String url, ProgressListener listener) {
        if (!registered) {
            registered = true;
            // replace drops Glide's own GlideUrl-to-InputStream loaders, so from here on all
            // network image loads use Loader.
            Glide.get(ResourceUtils.getContext()).getRegistry().replace(GlideUrl.class, InputStream.class, new Loader());
        }
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    private static class Loader implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
            return new LoadData<>(url, new Fetcher(url));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            // Claims every GlideUrl, so no other loader is tried.
            return true;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return this;
        }

        @Override
        public void teardown() {
        }
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        private volatile Call call;
        private Response response;

        Fetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder request = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            // The call is stored before execute so cancel, running on another thread, can abort
            // the blocking request; the field is volatile for that reason.
            call = CLIENT.newCall(request.build());
            try {
                response = call.execute();
                if (!response.isSuccessful()) {
                    // Glide's HttpException is an IOException, so an unsuccessful status lands in
                    // the catch below and reaches onLoadFailed with its code.
                    throw new HttpException(response.message(), response.code());
                }
                // contentLength is -1 when the server sends no length; ProgressStream then reports
                // only at the end of the stream.
                callback.onDataReady(new ProgressStream(url.toStringUrl(), response.body().byteStream(), response.body().contentLength()));
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Closing the response releases the body stream Glide has read. The field is null when
            // execute threw.
            if (response != null) {
                response.close();
            }
        }

        @Override
        public void cancel() {
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    private static class ProgressStream extends FilterInputStream {
        private final String url;
        private final long total;
        private long read;
        private int percent = -1;

        ProgressStream(String url, InputStream in, long total) {
            super(in);
            this.url = url;
            this.total = total;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            count(b < 0 ? -1 : 1);
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int n = super.read(buffer, offset, length);
            count(n);
            return n;
        }

        private void count(int n) {
            if (n > 0) {
                read += n;
            }
            // With a known total, the percent is bytes read times 100 over total: 1500 of 2000
            // bytes gives 75. With no total, the value keeps its last value until the end of the
            // stream (n < 0), which gives 100.
            int now = total > 0 ? (int) (read * 100 / total) : (n < 0 ? 100 : percent);
            // percent starts at -1, so with a known total the first read posts. After that, a post
            // happens only when the whole percent changes, not on every chunk.
            if (now != percent) {
                percent = now;
                MAIN.post(() -> {
                    ProgressListener listener = LISTENERS.get(url);
                    if (listener != null) {
                        listener.onProgress(now);
                    }
                });
            }
        }
    }
}
