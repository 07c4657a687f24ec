// Stand-in for TextBannerView (com.superluo:textbannerview): click on the shown text.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
