/*
 * Holds the relationship choices for a family member, each an id and a display name as strings.
 * The item getters give "" for missing values, while getSocialRelationship returns null if no list
 * came back.
 */
package com.obtabex.healthtongliang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The relationships a family member can have (socialRelationship).
 */
public class SocialRelationshipBean {
    private List<ItemBean> socialRelationship;

    public List<ItemBean> getSocialRelationship() {
        return socialRelationship;
    }

    public void setSocialRelationship(List<ItemBean> socialRelationship) {
        this.socialRelationship = socialRelationship;
    }

    /**
     * Serializable: it goes through putExtra("relation").
     */
    public static class ItemBean implements Serializable {
        /**
         * As ItemBean is Serializable, its fields must be serializable too; both are Strings.
         */
        private String id;
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
