/*
 * Groups the community-side presenters as nested classes: team introduction, team and doctor
 * selection, signing, service packages, nearby doctors, assessment report, doctor details with
 * sharing, community hospital and dynamics details. Each public method builds one request from its
 * arguments, and several also draw on the cached user, App's current location or the current date.
 * It calls FactoryInters through ServiceFactory, applies DefaultTransformer and subscribes an
 * RxSubscriber bound to mView. Results reach the view only if mView is non-null when they arrive.
 * Signing is split into getSignSureData, which loads confirmation data, and sign, which submits
 * the contract together with the questionnaire and package choices.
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
import com.obtabex.healthtongliang.bean.CommunityDynamicsDetailsBean;
import com.obtabex.healthtongliang.bean.CommunityHospitalBean;
import com.obtabex.healthtongliang.bean.DoctorAssessmentInforBean;
import com.obtabex.healthtongliang.bean.DoctorBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.NearDoctorBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.bean.SignDoctorListBean;
import com.obtabex.healthtongliang.bean.SignSureBean;
import com.obtabex.healthtongliang.bean.TeamIntroductionBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.request.SignNowRequestBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Nested classes in an interface are implicitly public and static, so each presenter here is
 * created on its own, with no enclosing instance, and shares no state with the others.
 */
public interface CommunityPresenterContract {

    /**
     * 团队介绍
     */
    public class TeamIntroductionPresenter extends BasePresenter<CommunityContract.TeamIntroductionView> {

