package com.obtabex.healthtongliang.nim.session.entity;

import java.util.List;

/**
 * The readings of one H1 monitor session, sent to the doctor in an H1DeviceAttachment. Item types
 * are the indicator codes: 3 systolic, 4 diastolic, 5 temperature, 8 SpO2, 10 heart rate.
 */
public class H1DeviceDataBean {
    private List<H1Item> h1data;

    public List<H1Item> getH1data() {
        return h1data;
    }

    public void setH1data(List<H1Item> h1data) {
        this.h1data = h1data;
    }

    public static class H1Item {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
