// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): an error answered by the OSS server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final String errorCode;

    public ServiceException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
