package com.evdelix.app.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends alias requests to JPush.
 */
public class TagAliasOperatorHelper {

    /** Set the alias. */
    public static final int ACTION_SET = 2;
    /** Delete the alias. */
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper mInstance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
