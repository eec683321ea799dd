/*
 * Loads the data shown on the home screen, with one public method per request. Each method builds
 * its parameters from its arguments, the App user or the App location. It then calls a
 * FactoryInters endpoint made by ServiceFactory, applies DefaultTransformer and hands the result
 * to one HomeView setter. Each callback checks mView first, because the reply can arrive after the
 * view has detached. The methods share only mView and the App singleton, and the code requires no
 * order between them.
 */
package com.obtabex.healthtongliang.presenter;

import android.text.TextUtils;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.ChatBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.iview.HomeView;
import com.obtabex.healthtongliang.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Both ids fall back to an empty string when the user is null or the id is empty, so the
     * request always carries both keys. For example, a user whose family doctor id is empty sends
     * doctor_id as "" while still sending its org_id. lng and lat are passed through exactly as
     * given.
     */
    public void getHomeData(UserBean user, double lng, double lat) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctor_id", user != null && !TextUtils.isEmpty(user.getFamily_doctor_id()) ? user.getFamily_doctor_id() : "");
        map.put("org_id", user != null && !TextUtils.isEmpty(user.getDoctor_org_id()) ? user.getDoctor_org_id() : "");
        map.put("lng", lng);
        map.put("lat", lat);


        ServiceFactory.createService(FactoryInters.class)
                .home(map)
                .compose(new DefaultTransformer<HomeDataBean>())
                .subscribe(new RxSubscriber<HomeDataBean>(mView) {
                    // Runs after DefaultTransformer has turned the response into a HomeDataBean;
                    // the view only receives it while it is still attached.
                    @Override
                    public void onNext(HomeDataBean data) {
                        if (mView != null) {
                            mView.setHomeData(data);
                        }


                    }

                    // Only delegates to RxSubscriber's default handling, so no setter runs and the
                    // view keeps whatever home data it showed before.
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * 获取个人工作三天计划
     */
    public void getDoctorThreeWorkPlan() {
        // The user from getUser_2 is used without a null check, so this method needs a user to be
        // present before it is called. The current date from DateUtils goes out alongside the
        // doctor id.
        String doctor_id= App.getInstance().getUser_2().getFamily_doctor_id();
        String date= DateUtils.getCurrentDate();
        ServiceFactory.createService(FactoryInters.class)
                .doctorThreeWorkPlan(doctor_id, date)
                .compose(new DefaultTransformer<DoctorWorkPlanBean>())
                .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                    // There is no onError override here, so a failed request only gets
                    // RxSubscriber's default handling and setDoctorThreeWorkPlanData is not
                    // called.
                    @Override
                    public void onNext(DoctorWorkPlanBean data) {
                        if (mView != null) {
                            mView.setDoctorThreeWorkPlanData(data);
                        }


                    }


                });

    }

    /**
     * 周边包
     */
    public void locationPackageData(int pageindex, int pagesize) {
        Map<String, Object> map = new HashMap<>();

        // Paging values are sent as ints under pageindex and pagesize; the caller picks both.
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);

        // The coordinates come from App's location at call time and are read without a null check,
        // so a location must already be set.
        map.put("lng", App.getInstance().location.getLongitude());
        map.put("lat", App.getInstance().location.getLatitude());
        ServiceFactory.createService(FactoryInters.class)
                .locationPackageData(map)
                .compose(new DefaultTransformer<LocationPackageBean>())
                .subscribe(new RxSubscriber<LocationPackageBean>(mView) {
                    @Override
                    public void onNext(LocationPackageBean locationPackageBean) {
                        if (mView != null) {
                            mView.setLocationPackage(locationPackageBean);
                        }
                    }
                });
    }


    /**
     * 社区健康规划
     */
    public void risideHealthPlan() {
        // Asks for the schedule with the fixed argument "7"; no caller input changes the request.
        ServiceFactory.createService(FactoryInters.class)
                .risideHealthPlan("7")
                .compose(new DefaultTransformer<RisideHealthScheduleBean>())
                .subscribe(new RxSubscriber<RisideHealthScheduleBean>(mView) {
                    @Override
                    public void onNext(RisideHealthScheduleBean risideHealthScheduleBean) {
                        if (mView != null) {
                            mView.setRisideHealthSchedule(risideHealthScheduleBean);
                        }

                    }

                    // Overrides the error path without calling super: it hides the loading
                    // indicator itself and passes null to setRisideHealthSchedule. The view
                    // therefore has to treat a null schedule as a failed load.
                    @Override
                    protected void onError(ApiException ex) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setRisideHealthSchedule(null);
                        }
                    }
                });
    }


    /**
     * This endpoint takes its page number under the key page, not pageindex, and sends the App
     * location with the organisation id.
     */
    public void getCommunityDynamics(String orgId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("orgId", orgId);
        map.put("lng", App.getInstance().location.getLongitude());
        map.put("lat", App.getInstance().location.getLatitude());
        ServiceFactory.createService(FactoryInters.class)
                .communityDynamics(map)
                .compose(new DefaultTransformer<CommunityDynamicsBean>())
                .subscribe(new RxSubscriber<CommunityDynamicsBean>(mView) {
                    @Override
                    public void onNext(CommunityDynamicsBean data) {
                        if (mView != null) {
                            mView.setCommunityDynamics(data);
                        }


                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    public void getChatInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        // The sender is fixed to type "1" with the current user's empi as userid. The receiver is
        // fixed to totype "2" with the given id, and the returned ChatBean goes to setChatBean.
        map.put("type", "1");
        map.put("userid", App.getInstance().getUser_2().getEmpi());
        map.put("totype", "2");
        map.put("touserid", id);
        ServiceFactory.createService(FactoryInters.class)
                .getUserHxInfo(map)
                .compose(new DefaultTransformer<ChatBean>())
                .subscribe(new RxSubscriber<ChatBean>(mView) {
                    @Override
                    public void onNext(ChatBean data) {
                        if (mView != null) {
                            mView.setChatBean(data);
                        }


                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }




    /**
     * name and areacode are sent under name and area. The page size is always ten, sent as the
     * string "10", while the page number stays an int under pageindex. The App location is read
     * the same way as in locationPackageData.
     */
    public void getNearCommunity(String areacode, String name, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", App.getInstance().location.getLongitude());
        map.put("lat",  App.getInstance().location.getLatitude());
        map.put("name", name);
        map.put("area", areacode);
        map.put("pagesize", "10");
        map.put("pageindex", page);
        ServiceFactory.createService(FactoryInters.class)
                .locationOrgData(map)
                .compose(new DefaultTransformer<NearCommunityBean>())
                .subscribe(new RxSubscriber<NearCommunityBean>(mView) {
                    @Override
                    public void onNext(NearCommunityBean data) {
                        if (mView != null) {
                            mView.setNearCommunity(data);
                        }


                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }





    /**
     * Sends the adcode together with the fixed second argument "2". The result is typed as
     * DicionsBean.CodingBean before it reaches setAdInfoByAdcode.
     */
    public void getAdInfoByAdcode(String adcode) {

        ServiceFactory.createService(FactoryInters.class)
                .getAdInfoByAdcode(adcode, "2")
                .compose(new DefaultTransformer<DicionsBean.CodingBean>())
                .subscribe(new RxSubscriber<DicionsBean.CodingBean>(mView) {
                    // No error override, so a failed lookup leaves the view's region data
                    // unchanged.
                    @Override
                    public void onNext(DicionsBean.CodingBean data) {
                        if (mView != null) {
                            mView.setAdInfoByAdcode(data);
                        }


                    }

                });
    }



    /**
     * Takes no parameters and reads no App state, so this request does not depend on a user or
     * location being available.
     */
    public void  healthViewLink(){

        ServiceFactory.createService(FactoryInters.class)
                .healthViewLink(  )
                .compose(new DefaultTransformer<HealthViewLinkBean>())
                .subscribe(new RxSubscriber<HealthViewLinkBean>(mView) {
                    @Override
                    public void onNext(HealthViewLinkBean healthViewLinkBean) {
                        if (mView != null) {
                            mView.setHealthViewLink(healthViewLinkBean);
                        }
                    }

                    // Delegates to the default error handling, so setHealthViewLink runs only on
                    // success.
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }
}
