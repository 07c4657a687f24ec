package com.evdelix.app.myInterface;

/**
 * 封装的头部brn接口
 */
public interface MethodInTitle {
    // 返回处理方法
    void setGoBack();
    // 中间文字处理
    void onTitleText();
    // 右侧第一处理方法
    void onRightOne();
    // 右侧第二处理方法
    void onRightTwo();
}
