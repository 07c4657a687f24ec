/*
 * Holds a points history reply: Gson fills the list of entries, each with a task title, creation
 * time, a numeric status and the score as text.
 */
package com.evdelix.app.bean;

import java.util.List;

/** Score (points) history (Gson). */
public class IntegralDetaileBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String taskTitle;
        private String gmtCreated;
        /**
         * Stays 0 when the key is absent, since Gson leaves unmatched fields at their defaults.
         */
        private int scoreStatus;
        private String score;

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public int getScoreStatus() {
            return scoreStatus;
        }

        public String getScore() {
            return score;
        }
    }
}
