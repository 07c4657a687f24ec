/*
 * Describes a paged list response in which each entry records one attention item. The entry holds
 * attentionCode, attentionTime, modelType, userCode and byUserCode, and nests a profile in its t
 * field. TBean declares the same field names and types as LookItemBean.DataBean.ListBean. Because
 * the two are separate classes, moving a profile between them means copying it field by field.
 */
package com.evdelix.app.find_mate.model;

import java.util.List;

public class LookItemFollowBean {

    public String code;
    public DataBean data;
    public String message;
    public Object ext;
    public boolean success;

    public static class DataBean {

        public int pageNo;
        public int pageSize;
        public int total;
        public List<ListBean> list;

        public static class ListBean {

            public String attentionCode;
            /**
             * A long, so entries can be compared or sorted by it directly; like the other
             * primitives, it reads 0 when unset.
             */
            public long attentionTime;
            public Object byUserCode;
            public int id;
            /**
             * An int here but a String in the comment Data bean, so matching the two takes a
             * conversion such as String.valueOf(modelType).
             */
            public int modelType;
            public String sourceCode;
            public Object sourceType;
            /**
             * May be null, so reading profile fields means checking t first; the profile's own
             * userCode is a separate field from this entry's userCode.
             */
            public TBean t;
            public String userCode;

            public static class TBean {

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
}
