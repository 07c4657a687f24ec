/*
 * Data holder for one banner entry of the sale page: an id, a title and a nested image-and-url
 * pair, filled by setters and read by getters.
 */
package com.evdelix.app.sale;

/** A banner / special topic of the sale page (fastjson). */
public class SpecialBannerModel {

    /**
     * Nested object; it stays null when it was never set.
     */
    private BannerVOBean bannerVO;
    private String bizId;
    private String title;

    public BannerVOBean getBannerVO() {
        return bannerVO;
    }

    public void setBannerVO(BannerVOBean bannerVO) {
        this.bannerVO = bannerVO;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds the banner's compressed image address and its url.
     */
    public static class BannerVOBean {

        private String imgUrlCompress;
        private String url;

        public String getImgUrlCompress() {
            return imgUrlCompress;
        }

        public void setImgUrlCompress(String imgUrlCompress) {
            this.imgUrlCompress = imgUrlCompress;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
