/*
 * Maps the list of the user's bank cards. Each entry carries the bank's name and icon, the card
 * number, ids, the bank type, the branch, and province and city names with their codes.
 */
package com.evdelix.app.bean;

import java.util.List;

/** The user's bank cards (Gson). */
public class UserBankCardBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * Gson matches this field to the key isDefault by its name. The getter is getIsDefault
         * rather than isIsDefault, and the value is false when the key is missing.
         */
        private boolean isDefault;
        private String bankIcon;
        private String bankName;
        private String cardNo;
        private String bizId;
        private String userId;
        private String bankType;
        private String branchName;
        /**
         * Codes are kept as text, so a code with leading zeros keeps them.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;

        public boolean getIsDefault() {
            return isDefault;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBizId() {
            return bizId;
        }

        public String getUserId() {
            return userId;
        }

        public String getBankType() {
            return bankType;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
