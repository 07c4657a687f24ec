/*
 * Collects what a registration flow gathers for one user: phone, name, sex, birthdate, photo,
 * password, district code and name, education and reference. All are strings with plain getters
 * and setters. Nothing here validates or converts them, so each field stays null until it is set.
 */
package com.evdelix.app.home.model;

/**
 * A user's details as the registration screens fill them in.
 */
public class UserModel {

    private String phone;
    private String name;
    private String sex;
    /**
     * birthdate is free text, and no format is enforced here.
     */
    private String birthdate;
    private String photo;
    /**
     * The password is held exactly as given, as plain text, for as long as this object is alive.
     */
    private String pwd;
    /**
     * The district code and the district name are set independently, so keep them consistent when
     * you change one of them.
     */
    private String userDistrictCode;
    private String userDistrictName;
    private String education;
    private String reference;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUserDistrictCode() {
        return userDistrictCode;
    }

    public void setUserDistrictCode(String userDistrictCode) {
        this.userDistrictCode = userDistrictCode;
    }

    public String getUserDistrictName() {
        return userDistrictName;
    }

    public void setUserDistrictName(String userDistrictName) {
        this.userDistrictName = userDistrictName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
