// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
