/*
 * Holds the server's share settings: a wrapper with one item giving the share's title, text, icon
 * and two links. Every string getter returns "" for a missing value, so the empty-url case on
 * ItemBean is reached both when url is absent and when it is sent empty. getItem returns null when
 * no item came back.
 */
package com.obtabex.healthtongliang.bean;

/**
 * Share settings (getShareSetting).
 */
public class ShareBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * An empty url makes the share use the default page.
     */
    public static class ItemBean {
        private String id;
        private String title;
        private String content;
        private String icon;
        private String url;
        private String linkurl;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Since this never returns null, one empty check is enough to detect the default-page
         * case.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkurl() {
            return linkurl == null ? "" : linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
