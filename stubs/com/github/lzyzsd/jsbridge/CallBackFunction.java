// Stand-in for JsBridge 1.0.4 CallBackFunction: receives a handler's answer.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
