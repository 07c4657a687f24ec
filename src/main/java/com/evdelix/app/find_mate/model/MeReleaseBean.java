package com.evdelix.app.find_mate.model;

/** The profiles I published: same reply as LookItemBean (data.list[], data.total, message, success). */
public class MeReleaseBean extends LookItemBean {
}
