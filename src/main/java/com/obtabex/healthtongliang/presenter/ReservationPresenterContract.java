/*
 * Presenters for the booking screens. TreatmentReservationPresenter loads a doctor's booking data
 * for one of four booking kinds, and the doctor's work plan for today. SureReservationPresenter
 * builds the booking form map and submits it to one of four endpoints, chosen by the same type
 * code. ReservationMyDoctorPresenter loads the user's doctor and a page of organisation members.
 * Each request goes through DefaultTransformer and an RxSubscriber built with mView, and a result
 * reaches the view only while mView is non-null. The type codes 1 to 4 must mean the same thing
 * when loading and when submitting: for example, type 2 loads through visitServiceReservation and
 * submits through addVisitServiceReservation.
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
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.ReservationOrgMembersBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.iview.ReservationContract;
import com.obtabex.healthtongliang.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约 presenter
 */
public interface ReservationPresenterContract {

    //诊疗预约 presenter
    class TreatmentReservationPresenter extends BasePresenter<ReservationContract.TreatmentReservationView> {
        /**
         * The type code picks the endpoint: 1 is treatmentReservation, 2 is
         * visitServiceReservation, 3 is specialistReservation and 4 is serviceReservation. All
         * four return a TreatmentReservationBean to the same view callback, so the view gets no
         * sign of which kind was loaded. Any other type value sends no request and never calls the
         * view.
         */
        public void getTreatmentReservation(int type,String doctor_id) {
            switch (type){
                case 1:{
                    // A fresh service proxy is made from ServiceFactory on every call; nothing is
                    // cached on the presenter.
                    ServiceFactory.createService(FactoryInters.class).treatmentReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    // The response arrives after this method has returned, so
                                    // mView is checked again at delivery time and the result is
                                    // dropped if it has become null.
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(data);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                }
                case 2:{
                    ServiceFactory.createService(FactoryInters.class).visitServiceReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(data);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                }
                case 3:{
                    ServiceFactory.createService(FactoryInters.class).specialistReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(data);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                }
                case 4:{
                    ServiceFactory.createService(FactoryInters.class).serviceReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(data);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                }
            }

        }
        /**
         * The date is always the current date from DateUtils, so this method can only ask for
         * today's work plan, together with the given doctor and organisation ids.
         */
        public void getDoctorWorkPlan(String doctor_id,String orgid) {
            String date = DateUtils.getCurrentDate();
            ServiceFactory.createService(FactoryInters.class)
                    .doctorWorkPlan(doctor_id, date, orgid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                        @Override
                        public void onNext(DoctorWorkPlanBean data) {
                            if (mView != null) {
                                mView.setDoctorWorkPlanData(data);
                            }
                        }
                    });
        }

    }

    //确认预约 presenter
    class SureReservationPresenter extends BasePresenter<ReservationContract.SureReservationView> {
        /**
         * Only phone is validated here. The doctor and family must be non-null, because their
         * getters are called without a check, and the logged-in user from App must be set. The
         * type code must match the one used in
         * TreatmentReservationPresenter.getTreatmentReservation.
         */
        public void addTreatmentReservation(int type,
                                            TreatmentReservationBean.DoctorInfoBean doctor,
                                            FamilyBean.RowDataBean family,
                                            String r_time,
                                            String phone,
                                            String servicePackage,
                                            String serviceAddress,
                                            String remark) {
            // An empty or null phone shows a prompt and stops there, so no map is built and no
            // request is sent.
            if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入联系电话");
            } else {
                Map<String, Object> map = new HashMap<>();
                // Keys starting with r_ describe the logged-in user making the booking and the
                // chosen doctor. Keys starting with t_ describe the family member being booked
                // for, and the entered phone becomes t_mobile.
                map.put("r_empi", App.getInstance().getUser_2().getEmpi());
                // Empty or null strings are turned into "" so these keys never carry null. r_empi,
                // team_id and r_time are put as they come, without that guard.
                map.put("r_username", TextUtils.isEmpty(App.getInstance().getUser_2().getUser_name()) ? "" : App.getInstance().getUser_2().getUser_name());
                map.put("r_mobile", TextUtils.isEmpty(App.getInstance().getUser_2().getPhone()) ? "" : App.getInstance().getUser_2().getPhone());
                map.put("r_doctorid", TextUtils.isEmpty(doctor.getDoctor_id()) ? "" : doctor.getDoctor_id());
                map.put("r_doctorname", TextUtils.isEmpty(doctor.getDoctor_name()) ? "" : doctor.getDoctor_name());
                map.put("r_doctormobile", TextUtils.isEmpty(doctor.getDoctor_mobile()) ? "" : doctor.getDoctor_mobile());
                map.put("team_id", App.getInstance().getUser_2().getDoctor_team_id());
                map.put("r_time", r_time);
                map.put("t_empi", TextUtils.isEmpty(family.getMember_empi()) ? "" : family.getMember_empi());
                map.put("t_username", TextUtils.isEmpty(family.getMember_name()) ? "" : family.getMember_name());
                map.put("t_age", TextUtils.isEmpty(family.getMember_age()) ? "" : family.getMember_age());
                map.put("t_idcard", TextUtils.isEmpty(family.getMember_id_card()) ? "" : family.getMember_id_card());
                map.put("t_mobile", phone);
                // For type 2, the address is the serviceAddress entered by the user, and it may be
                // null. For every other type, it is the doctor's organisation address, or "" if
                // that is empty.
                if (type==2){
                    map.put("address", serviceAddress);
                }else {
                    map.put("address",TextUtils.isEmpty(doctor.getDoctor_org_address())?"":doctor.getDoctor_org_address());
                }

                // serveritem is sent only for types 2 and 4, remark only for type 3, and type 1
                // sends neither. For example, type 3 with a null remark sends "remark" as "" and
                // takes the address from the doctor's organisation.
                if (type == 2 || type == 4) map.put("serveritem", servicePackage);
                if (type == 3) map.put("remark", TextUtils.isEmpty(remark)?"":remark);
                // The map is built before this switch, so a type outside 1 to 4 builds it and then
                // sends nothing, without telling the view.
                switch (type) {
                    case 1:{
                        ServiceFactory.createService(FactoryInters.class)
                                .addTreatmentReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        if (mView != null) {
                                            // All four submit paths end in this same success
                                            // callback with the ReservationSuccessBean.
                                            mView.treatmentReservationSuccess(data);
                                        }
                                    }
                                });
                        break;
                    }
                    case 2:{
                        ServiceFactory.createService(FactoryInters.class)
                                .addVisitServiceReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        if (mView != null) {
                                            mView.treatmentReservationSuccess(data);
                                        }
                                    }
                                });
                        break;
                    }
                    case 3:{
                        ServiceFactory.createService(FactoryInters.class)
                                .addSpecialistReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        if (mView != null) {
                                            mView.treatmentReservationSuccess(data);
                                        }
                                    }
                                });
                        break;
                    }
                    case 4:{
                        ServiceFactory.createService(FactoryInters.class)
                                .addServiceReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        if (mView != null) {
                                            mView.treatmentReservationSuccess(data);
                                        }
                                    }
                                });
                        break;
                    }
                }
            }
        }

    }

    //我的医生预约 presenter
    class ReservationMyDoctorPresenter extends BasePresenter<ReservationContract.ReservationMyDoctorView> {
        /**
         * Loads one doctor's info by id and hands the HomeDataBean.DoctorInfoBean straight to the
         * view.
         */
        public void reservationMyDoctor(String doctor_id) {
            ServiceFactory.createService(FactoryInters.class).reservationMyDoctor(doctor_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeDataBean.DoctorInfoBean>(mView) {
                        @Override
                        public void onNext(HomeDataBean.DoctorInfoBean data) {
                            if (mView != null) {
                                mView.setMyDoctorData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * page_index is passed through unchanged, and the string "10" is always sent as the fourth
         * argument.
         */
        public void reservationOrgMembers(String doctor_id, String orgid, int page_index) {
            ServiceFactory.createService(FactoryInters.class)
                    .reservationOrgMembers(doctor_id, orgid, page_index, "10")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationOrgMembersBean>(mView) {
                        @Override
                        public void onNext(ReservationOrgMembersBean data) {
                            if (mView != null) {
                                // A null response is passed on as a null member list, so the
                                // view's setReservationOrgMembers must accept null as well as a
                                // list.
                                if (data == null) {
                                    mView.setReservationOrgMembers(null);
                                } else {
                                    mView.setReservationOrgMembers(data.getMembers());
                                }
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
