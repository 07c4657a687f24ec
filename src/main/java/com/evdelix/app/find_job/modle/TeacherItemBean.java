/*
 * Models the paged teacher-list response: success, code and message at the top, then a DataBean
 * holding page counters, total and the record list. The fragment parses it with Gson, checks
 * success, shows or appends the list, and compares the adapter's row count with total to stop
 * loading more pages.
 */
package com.evdelix.app.find_job.modle;

import java.util.List;

public class TeacherItemBean {

    public String code;
    public DataBean data;
    public Object ext;
    public String message;
    public boolean success;


    public static class DataBean {

        public int pageNo;
        public int pageSize;
        /**
         * Compared with the number of rows already loaded; once the rows reach this count, loading
         * more is switched off.
         */
        public int total;
        /**
         * May be null or empty, in which case the fragment shows its empty state.
         */
        public List<ListBean> list;


        public static class ListBean {

            /**
             * Shows or hides the img_renzen badge on the row.
             */
            public boolean isApproved;
            public boolean isDeleted;
            /**
             * Shows or hides the ll_daidui badge on the row.
             */
            public boolean isProcess;
            public boolean isSelf;
            public boolean isTop;
            public boolean isOnline;
            public boolean isAttention;
            public String realName;
            public String masterCode;
            public String masterId;
            public Object cardNum;
            public String linkPhone;
            public Object linkUrl;
            public String workExp;
            public int seniority;
            public String userCode;
            public String publishCounty;
            public Object shareUrl;
            public Object masterUrlSource;
            public Object modifier;
            public Object showState;
            public long gmtCreated;
            public String gmtCreatedStr;
            public long gmtModified;
            public String gmtModifiedStr;
            public String serviceArea;
            public int attentionNum;
            public int browserTimes;
            public Object isMaster;

            /**
             * Each entry becomes one label in the row; a null list is treated as empty.
             */
            public List<String> skillList;
            /**
             * Only the first URL is used as the head image; a null or empty list falls back to the
             * app logo.
             */
            public List<String> masterUrl;
            public Object isBusiness;
            public String skill;
            public int id;
        }
    }
}
