/*
 * Carries one community dynamic in detail together with a list of dynamic items. The detail object
 * and the list are reached through plain getters that can return null. Inside the detail, every
 * string getter turns null into "". The list reuses HomeDataBean's item type.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class CommunityDynamicsDetailsBean {

    /**
     * The field name is capitalized and the setter assigns it without this. because the parameter
     * name differs in case. The getter returns null when no detail was set.
     */
    private CommDynaDetailBean CommDynaDetail;

    public CommDynaDetailBean getCommDynaDetail() {
        return CommDynaDetail;
    }

    public void setCommDynaDetail(CommDynaDetailBean commDynaDetail) {
        CommDynaDetail = commDynaDetail;
    }

    /**
     * The list type is shared with HomeDataBean, so code that handles HomeDataBean.CommDynaBean
     * items also accepts these. There is no null guard.
     */
    private List<HomeDataBean.CommDynaBean> CommDyna;

    public List<HomeDataBean.CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<HomeDataBean.CommDynaBean> commDyna) {
        CommDyna = commDyna;
    }

    /**
     * Every field, including the ids and release_time, is a string. A missing value reads as ""
     * rather than null, so an empty check is the only way to tell that it is absent.
     */
    public static class CommDynaDetailBean {

        private String row_id;
        private String dynamic_cover;
        private String dynamic_title;
        private String dynamic_content;
        private String founder;
        private String release_time;
        private String org_id;

        public String getRow_id() {
            return row_id == null ? "" : row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getDynamic_cover() {
            return dynamic_cover == null ? "" : dynamic_cover;
        }

        public void setDynamic_cover(String dynamic_cover) {
            this.dynamic_cover = dynamic_cover;
        }

        public String getDynamic_title() {
            return dynamic_title == null ? "" : dynamic_title;
        }

        public void setDynamic_title(String dynamic_title) {
            this.dynamic_title = dynamic_title;
        }

        public String getDynamic_content() {
            return dynamic_content == null ? "" : dynamic_content;
        }

        public void setDynamic_content(String dynamic_content) {
            this.dynamic_content = dynamic_content;
        }

        public String getFounder() {
            return founder == null ? "" : founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getRelease_time() {
            return release_time == null ? "" : release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }
    }

}
