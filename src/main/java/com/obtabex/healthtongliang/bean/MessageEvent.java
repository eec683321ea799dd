/*
 * Carries one event tagged by an int type, and the four type codes are the constants 0x65 to 0x68,
 * that is 101 to 104. The event also holds one of two payloads: a list of ServicePackageInfo
 * entries or an unread count. The constructor chosen decides which payload is filled, and the
 * other stays null or 0. Nothing checks that the type fits the payload.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class MessageEvent {
    /**
     * 需要关闭支付的弹出框
     */
    public static final int TYPE_CLOSE_PAYLINE = 0X65;
    /**
     * 粘性事件  服务包 type
     */
    public static final int TYPE_STICKY_SERVICEPACKAGE = 0X66;
    /**
     * 粘性事件  取消服务包ID
     */
    public static final int TPYE_STICKY_CANCEL = 0X67;
    /**
     * 通知刷新未读消息数量
     */
    public static final int TYPE_UPDATE_UNREAD_NUM = 0X68;
    /**
     * Set only by the constructors, and with no setter an event's type cannot change after
     * creation.
     */
    private int type;
    private List<ServicePackageInfo> info;
    private int unReadNum;

    public int getType() {
        return type;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * Null for events built with the count constructor; the stored reference is returned as is.
     */
    public List<ServicePackageInfo> getInfo() {
        return info;
    }

    public MessageEvent(int type, List<ServicePackageInfo> info) {
        this.type = type;
        this.info = info;
    }

    public MessageEvent(int type, int unReadNum) {
        this.type = type;
        this.unReadNum = unReadNum;
    }

    /**
     * 服务包信息
     */
    public static class ServicePackageInfo {
        /**
         * Each of the three getters below returns an empty string in place of null.
         */
        private String service_package_orgId;
        private String service_package_id;
        private String service_package_name;

        public String getService_package_orgId() {
            return service_package_orgId == null ? "" : service_package_orgId;
        }

        public void setService_package_orgId(String service_package_orgId) {
            this.service_package_orgId = service_package_orgId;
        }

        public String getService_package_id() {
            return service_package_id == null ? "" : service_package_id;
        }

        public void setService_package_id(String service_package_id) {
            this.service_package_id = service_package_id;
        }

        public String getService_package_name() {
            return service_package_name == null ? "" : service_package_name;
        }

        public void setService_package_name(String service_package_name) {
            this.service_package_name = service_package_name;
        }
    }
}
