/*
 * Wraps a list of coding entries under items; getItems returns null if the list was never set.
 */
package com.obtabex.healthtongliang.bean;

import java.util.List;

public class AdInfosByAdcodeBean {

    private List<DicionsBean.CodingBean> items;

    public List<DicionsBean.CodingBean> getItems() {
        return items;
    }

    public void setItems(List<DicionsBean.CodingBean> items) {
        this.items = items;
    }
}
