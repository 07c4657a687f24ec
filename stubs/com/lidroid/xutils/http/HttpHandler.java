// Stand-in for xUtils 2 HttpHandler: one running request, which can be cancelled once.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

/**
 * Relays results of an OkHttp call handed in through setCall to the callback; xUtils' HttpHandler
 * instead runs the request itself as a priority async task.
 */
public class HttpHandler<T> {
    private final RequestCallBack<T> callBack;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private volatile Call call;

    public HttpHandler(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public void setCall(Call call) {
        this.call = call;
        if (cancelled.get()) {
            call.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    public void cancel() {
        if (cancelled.compareAndSet(false, true)) {
            if (call != null) {
                call.cancel();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onCancelled();
                }
            });
        }
    }

    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled()) {
                    callBack.onStart();
                }
            }
        });
    }

    public void loading(final long total, final long current, final boolean isUploading) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled()) {
                    callBack.onLoading(total, current, isUploading);
                }
            }
        });
    }

    public void success(final ResponseInfo<T> info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled()) {
                    callBack.onSuccess(info);
                }
            }
        });
    }

    public void failure(final int code, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled()) {
                    callBack.onFailure(new HttpException(code, msg), msg);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
