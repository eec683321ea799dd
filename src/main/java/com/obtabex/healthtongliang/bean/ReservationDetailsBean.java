/*
 * Wraps a single reservation record, which stays null until setItem is called.
 */
package com.obtabex.healthtongliang.bean;

public class ReservationDetailsBean {

    /**
     * Reuses the nested ItemsBean type, so its getters keep the null-to-"" behaviour described
     * there.
     */
    private ReservationBean.ItemsBean item;

    public ReservationBean.ItemsBean getItem() {
        return item;
    }

    public void setItem(ReservationBean.ItemsBean item) {
        this.item = item;
    }


}
