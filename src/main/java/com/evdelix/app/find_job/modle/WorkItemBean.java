/*
 * Models a response envelope for a paged list of recruitment postings: code, message and success
 * at the top, then a DataBean with pageNo, pageSize, total and a list of ListBean records. Each
 * ListBean carries a posting's title and text, contact details, money amounts, head counts, and
 * level-one and level-two industry codes with their names. Creation and modification times appear
 * both as long values and as ready-made strings.
 */
package com.evdelix.app.find_job.modle;

import java.util.List;

public class WorkItemBean {

    public String code;
    public DataBean data;
    public Object ext;
    public String message;
    public boolean success;


    public static class DataBean {

        public int pageNo;
        public int pageSize;
        public int total;
        public List<ListBean> list;


        public static class ListBean {

            /**
             * isSpecial is an int, unlike the boolean flags below it, so readers must compare it
             * against a number rather than test it directly.
             */
            public int isSpecial;
            public boolean isSelf;
            public boolean isTop;
            public boolean isPay;
            public boolean isDeleted;
            public boolean isAttention;
            public String linkPhone;
            public String workAddress;
            public int applyNum;
            public int browserTimes;
            public int accountWay;
            public String industryTwoName;
            public Object isMaster;
            public String userCode;

            /**
             * introFee and accountMoney are doubles, while needNum, recruitNum and applyNum are
             * int counts.
             */
            public double introFee;
            public String industryTwo;
            public Object shareUrl;
            public int id;
            public int attentionNum;
            public String tradeNo;
            public int needSex;
            public Object linkUrl;
            public long gmtCreated;
            public long gmtModified;

            public String recruitTitle;
            public int status;
            public boolean showStates;
            public String gmtCreatedStr;
            public String gmtModifiedStr;
            public String industryOne;
            public String industryOneName;


            public String orderNo;
            public String publishCounty;
            public String publishCountyName;
            public String recruitText;
            public String userName;
            public String linkMan;
            public double accountMoney;
            public int needNum;
            public int effectTime;
            /**
             * Fields declared as Object, such as this one, have no fixed type, so any reader must
             * check their runtime type before casting.
             */
            public Object userUrl;
            public Object effectTimeStr;
            public Object modifier;
            public Object needSexStr;

            public String recruitCode;
            public int recruitNum;
            public int recruitType;

            /**
             * talentList is an Object rather than a typed List, so its element type is not known
             * from this class.
             */
            public Object talentList;
        }
    }
}
