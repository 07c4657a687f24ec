// Stand-in for the Baidu location SDK (BaiduLBS_Android locSDK): receiver of location results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
