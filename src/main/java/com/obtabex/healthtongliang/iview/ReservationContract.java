/*
 * Declares view interfaces for my-doctor reservation, treatment reservation and reservation
 * confirmation.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;

import java.util.List;

public interface ReservationContract {
    interface ReservationMyDoctorView extends BaseView {
        /**
         * Takes a list of HomeDataBean.DoctorInfoBean, while setMyDoctorData takes one.
         */
        void setReservationOrgMembers(List<HomeDataBean.DoctorInfoBean> bean);

        void setMyDoctorData(HomeDataBean.DoctorInfoBean bean);
    }

    interface TreatmentReservationView extends BaseView {
        /**
         * Same signature as CommunityContract.DoctorView.setDoctorWorkPlanData.
         */
        void setDoctorWorkPlanData(DoctorWorkPlanBean bean);

        void setTreatmentReservationData(TreatmentReservationBean bean);
    }

    interface SureReservationView extends BaseView {
        /**
         * Success arrives with a ReservationSuccessBean rather than as a bare notification.
         */
        void treatmentReservationSuccess(ReservationSuccessBean bean);
    }
}
