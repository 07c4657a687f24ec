// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): a local (client-side) failure.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
