/*
 * Holds the user's bound Bluetooth devices, one DeviceBean per device, with the name, MAC and pass
 * kept as text.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * The user's bound Bluetooth devices (myDevice).
 */
public class BluetoothDeviceBean {
    /**
     * null when the response has no items field.
     */
    private List<DeviceBean> items;

    public List<DeviceBean> getItems() {
        return items;
    }

    public void setItems(List<DeviceBean> items) {
        this.items = items;
    }

    public static class DeviceBean {
        private String device_name;
        /**
         * When the field is absent the getter returns "", so callers should check for an empty MAC
         * before using it.
         */
        private String device_mac;
        private String device_pass;

        public String getDevice_name() {
            return device_name == null ? "" : device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_mac() {
            return device_mac == null ? "" : device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public String getDevice_pass() {
            return device_pass == null ? "" : device_pass;
        }

        public void setDevice_pass(String device_pass) {
            this.device_pass = device_pass;
        }
    }
}
