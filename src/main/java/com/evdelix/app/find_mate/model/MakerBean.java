/*
 * A Gson target for a list of entries, each with a photo URL, a real name and a single code.
 * Fields are private and read only through getters, which return null for keys missing from the
 * reply.
 */
package com.evdelix.app.find_mate.model;

import java.util.List;

/** Matchmakers list (Gson). */
public class MakerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String headUrl;
        private String realName;
        private String singleCode;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getSingleCode() {
            return singleCode;
        }
    }
}
