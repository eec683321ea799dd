/*
 * Holds one page of nearby service packages, reusing the package type of OrgAllPackageBean.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Service packages near the current location (locationPackageData).
 */
public class LocationPackageBean {
    /**
     * The total over all pages, and 0 when absent.
     */
    private int total;
    private List<OrgAllPackageBean.PackagesBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrgAllPackageBean.PackagesBean> getItems() {
        return items;
    }

    public void setItems(List<OrgAllPackageBean.PackagesBean> items) {
        this.items = items;
    }
}
