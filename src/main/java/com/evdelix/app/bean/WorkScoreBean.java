/*
 * Maps one task of the work-score page: type, status, score id, name and score, each as text, so a
 * status check compares strings and a missing key gives null.
 */
package com.evdelix.app.bean;

/** A task of the work-score page (Gson). */
public class WorkScoreBean {

    private String taskType;
    private String taskStatus;
    private String scoreBizId;
    private String taskName;
    private String score;

    public String getTaskType() {
        return taskType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getScoreBizId() {
        return scoreBizId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getScore() {
        return score;
    }
}
