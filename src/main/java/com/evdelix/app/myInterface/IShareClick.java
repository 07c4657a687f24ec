/*
 * Shows the share popup for the given user's personal info.
 */
package com.evdelix.app.myInterface;

import com.evdelix.app.bean.PersonalInfo;

/**
 * 分享点击逻辑控制
 */
public interface IShareClick {
    void showPopup(PersonalInfo personalInfo);
}
