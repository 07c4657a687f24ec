/*
 * Holds one row of a ranking list as nine text fields, each with a plain getter and setter, and
 * has no logic of its own. Every value is stored as a String, including the amounts, the follow
 * counts and the rank. Any sorting or arithmetic must therefore parse the text first and handle
 * null or non-numeric values.
 */
package com.evdelix.app.bean;

public class RankingBean {
    private String userId;
    private String userName;
    private String photo;
    private String addressName;
    /**
     * The amount fields are text, so adding or subtracting them needs parsing first; a field that
     * was never set stays null.
     */
    private String totalAmount;
    private String totalFollow;
    private String todayFollow;
    private String differAmount;
    /**
     * Rank is kept as text, so sorting rows by it as strings would put "10" before "9"; compare it
     * numerically instead.
     */
    private String rank;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalFollow() {
        return totalFollow;
    }

    public void setTotalFollow(String totalFollow) {
        this.totalFollow = totalFollow;
    }

    public String getTodayFollow() {
        return todayFollow;
    }

    public void setTodayFollow(String todayFollow) {
        this.todayFollow = todayFollow;
    }

    public String getDifferAmount() {
        return differAmount;
    }

    public void setDifferAmount(String differAmount) {
        this.differAmount = differAmount;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
