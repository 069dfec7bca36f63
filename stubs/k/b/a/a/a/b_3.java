/*
 * Query parameters come from the map, and a non-2xx status reaches the listener as an error.
 */
package k.b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP library's GET request: OkHttp runs it off the main thread, and the body or
 * the failure reaches the listener on the main thread.
 */
public final class b_3 {
    public interface Listener {
        void onResponse(String body);

        void onError(Exception error);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpUrl url;

    private b_3(HttpUrl url) {
        this.url = url;
    }

    public static b_3 a(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new b_3(builder.build());
    }

    public void o(Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                main.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String text = body.string();
                    main.post(() -> listener.onResponse(text));
                } catch (IOException error) {
                    onFailure(call, error);
                }
            }
        });
    }
}
