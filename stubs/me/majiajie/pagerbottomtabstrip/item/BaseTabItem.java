// Stand-in for PagerBottomTabStrip 2.2.5 (me.majiajie:pager-bottom-tab-strip): base class of one tab.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's BaseTabItem, this declares no setMessageNumber or setHasMessage.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the tab as selected or not.
     */
    public abstract void setChecked(boolean checked);

    public abstract String getTitle();
}
