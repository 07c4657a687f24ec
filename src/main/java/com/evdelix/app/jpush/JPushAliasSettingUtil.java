/*
 * Builds alias requests for the push service and hands them to TagAliasOperatorHelper, either to
 * set the user's alias or to delete it.
 */
package com.evdelix.app.jpush;

import android.content.Context;

public class JPushAliasSettingUtil {
    /**
     * Shared by both methods and incremented before each request, so each request carries a new
     * number; the first one sends 2.
     */
    private static int sequence = 1;

    public static void setAlias(Context context, String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Setting uses action code 2 and deleting uses 3, and both mark the bean as an alias
        // action.
        tagAliasBean.action = 2;
        sequence++;
        if ("https://m.shop.example/".equals("https://m.shop.example/")) {//如果是线上环境
            tagAliasBean.alias = alias;
        }else {
            tagAliasBean.alias = alias + "_debug";
        }
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, sequence, tagAliasBean);
    }
    public static void deleteAlias(Context context) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        // Deletion sends no alias value, only the action and the flag.
        tagAliasBean.isAliasAction = true;
        sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, sequence, tagAliasBean);
    }

}