        /**
         * Loads one team's introduction by org and team id and passes the bean to
         * setTeamIntroduction.
         */
        public void getTeamIntroduction(String org_id, String team_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .teamIntroduction(org_id, team_id)
                    .compose(new DefaultTransformer<TeamIntroductionBean>())
                    .subscribe(new RxSubscriber<TeamIntroductionBean>(mView) {
                        @Override
                        public void onNext(TeamIntroductionBean data) {
                            // The null check skips delivery when no view is attached by the time
                            // the response arrives; the same guard precedes every view call in the
                            // handlers below.
                            if (null != mView) {
                                mView.setTeamIntroduction(data);
                            }
                        }

                        // Overrides that only call super keep RxSubscriber's default error
                        // handling and change nothing.
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }


    /**
     * 选择团队
     */
    public class SignDoctorListPresenter extends BasePresenter<CommunityContract.SignDoctorListView> {

        /**
         * Fetches the signing doctor list for org_id and hands the bean to setDoctorList.
         */
        public void getDoctorList(String org_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getSignDoctorList(org_id)
                    .compose(new DefaultTransformer<SignDoctorListBean>())
                    .subscribe(new RxSubscriber<SignDoctorListBean>(mView) {
                        @Override
                        public void onNext(SignDoctorListBean data) {
                            if (null != mView) {
                                mView.setDoctorList(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 签约
     */
    public class SignSurePresenter extends BasePresenter<CommunityContract.SignSureView> {

        /**
         * Builds the sign-now request from the org and doctor id plus the cached user's token,
         * phone, verification status and empi. The user returned by getUser_2 must be non-null, or
         * the first getter throws NullPointerException.
         */
        public void getSignSureData(String org_id, String doctor_id) {
            UserBean user = App.getInstance().getUser_2();
            SignNowRequestBean requestBean = new SignNowRequestBean();
            requestBean.setToken(user.getToken());
            requestBean.setOrg_id(org_id);
            requestBean.setDoctor_id(doctor_id);
            // The account phone fills both phone and user_phone.
            requestBean.setPhone(user.getPhone());
            requestBean.setAuthent_status(user.getVerified());
            requestBean.setUser_phone(user.getPhone());
            requestBean.setEmpi(user.getEmpi());

            ServiceFactory.createService(FactoryInters.class)
                    .signNow(requestBean)
                    .compose(new DefaultTransformer<SignSureBean>())
                    .subscribe(new RxSubscriber<SignSureBean>(mView) {
                        @Override
                        public void onNext(SignSureBean data) {
                            if (null != mView) {
                                mView.setSignSureView(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Submits the contract as one flat map that mixes values from signSureBean with the
         * caller's team, questionnaire and service pack choices. On success the view only gets
         * signSuccess and the response body is not read. signSureBean's getResidentContract() and
         * getDoctorintr() must both return non-null, or the map building throws
         * NullPointerException.
         */
        public void sign(SignSureBean signSureBean, String team_id, String team_name, String questionnaireJson, String servicepack, String servicepack_id) {
            // Unwraps a JSON value that arrived as an escaped string. One level of escaping is
            // undone, then the first and last characters, the surrounding quotes, are dropped. For
            // example, "[{\"id\":1}]" including its outer quotes becomes [{"id":1}]. Escaped
            // quotes and backslashes inside values stay escaped.
            String s = WebPresenter.unescape(questionnaireJson);
            // The unescaped text must be at least two characters long, or substring throws
            // StringIndexOutOfBoundsException (for one character it asks for substring(1, 0)).
            String s1 = s.substring(1, s.length() - 1);
            Map<String, Object> map = new HashMap<>();
            // Person name, id card type, id card and phone come from the resident contract; the
            // org, doctor, site and doctor phone fields come from the doctor introduction.
            map.put("person_name", signSureBean.getResidentContract().getPerson_name());
            map.put("team_id", team_id);
            map.put("idcard_type", signSureBean.getResidentContract().getPerson_idcard_type());
            map.put("org_name", signSureBean.getDoctorintr().getOrg_name());
            map.put("org_id", signSureBean.getDoctorintr().getOrg_id());
            map.put("servicepack", servicepack);
            map.put("servicepack_id", servicepack_id);
            map.put("doctor_id", signSureBean.getDoctorintr().getDoctor_id());
            map.put("doctor_name", signSureBean.getDoctorintr().getDoctor_name());
            map.put("idcard", signSureBean.getResidentContract().getPerson_idcard());
            map.put("phone", signSureBean.getResidentContract().getPerson_phone());
            // The questionnaire is sent as the unwrapped JSON text, not as parsed objects.
            map.put("questionnaire", s1);
            map.put("team_name", team_name);
            map.put("site_id", signSureBean.getDoctorintr().getDoctor_siteid());
            map.put("doctor_phone", signSureBean.getDoctorintr().getDoctor_phone());

            ServiceFactory.createService(FactoryInters.class)
                    .userSign(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            if (null != mView) {

                                mView.signSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }


    public  class SelectServicePackagePresenter extends BasePresenter<CommunityContract.SelectServicePackageView> {

        /**
         * Fetches all service packages of one organisation for setServicePackage.
         */
        public void selectServicePackagePresenter(String org_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .personOrgAllPackage(org_id)
                    .compose(new DefaultTransformer<OrgAllPackageBean>())
                    .subscribe(new RxSubscriber<OrgAllPackageBean>(mView) {
                        @Override
                        public void onNext(OrgAllPackageBean data) {
                            if (null != mView) {
                                mView.setServicePackage(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }

                    });
        }

        /**
         * Requests nearby service packages one page at a time around the device's position. App's
         * location must be non-null before this call, or reading it throws NullPointerException.
         */
        public void locationPackageData(int page, int pageSize) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", pageSize);
            // Longitude and latitude are read at call time, so each page is requested around the
            // position current at that moment.
            map.put("lng", App.getInstance().location.getLongitude());
            map.put("lat", App.getInstance().location.getLatitude());
            ServiceFactory.createService(FactoryInters.class)
                    .locationPackageData(map)
                    .compose(new DefaultTransformer<LocationPackageBean>())
                    .subscribe(new RxSubscriber<LocationPackageBean>(mView) {
                        // With no onError override, failures fall to RxSubscriber's default
                        // handling.
                        @Override
                        public void onNext(LocationPackageBean locationPackageBean) {
                            if (null != mView) {
                                mView.setLocationPackage(locationPackageBean);
                            }
                        }
                    });
        }

        /**
         * Buys serviceValue as purchase_item for the cached user. The person, team, family,
         * organisation and family doctor fields all come from that user, none from arguments, and
         * the payment bean goes to buyServicePackage.
         */
        public void buyPackage(String serviceValue) {
            UserBean user = App.getInstance().getUser_2();
            Map<String, Object> map = new HashMap<>();
            map.put("person_name", user.getUser_name());
            map.put("team_id", user.getDoctor_team_id());
            map.put("Family_id", user.getFamily_id());
            map.put("org_name", user.getOrg_name());
            map.put("org_id", user.getDoctor_org_id());
            map.put("doctor_id", user.getFamily_doctor_id());
            map.put("doctor_name", user.getFamily_doctor_name());
            map.put("purchase_item", serviceValue);
            ServiceFactory.createService(FactoryInters.class)
                    .buyServicePack(map)
                    .compose(new DefaultTransformer<ServicePackagePayBean>())
                    .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                        @Override
                        public void onNext(ServicePackagePayBean data) {
                            if (null != mView) {
                                mView.buyServicePackage(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 附近医生
     */
    public  class  NearDoctorPresenter extends BasePresenter<CommunityContract.NearDoctorView> {

        /**
         * Page size is fixed at 10, so the caller advances page to load more; doctortype is passed
         * through unchanged and the position comes from App's location, as in locationPackageData.
         */
        public void getNearDoctorList(int page, int doctortype) {
            Map<String, Object> map = new HashMap<>();
            map.put("pagesize", 10);
            map.put("pageindex", page);
            map.put("doctortype", doctortype);
            map.put("lng", App.getInstance().location.getLongitude());
            map.put("lat", App.getInstance().location.getLatitude());
            ServiceFactory.createService(FactoryInters.class)
                    .locationDoctorData(map)
                    .compose(new DefaultTransformer<NearDoctorBean>())
                    .subscribe(new RxSubscriber<NearDoctorBean>(mView) {
                        @Override
                        public void onNext(NearDoctorBean data) {
                            if (null != mView) {

                                mView.setDoctorList(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }


    public class HealthAssessmentReportPresenter extends BasePresenter<CommunityContract.HealthAssessmentReportView> {

        /**
         * Loads assessment info for an id card; failures use RxSubscriber's default handling since
         * onError is not overridden.
         */
        public void doctorAssessmentInfor(String idcard) {
            ServiceFactory.createService(FactoryInters.class)
                    .doctorAssessmentInfor(idcard)
                    .compose(new DefaultTransformer<DoctorAssessmentInforBean>())
                    .subscribe(new RxSubscriber<DoctorAssessmentInforBean>(mView) {
                        @Override
                        public void onNext(DoctorAssessmentInforBean doctorAssessmentInforBean) {
                            if (null != mView) {
                                mView.setDoctorAssessmentInfo(doctorAssessmentInforBean);

                            }
                        }
                    });
        }


    }

    /**
     * 选择医生
     */
    public class TeamListPresenter extends BasePresenter<CommunityContract.TeamListView> {

        /**
         * Sends the org and doctor id with a fixed third argument "1" on every call and passes the
         * resulting DoctorBean to setTeamList.
         */
        public void getDoctorTeamItems(String org_id, String doctor_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getDoctorTeamItems(org_id, doctor_id,"1")
                    .compose(new DefaultTransformer<DoctorBean>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean data) {
                            if (null != mView) {
                                mView.setTeamList(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }



    /**
     * 医生详情
     */
    public class DoctorPresenter extends BasePresenter<CommunityContract.DoctorView> {

        /**
         * Loads one doctor's profile by id for setDoctorInfo.
         */
        public void getDoctorInfo(String doctor_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .doctorInfo(doctor_id)
                    .compose(new DefaultTransformer<DoctorBean>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean data) {
                            if (null != mView) {
                                mView.setDoctorInfo(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }


        /**
         * The schedule date comes from DateUtils.getCurrentDate() at call time, so the caller
         * cannot choose another day; orgid is sent along with doctor_id.
         */
        public void getDoctorWorkPlan(String doctor_id, String siteid, String orgid) {
            String date = DateUtils.getCurrentDate();
            ServiceFactory.createService(FactoryInters.class)
                    .doctorWorkPlan(doctor_id, date, orgid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                        @Override
                        public void onNext(DoctorWorkPlanBean data) {
                            if (null != mView) {
                                mView.setDoctorWorkPlanData(data);
                            }
                        }
                    });
        }


        /**
         * Fetches the share settings for a type and key id and hands the ShareBean to setShare.
         */
        public void getShare(int type, String keyid) {
            ServiceFactory.createService(FactoryInters.class)
                .getShareSetting(type, keyid)
                .compose(new DefaultTransformer<ShareBean>())
                .subscribe(new RxSubscriber<ShareBean>(mView) {
                    @Override
                    public void onNext(ShareBean bean) {
                        if (null != mView) {
                            mView.setShare(bean);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * Records a share. Here type travels as a string, while getShare takes an int.
     */
    public void addShare(String setid, String type, String name, String keyid) {
        Map<String, Object> map  = new HashMap<>();
        map.put("setid", setid);
        map.put("type", type);
        map.put("name", name);
        // TextUtils.isEmpty is true for both null and "", so a missing keyid is sent as "" and the
        // map never holds null for it.
        map.put("keyid", TextUtils.isEmpty(keyid) ? "" : keyid);
        ServiceFactory.createService(FactoryInters.class)
                .addShare(map)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object o) {
                        // 无数据返回暂时搁置
                    }

                    // Does not call super.onError, so RxSubscriber's default error handling is
                    // skipped and the view only has its loading indicator hidden.
                    @Override
                    protected void onError(ApiException ex) {
                        if (null != mView) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    }

    /**
     * 团队详情
     */
    public class CommunityHospitalPresenter extends BasePresenter<CommunityContract.CommunityHospitalView> {

        /**
         * Loads the team doctor info for an organisation and passes it to setHospitalData.
         */
        public void getCommunityHospital(String org_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .teamDoctorInfo(org_id)
                    .compose(new DefaultTransformer<CommunityHospitalBean>())
                    .subscribe(new RxSubscriber<CommunityHospitalBean>(mView) {
                        @Override
                        public void onNext(CommunityHospitalBean data) {
                            if (null != mView) {
                                mView.setHospitalData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 社区和动态需要调用的
     */
    public class CommunityDynamicsPresenter extends BasePresenter<CommunityContract.CommunityDynamicsDetailsView> {

        /**
         * Loads one community dynamic by row_id for setDetailsData.
         */
        public void getCommunityDynamicsDetails(String row_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .commDynaDetail(row_id)
                    .compose(new DefaultTransformer<CommunityDynamicsDetailsBean>())
                    .subscribe(new RxSubscriber<CommunityDynamicsDetailsBean>(mView) {
                        @Override
                        public void onNext(CommunityDynamicsDetailsBean data) {
                            if (null != mView) {

                                mView.setDetailsData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
