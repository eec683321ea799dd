/*
 * Declares three view interfaces for health home, overview and indicator data, where each void
 * setter takes one value and is delivered independently.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.HealthHomeData;
import com.obtabex.healthtongliang.bean.HealthViewBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;

import java.util.List;

public interface HealthContract {

    /**
     * Shares its simple name with the top-level HomeView in this package, so code outside
     * HealthContract must write HealthContract.HomeView; setHealthViewLink has the same signature
     * in both.
     */
    interface HomeView extends BaseView{
        void setHealthViewLink(HealthViewLinkBean bean);
        void setHomeData(HealthHomeData bean);
    }

    interface HealthView extends BaseView{
        void setHealthData(List<HealthViewBean.HealthViewAllBean> bean);
    }

    interface IndexView extends BaseView{
        void setKeyIndicators(BloodSugarBean bean);
        void setBloodChart(BloodPressureBean bean);
        void setMetricsData(UserMetricsListBean bean);
    }
}
