// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk): fixed STS token credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    /**
     * Keeps none of its arguments, unlike the SDK provider, which holds them for signing.
     */
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
    }
}
