/*
 * Describes a paged list response using public fields and no accessors. The envelope holds a
 * DataBean page of pageNo, pageSize, total and a list. Each ListBean entry summarises one person
 * and carries its own singleInfoList of SingleInfoListBean profile records. All nested classes are
 * static, so unlike the inner types of FindMateDetailBean they can be created with a plain new.
 * Nothing here computes or checks any value.
 */
package com.evdelix.app.find_mate.model;

import java.util.List;

public class FindMateMeiRenBean {

    public String code;
    public DataBean data;
    public String message;
    /**
     * Typed Object, as are many fields below, so the declaration fixes no type; readers have to
     * check the runtime type with instanceof before casting, and must allow for null.
     */
    public Object ext;
    public boolean success;

    public static class DataBean {

        public int pageNo;
        public int pageSize;
        /**
         * total is stored apart from list and nothing here relates them, so list.size() can differ
         * from total.
         */
        public int total;
        public List<ListBean> list;

        public static class ListBean {

            public Object age;
            public String birthday;
            public int charmValueTotal;
            public Object gmtCreated;
            public Object gmtCreatedStr;
            public Object gmtModified;
            public Object gmtModifiedStr;
            public String headUrl;
            public int id;
            public boolean isApproved;
            public Object isSelf;
            public String location;
            public Object makerCode;
            public int paiming;
            public String realName;
            public String sex;
            public Object singleCode;
            public int singleTotal;
            public String userCode;
            /**
             * Each ListBean nests a second list, so reaching every profile takes two loops: first
             * over data.list, then over each entry's singleInfoList. Either list may be null.
             */
            public List<SingleInfoListBean> singleInfoList;

            public static class SingleInfoListBean {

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
                public Object coupleIntention;
                public Object education;
                public long gmtApprove;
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
                public Object interest;
                public boolean isApproved;
                public boolean isAttention;
                public Object isBusiness;
                public boolean isDeleted;
                public boolean isSelf;
                public boolean isShow;
                public Object job;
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
                 * Typed Object here, while LookItemBean declares singleHeight and singleWeight as
                 * double, so the same data read through the two beans needs different handling.
                 */
                public Object singleHeight;
                public int singleSex;
                public Object singleWeight;
                public String telephoneNum;
                public String userCode;
                public String videoId;
                public Object videoPicId;
                public Object videoPicUrl;
                public String videoUrl;
                public Object workAddress;
                public List<String> singleUrl;
                public List<String> singleUrlSource;
            }
        }
    }
}
