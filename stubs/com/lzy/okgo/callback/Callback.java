// Stand-in for OkGo 3 callback.Callback: what a request reports, on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public interface Callback<T> {
    void onStart(PostRequest<T> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the network thread and turns the raw answer into the body. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
