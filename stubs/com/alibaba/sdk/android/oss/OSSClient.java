// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): client that puts objects through the app's HTTP client.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * asyncPutObject sends the file as an HTTP PUT to https://endpoint/bucket/key (path style) through
 * OkGo's OkHttp client, the one the app gives OkGo, so it goes where the app's requests go (its
 * base-URL setting). On a worker thread, as the SDK does: a 2xx answer reports the whole size as
 * progress and calls onSuccess; another status calls onFailure with a ServiceException, a local or
 * network failure with a ClientException.
 */
public class OSSClient implements OSS {

    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        // Credentials and conf are dropped, so the PUT goes unsigned; the SDK client signs every
        // request with the provider's credentials.
        this.endpoint = endpoint;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(request.getUploadFilePath());
                if (!file.isFile()) {
                    callback.onFailure(request, new ClientException("no file " + file), null);
                    return;
                }
                String url = "https://" + endpoint + "/" + request.getBucketName() + "/" + request.getObjectKey();
                Request put = new Request.Builder().url(url)
                        .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(put).execute()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(request, null,
                                new ServiceException(response.message(), String.valueOf(response.code())));
                        return;
                    }
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException("OSS upload of " + request.getObjectKey()
                            + " failed: " + e), null);
                    return;
                }
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, file.length(), file.length());
                }
                callback.onSuccess(request, new PutObjectResult());
            }
        }, "oss-upload").start();
    }
}
