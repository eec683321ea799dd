/*
 * Holds one page of the user's comments, together with the total count across all pages. Each row
 * carries the doctor, the organisation, an image and the rating given, with state telling rated
 * from unrated. The string getters return "" for missing fields, and the ints default to 0.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * My comments, one page (getComment).
 */
public class CommentBean {
    /**
     * Counts every comment, not only the rows on this page, so comparing it with the rows loaded
     * so far shows whether more pages remain; it is 0 when absent.
     */
    private int total;
    /**
     * null when the field is absent; the getter returns it as is.
     */
    private List<CommentDataBean> commentData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentDataBean> getCommentData() {
        return commentData;
    }

    public void setCommentData(List<CommentDataBean> commentData) {
        this.commentData = commentData;
    }

    /**
     * state 1 means not yet rated. rated_star_rating is decimal text such as "4.5".
     */
    public static class CommentDataBean {
        private String id;
        /**
         * An int that is 0 when the field is absent, so such a row does not count as unrated.
         */
        private int state;
        private String name;
        private String title;
        private String comment_doctor;
        private String doctor_org;
        private String img;
        private String rated_content;
        /**
         * Must be parsed before use, for example "4.5" as 4.5f. When the field is absent the
         * getter returns "", which would fail to parse, so check for empty first.
         */
        private String rated_star_rating;
        /**
         * Kept as the text the server sent and shown without parsing.
         */
        private String release_interval;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComment_doctor() {
            return comment_doctor == null ? "" : comment_doctor;
        }

        public void setComment_doctor(String comment_doctor) {
            this.comment_doctor = comment_doctor;
        }

        public String getDoctor_org() {
            return doctor_org == null ? "" : doctor_org;
        }

        public void setDoctor_org(String doctor_org) {
            this.doctor_org = doctor_org;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRated_content() {
            return rated_content == null ? "" : rated_content;
        }

        public void setRated_content(String rated_content) {
            this.rated_content = rated_content;
        }

        public String getRated_star_rating() {
            return rated_star_rating == null ? "" : rated_star_rating;
        }

        public void setRated_star_rating(String rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getRelease_interval() {
            return release_interval == null ? "" : release_interval;
        }

        public void setRelease_interval(String release_interval) {
            this.release_interval = release_interval;
        }
    }
}
