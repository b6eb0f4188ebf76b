// Stand-in for Fast Android Networking's request and its builders: builds an okhttp3 request
// (form or JSON body, headers, query parameters, cache control), runs it on okhttp3's threads and
// delivers the result to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each request runs on whichever client AndroidNetworking.getClient() holds when it is enqueued.
 * The whole body is read as text and the response is closed before any callback, so the Response a
 * listener gets is good only for its status and headers. A failed call or an unreadable body gives
 * code 0 and "connectionError". A non-2xx status gives "responseFromServerError" with "HTTP <code>
 * <message>". Text that is not a JSON object gives "parseError" with the status. A POST with a
 * JSON body sends only that body and drops any form parameters.
 */
public class ANRequest {
    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        enqueue(new BodyListener() {
            @Override
            public void onBody(Response response, String body) {
                final JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    onError(new ANError(response.code(), "parseError", e.getMessage()));
                    return;
                }
                onMain(() -> listener.onResponse(json));
            }

            @Override
            public void onError(ANError error) {
                onMain(() -> listener.onError(error));
            }
        });
    }

    public void getAsOkHttpResponseAndString(final OkHttpResponseAndStringRequestListener listener) {
        enqueue(new BodyListener() {
            @Override
            public void onBody(Response response, String body) {
                onMain(() -> listener.onResponse(response, body));
            }

            @Override
            public void onError(ANError error) {
                onMain(() -> listener.onError(error));
            }
        });
    }

    private interface BodyListener {
        void onBody(Response response, String body);

        void onError(ANError error);
    }

    private void enqueue(final BodyListener listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(new ANError(0, "connectionError", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    listener.onError(new ANError(0, "connectionError", e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    listener.onBody(response, body);
                } else {
                    listener.onError(new ANError(response.code(), "responseFromServerError",
                            "HTTP " + response.code() + " " + response.message()));
                }
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class PostRequestBuilder {
        private final Request.Builder builder;
        private final FormBody.Builder form = new FormBody.Builder();
        private JSONObject jsonBody;

        public PostRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.add(key, value);
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            builder.addHeader(key, value);
            return this;
        }

        public ANRequest build() {
            RequestBody body = jsonBody != null
                    ? RequestBody.create(jsonBody.toString(), MediaType.get("application/json; charset=utf-8"))
                    : form.build();
            return new ANRequest(builder.post(body).build());
        }
    }

    public static class GetRequestBuilder {
        private final HttpUrl.Builder url;
        private final CacheControl.Builder cacheControl = new CacheControl.Builder();

        public GetRequestBuilder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        public GetRequestBuilder doNotCacheResponse() {
            cacheControl.noStore();
            return this;
        }

        public GetRequestBuilder setMaxAgeCacheControl(int maxAge, TimeUnit timeUnit) {
            cacheControl.maxAge(maxAge, timeUnit);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url.build()).cacheControl(cacheControl.build()).get().build());
        }
    }
}
