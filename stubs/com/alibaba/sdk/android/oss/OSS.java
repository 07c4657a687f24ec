// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): the client interface.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /**
     * Returns nothing, unlike the SDK, where this call returns an OSSAsyncTask for cancelling or
     * waiting on the upload.
     */
    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);
}
