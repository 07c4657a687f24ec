// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): client settings (defaults only).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
}
