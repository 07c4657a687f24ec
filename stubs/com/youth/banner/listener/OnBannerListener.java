// Stand-in for Youth Banner 1.4.x (com.youth.banner:banner): click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * position: 0-based index into the images given to setImages.
     */
    void OnBannerClick(int position);
}
