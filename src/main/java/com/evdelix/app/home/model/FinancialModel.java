/*
 * Describes one financial product row with its id, title, bespoke count and remark, all as
 * strings. remark is kept as raw text, and the nested Remark class gives the key/value shape used
 * to turn that text into a list.
 */
package com.evdelix.app.home.model;

/** Financial product row (fastjson); remark is the JSON text of a Remark array. */
public class FinancialModel {

    private String fgBizId;
    private String title;
    /**
     * The count is a string, so it must be parsed before any arithmetic; text that is not a number
     * will make the parse fail.
     */
    private String bespokeCount;
    private String remark;

    public String getFgBizId() {
        return fgBizId;
    }

    public void setFgBizId(String fgBizId) {
        this.fgBizId = fgBizId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBespokeCount() {
        return bespokeCount;
    }

    public void setBespokeCount(String bespokeCount) {
        this.bespokeCount = bespokeCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One key/value column from the remark text; both the key and the value are plain strings.
     */
    public static class Remark {

        private String columnKey;
        private String columnVal;

        public String getColumnKey() {
            return columnKey;
        }

        public void setColumnKey(String columnKey) {
            this.columnKey = columnKey;
        }

        public String getColumnVal() {
            return columnVal;
        }

        public void setColumnVal(String columnVal) {
            this.columnVal = columnVal;
        }
    }
}
