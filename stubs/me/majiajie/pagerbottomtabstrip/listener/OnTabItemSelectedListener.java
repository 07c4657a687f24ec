// Stand-in for PagerBottomTabStrip 2.2.5 (me.majiajie:pager-bottom-tab-strip): tab selection callbacks.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * A tab other than the current one was selected.
     */
    void onSelected(int index, int old);

    /**
     * The current tab was selected again.
     */
    void onRepeat(int index);
}
