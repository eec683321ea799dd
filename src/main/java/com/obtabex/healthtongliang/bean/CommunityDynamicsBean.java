package com.obtabex.healthtongliang.bean;

import java.util.List;

/**
 * Community news, one page (communityDynamics). Rows share the home screen's type.
 */
public class CommunityDynamicsBean {
    private int total;
    private List<HomeDataBean.CommDynaBean> row_data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HomeDataBean.CommDynaBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<HomeDataBean.CommDynaBean> row_data) {
        this.row_data = row_data;
    }
}
