/*
 * Groups the BaseView sub-interfaces for the community, doctor, team and service-package views.
 * Every method is void and takes at most one bean, so data only flows into the implementing view,
 * and nothing in these declarations fixes the order in which the setters are called.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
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

public interface CommunityContract {
    interface CommunityDynamicsDetailsView extends BaseView {
        void setDetailsData(CommunityDynamicsDetailsBean bean);
    }

    interface CommunityHospitalView extends BaseView {
        void setHospitalData(CommunityHospitalBean bean);
    }

    /**
     * Share data, the doctor profile and the work plan arrive through three independent setters,
     * and nothing here orders them, so an implementer should handle any of them arriving first or
     * alone.
     */
    interface DoctorView extends BaseView {
        void setShare(ShareBean bean);

        void setDoctorInfo(DoctorBean bean);

        void setDoctorWorkPlanData(DoctorWorkPlanBean bean);
    }

    /**
     * SignDoctorListView and NearDoctorView both declare setDoctorList with different bean types,
     * so one class implementing both gets two overloads rather than a clash.
     */
    interface SignDoctorListView extends BaseView {
        void setDoctorList(SignDoctorListBean bean);
    }

    interface TeamIntroductionView extends BaseView {
        void setTeamIntroduction(TeamIntroductionBean bean);
    }

    /**
     * buyServicePackage has exactly the same signature as in MessageContract.ContinueSignView, so
     * one implementation can serve both.
     */
    interface SelectServicePackageView extends BaseView {
        void setServicePackage(OrgAllPackageBean bean);

        void setLocationPackage(LocationPackageBean bean);

        void buyServicePackage(ServicePackagePayBean bean);
    }

    interface SignSureView extends BaseView {
        void setSignSureView(SignSureBean bean);

        void signSuccess();
    }

    /**
     * Receives the same DoctorBean type that DoctorView.setDoctorInfo takes.
     */
    interface TeamListView extends BaseView {
        void setTeamList(DoctorBean bean);
    }

    interface HealthAssessmentReportView extends BaseView {
        void setDoctorAssessmentInfo(DoctorAssessmentInforBean bean);
    }

    interface NearDoctorView extends BaseView {
        void setDoctorList(NearDoctorBean bean);
    }
}
