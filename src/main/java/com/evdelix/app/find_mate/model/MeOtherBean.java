package com.evdelix.app.find_mate.model;

/** A single number reply (count or state) of the "me" page (Gson). */
public class MeOtherBean {

    /**
     * Stays 0 when the reply lacks data or data is null.
     */
    public int data;
}
