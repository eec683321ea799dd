/*
 * Top-level view interface for the home view, with nine void setters that each push one bean into
 * the implementer; the interface fixes no order among them.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.ChatBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;

/**
 * Shares the simple name of HealthContract.HomeView. setHealthViewLink and setLocationPackage
 * match the signatures in that interface and in CommunityContract.SelectServicePackageView
 * respectively.
 */
public interface HomeView extends BaseView{
    void setHomeData(HomeDataBean bean);
    void setAdInfoByAdcode(DicionsBean.CodingBean bean);
    void setChatBean(ChatBean bean);
    void setDoctorThreeWorkPlanData(DoctorWorkPlanBean bean);
    void setRisideHealthSchedule(RisideHealthScheduleBean bean);
    void setLocationPackage(LocationPackageBean bean);
    void setHealthViewLink(HealthViewLinkBean bean);
    void setNearCommunity(NearCommunityBean bean);
    void setCommunityDynamics(CommunityDynamicsBean bean);
}
