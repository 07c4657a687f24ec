package com.evdelix.app.find_mate.model;

/** The people I follow: same reply as LookItemFollowBean (data.list[].t, data.total, message, success). */
public class MeFollowBean extends LookItemFollowBean {
}
