/*
 * Groups three sections of one response: a list of advertising entries, a list of CommDyna items
 * and a single DoctorInfoBean, which holds a list of WorkPlanBean day entries. Every class
 * implements Serializable, so the whole tree can go through Java serialization as long as the
 * lists placed in it are serializable too. Most String getters return an empty string in place of
 * null, and the list getters inside DoctorInfoBean return a fresh empty list. The three top-level
 * getters instead return their fields unchanged and can give null. Numeric fields read 0 when
 * never set.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDataBean implements Serializable {


    private List<AdvertisingBean> advertising;
    private List<CommDynaBean> CommDyna;
    private DoctorInfoBean doctor_info;

    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    public List<CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    /**
     * One advertising entry; adtype, displayarea and row_id are ints, so a missing value cannot be
     * told apart from a real 0, while the string fields read as empty when null.
     */
    public static class AdvertisingBean implements Serializable {
        /**
         * title : 全市涿州市节日活动首映
         * row_id : 1
         * adtype : 2
         * img_url :
         * adurl :
         * siteid :
         * displayarea : 1
         */


        private int adtype;
        private int displayarea;
        private String img_url;
        private String title;
        private int row_id;
        private String adurl;
        private String siteid;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Unlike CommDynaBean, whose row_id is a String, this row_id is an int, so ids from the
         * two lists cannot be compared directly.
         */
        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        /**
         * No constants for the allowed codes exist here; the int passes through unchecked, so any
         * value, including a negative one, is kept.
         */
        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public int getDisplayarea() {
            return displayarea;
        }

        public void setDisplayarea(int displayarea) {
            this.displayarea = displayarea;
        }

        public String getImg_url() {
            return img_url == null ? "" : img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAdurl() {
            return adurl == null ? "" : adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }

    /**
     * One CommDyna item, with every field a string; in the sample below dynamic_content holds HTML
     * tags, and its getter returns that text with no escaping or stripping.
     */
    public static class CommDynaBean implements Serializable {
        /**
         * row_id : 1e6c301399134e808212de66c1fbd4be
         * dynamic_cover :
         * dynamic_title :《人民日报》侧记：好“医”世界醉一生
         * founder : 362f2360efe544908d3d0a7b75ba1483
         * dynamic_content : <p style="text-indent:2em;">2016年“8·19”全国卫生与健康大会召开以来，我国卫生与健康事业全面深化综合改革，整体水平大幅提升。《人民日报》今日在“8·19科技兴卫担当 急先锋”刊出两文——《神奇手术刀》《“铁猴”遥操作数字神经外科机器人系统》，与读者分享。</p><p><br/></p><p><br/></p>
         * release_time : 2018-07-05 08:56:06
         * is_hot : 1
         * org_id : 923041177a664f0cb40557470f1f36c8
         */


        private String row_id;
        private String dynamic_cover;
        private String dynamic_title;
        private String founder;
        private String dynamic_content;
        /**
         * Timestamp kept as text with no parsing, so a malformed time passes through unchanged.
         */
        private String release_time;
        /**
         * A string flag, not a boolean: an unset value reads as an empty string, so a test such as
         * "1".equals(getIs_hot()) is false for a missing value, for "" and for "0" alike.
         */
        private String is_hot;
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

        public String getFounder() {
            return founder == null ? "" : founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getDynamic_content() {
            return dynamic_content == null ? "" : dynamic_content;
        }

        public void setDynamic_content(String dynamic_content) {
            this.dynamic_content = dynamic_content;
        }

        public String getRelease_time() {
            return release_time == null ? "" : release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getIs_hot() {
            return is_hot == null ? "" : is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }


    }

    /**
     * Details of one doctor: contact, organisation, team, location and a work plan list. String
     * getters map null to an empty string, and doctor_score and sign_count are primitives that
     * read 0 when absent.
     */
    public static class DoctorInfoBean implements Serializable {
        private String siteid;
        private String doctor_im_account;
        private String doctor_id;
        private String doctor_name;
        private String doctor_mobile;
        private String doctor_role;
        private String doctor_photo;
        /**
         * A double, so a score with a fraction is kept; unset it reads 0.0, the same as a real
         * zero score.
         */
        private double doctor_score;
        private int sign_count;
        private String org_id;
        private String org_name;
        private String team_id;
        private String team_name;
        /**
         * Held as text, not a number; no range check or parsing is done here.
         */
        private String reply_rate;
        /**
         * Longitude and latitude are strings, so using them as coordinates needs parsing, and an
         * unset one reads as an empty string, which Double.parseDouble rejects with a
         * NumberFormatException.
         */
        private String longitude;
        private String latitude;
        private String blog_id;
        private String blog_title;
        private String doctor_intro;
        /**
         * day_in_week : 周一
         * date : 08-13
         * date_short : 2018-08-13
         * time_interval : 08:00-11:30
         * mor_times : null
         * aft_times : []
         */

        private List<WorkPlanBean> work_plan;

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getDoctor_im_account() {
            return doctor_im_account == null ? "" : doctor_im_account;
        }

        public void setDoctor_im_account(String doctor_im_account) {
            this.doctor_im_account = doctor_im_account;
        }

        public String getDoctor_id() {
            return doctor_id == null ? "" : doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name == null ? "" : doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_mobile() {
            return doctor_mobile == null ? "" : doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        /**
         * Reads doctor_im_account, the same field as getDoctor_im_account, so both getters always
         * return the same value.
         */
        public String getIm_account() {
            return doctor_im_account == null ? "" : doctor_im_account;
        }

        /**
         * Writes the same field as setDoctor_im_account, so whichever of the two setters runs last
         * decides the value.
         */
        public void setIm_account(String im_account) {
            this.doctor_im_account = im_account;
        }

        public String getDoctor_role() {
            return doctor_role == null ? "" : doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getDoctor_photo() {
            return doctor_photo == null ? "" : doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public double getDoctor_score() {
            return doctor_score;
        }

        public void setDoctor_score(double doctor_score) {
            this.doctor_score = doctor_score;
        }

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public String getOrg_id() {
            return org_id == null ? "" : org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name == null ? "" : org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTeam_id() {
            return team_id == null ? "" : team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name == null ? "" : team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getReply_rate() {
            return reply_rate == null ? "" : reply_rate;
        }

        public void setReply_rate(String reply_rate) {
            this.reply_rate = reply_rate;
        }

        public String getLongitude() {
            return longitude == null ? "" : longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude == null ? "" : latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBlog_id() {
            return blog_id == null ? "" : blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getBlog_title() {
            return blog_title == null ? "" : blog_title;
        }

        public void setBlog_title(String blog_title) {
            this.blog_title = blog_title;
        }

        public String getDoctor_intro() {
            return doctor_intro == null ? "" : doctor_intro;
        }

        public void setDoctor_intro(String doctor_intro) {
            this.doctor_intro = doctor_intro;
        }

        /**
         * When work_plan is null, a new empty ArrayList is returned on each call and not stored,
         * so adding to it leaves this bean unchanged; use setWork_plan to keep a list.
         */
        public List<WorkPlanBean> getWork_plan() {
            return work_plan == null ? new ArrayList<>() : work_plan;
        }

        public void setWork_plan(List<WorkPlanBean> work_plan) {
            this.work_plan = work_plan;
        }

        /**
         * One day of the work plan, matching the sample above work_plan: a weekday label, a short
         * and a full date, a time range and two time lists.
         */
        public static class WorkPlanBean implements Serializable {
            private String day_in_week;
            /**
             * date and date_short are separate strings, and nothing here keeps them consistent, so
             * setting one does not update the other.
             */
            private String date;
            private String date_short;
            private String time_interval;
            /**
             * Typed as Object, so whatever value is set is kept as is; unlike the other getters
             * here, its getter does no null replacement and can return null, so callers must check
             * the runtime type before use.
             */
            private Object mor_times;
            private List<String> aft_times;

            public String getDay_in_week() {
                return day_in_week == null ? "" : day_in_week;
            }

            public void setDay_in_week(String day_in_week) {
                this.day_in_week = day_in_week;
            }

            public String getDate() {
                return date == null ? "" : date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDate_short() {
                return date_short == null ? "" : date_short;
            }

            public void setDate_short(String date_short) {
                this.date_short = date_short;
            }

            /**
             * The range comes back as one string; a value of the form 08:00-11:30 must be split at
             * the hyphen by the caller to get start and end.
             */
            public String getTime_interval() {
                return time_interval == null ? "" : time_interval;
            }

            public void setTime_interval(String time_interval) {
                this.time_interval = time_interval;
            }

            public Object getMor_times() {
                return mor_times;
            }

            public void setMor_times(Object mor_times) {
                this.mor_times = mor_times;
            }

            /**
             * Same rule as getWork_plan: a null field gives a fresh, unstored empty list.
             */
            public List<String> getAft_times() {
                return aft_times == null ? new ArrayList<>() : aft_times;
            }

            public void setAft_times(List<String> aft_times) {
                this.aft_times = aft_times;
            }
        }
    }
}
