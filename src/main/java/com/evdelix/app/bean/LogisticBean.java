/*
 * Maps a logistics trace: a list of steps, each with a time, a status text and a wrong flag.
 */
package com.evdelix.app.bean;

import java.util.List;

/** Logistics trace of an order: list of steps. */
public class LogisticBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String time;
        /**
         * False when the key is missing, as a boolean field keeps its default.
         */
        private boolean wrong;
        private String status;

        public String getTime() {
            return time;
        }

        public boolean isWrong() {
            return wrong;
        }

        public String getStatus() {
            return status;
        }
    }
}
