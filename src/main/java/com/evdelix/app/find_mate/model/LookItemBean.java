/*
 * Describes a paged list response whose entries are flat profile records, using public fields and
 * static nested classes so every level can be created directly. Unlike FindMateMeiRenBean and
 * LookItemFollowBean, the envelope has no ext field, and each ListBean holds the profile fields
 * itself rather than wrapping them.
 */
package com.evdelix.app.find_mate.model;

import java.util.List;

public class LookItemBean {

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {

        public int pageNo;
        public int pageSize;
        public int total;
        public List<ListBean> list;

        public static class ListBean {

            public String age;
            public int approveStatus;
            public Object attachjson;
            public String attachmentJson;
            public int attentionNum;
            public String birthday;
            public int browserTimes;
            public Object businessCode;
            public Object carAndHouse;
            public Object cashGift;
            public int charmValue;
            public int commentNum;
            public String countyCode;
            public String countyName;
            public String countyNameShort;
            public String coupleIntention;
            public Object education;
            /**
             * Typed Object while gmtCreated and gmtModified are long, so only those two can be
             * compared numerically without first checking the runtime type.
             */
            public Object gmtApprove;
            public String gmtApproveStr;
            public long gmtCreated;
            public String gmtCreatedStr;
            public long gmtModified;
            public String gmtModifiedStr;
            public String headUrl;
            public int id;
            public Object incomeMonth;
            public Object industry;
            public Object industryName;
            public String interest;
            public boolean isApproved;
            public boolean isAttention;
            public Object isBusiness;
            public boolean isDeleted;
            public boolean isSelf;
            public boolean isShow;
            public String job;
            public Object jobName;
            public Object linkNum;
            public Object linkUrl;
            public String makerComment;
            public String makerName;
            public String makerUrl;
            public Object modifier;
            public String publishCounty;
            public String realName;
            public int recommendTimes;
            public int residence;
            public Object shareUrl;
            public String singleCode;
            public Object singleCodeJson;
            /**
             * A double that reads 0.0 when unset, so a missing height cannot be told apart from a
             * stored zero; singleWeight behaves the same.
             */
            public double singleHeight;
            public int singleSex;
            public double singleWeight;
            public String telephoneNum;
            public String userCode;
            public String videoId;
            public String videoPicId;
            public Object videoPicUrl;
            public String videoUrl;
            public String workAddress;
            public List<String> singleUrl;
            public List<String> singleUrlSource;
        }
    }
}
