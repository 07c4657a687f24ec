/*
 * Callback interface through which a presenter fills a screen for one application. Each set method
 * receives one field as a string. hideImage and the three setImage methods handle up to three
 * pictures given by URL. updateList passes the return-commission rows, and exit receives an
 * isReview value.
 */
package com.evdelix.app.view;

import com.evdelix.app.bean.InfoDetailBean;

import java.util.List;

/** View of InfoDetailPresenter: shows one application (InfoDetailActivity). */
public interface IinfoDetailView {

    void setStatus(String status);

    void setReason(String reason);

    void setName(String name);

    void setPhoneNumber(String phoneNumber);

    void setIDcardNumber(String iDcardNumber);

    void setSex(String sex);

    void setAge(String age);

    void setHealthStatus(String healthStatus);

    void setAddress(String address);

    void setRemark(String remark);

    void setTheName(String theName);

    void setTheNumber(String number);

    void setTime(String time);

    void hideImage();

    void setImageOne(String url_one);

    void setImageTwo(String url_two);

    void setImageThree(String url_three);

    void setHideOrShow(String status);

    void updateList(List<InfoDetailBean.ReturnCommissionListBean> listBeans);

    void exit(String isReview);
}
