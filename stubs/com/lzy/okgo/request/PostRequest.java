// Stand-in for OkGo 3 request.PostRequest: a form POST sent asynchronously through OkGo's OkHttp client.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private static final int MAX_RETRY = 3;

    private final String url;
    private Object tag;
    private final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A null value is skipped; by default a key's earlier value is replaced. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            if (isReplace.length == 0 || isReplace[0]) {
                values.clear();
            }
            values.add(value);
        }
        return this;
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public PostRequest<T> params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public PostRequest<T> params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public PostRequest<T> params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public PostRequest<T> params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public PostRequest<T> params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).tag(tag).build();
        final Call call = okGo.getOkHttpClient().newCall(request);
        okGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(PostRequest.this);
            }
        });
        call.enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call failed, IOException e) {
                if (e instanceof SocketTimeoutException && retries < MAX_RETRY && !failed.isCanceled()) {
                    retries++;
                    failed.clone().enqueue(this);
                    return;
                }
                deliver(Response.<T>error(failed, null, e));
            }

            @Override
            public void onResponse(Call done, okhttp3.Response response) {
                int code = response.code();
                // A 404 or 5xx answer fails here with an IllegalStateException, while OkGo 3
                // reports it with its own HttpException.
                if (code == 404 || code >= 500) {
                    response.close();
                    deliver(Response.<T>error(done, response,
                            new IllegalStateException("network error! http response code is " + code)));
                    return;
                }
                try {
                    deliver(Response.success(callback.convertResponse(response), done, response));
                } catch (Throwable t) {
                    deliver(Response.<T>error(done, response, t));
                }
            }

            private void deliver(final Response<T> result) {
                okGo.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccessful()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
