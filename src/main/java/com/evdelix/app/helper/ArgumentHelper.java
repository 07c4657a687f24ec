/*
 * Holds one constant string, SHEAR_NAME, that callers use when they read or write shared
 * preferences.
 */
package com.evdelix.app.helper;

public class ArgumentHelper {
    //********************************************************************
    //******************    SharedPreferences的键值    ********************
    //********************************************************************
    public static final String SHEAR_NAME = "SHEAR_STREET";
}
