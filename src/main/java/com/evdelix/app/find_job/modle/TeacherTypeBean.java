/*
 * Models the skill-type response: success, code, message and a list of entries. The fragment turns
 * each entry's skillName and skillCode into one picker option, and shows message as a toast when
 * success is false.
 */
package com.evdelix.app.find_job.modle;

import java.util.List;

public class TeacherTypeBean {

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
        public String skillCode;
        public String skillName;
        public Object startDate;
    }
}
