/*
 * Models an industry-category response: success, code, message and a list of entries. Each entry
 * carries industryCode and industryName, plus parentCode and industryLevel stored as strings.
 */
package com.evdelix.app.find_job.modle;

import java.util.List;

public class WorkTypeBean {

    public String code;
    public Object ext;
    public String message;
    public boolean success;
    public List<DataBean> data;



    public static class DataBean {

        public String creator;
        public Object endDate;
        public long gmtCreated;
        public Object gmtCreatedStr;
        public long gmtModified;
        public Object gmtModifiedStr;
        public int id;
        public String modifier;
        public Object pageNo;
        public Object pageSize;
        public Object pageStart;
        public String industryName;
        public String industryCode;
        public String parentCode;
        public String industryLevel;
        public Object startDate;

    }
}
