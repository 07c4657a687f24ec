/*
 * Plain holder for a response with a code, message, success flag and untyped data and ext fields.
 */
package com.evdelix.app.find_mate.me;

public class DelAndCancelBean {

    public String code;
    public String message;
    public Object data;
    public boolean success;
    public Object ext;
}
