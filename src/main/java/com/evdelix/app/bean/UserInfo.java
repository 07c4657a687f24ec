/*
 * Maps the logged-in user's profile reply. Apart from approveStatus, which is an int, every field
 * is text, including counts such as orderQuantity and its target and the day count limitDays. Only
 * getters exist, so the JSON binder fills the object and the rest of the code can only read it.
 */
package com.evdelix.app.bean;

/**
 * The logged-in user's profile, as the server sends it.
 */
public class UserInfo {

    private String userId;
    private String userName;
    private String name;
    private String realName;
    private String phone;
    private String sex;
    private String birthdate;
    private String education;
    private String photo;
    private String compressPhoto;
    /**
     * A text flag, not a boolean, so callers compare its text.
     */
    private String haveWeChat;
    /**
     * Is 0 when the key is absent, so a real 0 cannot be told apart from a missing value.
     */
    private int approveStatus;
    private String userGrade;
    private String userShare;
    private String userPartner;
    private String userBusiness;
    private String userDistrictName;
    private String limitDate;
    private String limitDays;
    /**
     * Counts are strings, and comparing orderQuantity with orderQuantityTarget as text would put
     * "9" after "10", so parse both first.
     */
    private String orderQuantity;
    private String orderQuantityTarget;
    private String renew;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getEducation() {
        return education;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCompressPhoto() {
        return compressPhoto;
    }

    public String getHaveWeChat() {
        return haveWeChat;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public String getUserShare() {
        return userShare;
    }

    public String getUserPartner() {
        return userPartner;
    }

    public String getUserBusiness() {
        return userBusiness;
    }

    public String getUserDistrictName() {
        return userDistrictName;
    }

    public String getLimitDate() {
        return limitDate;
    }

    public String getLimitDays() {
        return limitDays;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getOrderQuantityTarget() {
        return orderQuantityTarget;
    }

    public String getRenew() {
        return renew;
    }
}
