// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): client whose uploads can't reach OSS here.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * The endpoint is an outside host that no run may reach, so every upload fails: onFailure is called
 * on a worker thread (as the SDK does) with a ClientException and no ServiceException.
 */
public class OSSClient implements OSS {

    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, new ClientException("OSS upload of " + request.getObjectKey()
                        + " to bucket " + request.getBucketName() + " at " + endpoint
                        + " not sent: the OSS service can't be reached from here"), null);
            }
        }, "oss-upload").start();
    }
}
