/*
 * A single mutable static string, starting at "0", shared by every reader and writer.
 */
package com.evdelix.app.util;

public class PageType {
    public static String pageType="0";

}
