/*
 * Declares view interfaces for the message home, the message list, prescriptions, evaluations and
 * the continue-sign view, all through void callbacks that push results into the implementer.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.ContinueSignBean;
import com.obtabex.healthtongliang.bean.EvaluationBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.bean.MessageHomeBean;
import com.obtabex.healthtongliang.bean.PrescriptionBean;
import com.obtabex.healthtongliang.bean.PrescriptionDetailsBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.bean.SystemMessageDetailsBean;

import java.util.List;

public interface MessageContract {
    interface MessageHomeView extends BaseView {
        /**
         * MessageHomeView.setData and ContinueSignView.setData take different bean types, so one
         * class implementing both gets overloads.
         */
        void setData(MessageHomeBean bean);

    }

    interface MessageListView extends BaseView {
        void setMessageList(MessageBean bean);

        void setNoMoreMessage();

        void setMessageDetails(SystemMessageDetailsBean messageDetailsBean);

        void updateMessageStatusSuccess();

        /**
         * Hands back a single nested MessageBean.ItemsBean rather than the full MessageBean.
         */
        void deleteMessageSuccess(MessageBean.ItemsBean bean);
    }

    interface PrescriptionView extends BaseView {
        /**
         * Receives the nested ItemBean list directly, while setFamilyInfo matches the same
         * signature in HealthManageContract.ReportView and MissionView.
         */
        void setPrescriptionList(List<PrescriptionBean.ItemBean> bean);

        void uploadImageSuccess(String images);

        void addPrescriptionSuccess();

        void setFamilyInfo(FamilyBean.RowDataBean bean);

        void setPrescriptionDetails(PrescriptionDetailsBean prescriptionDetailsBean);
    }

    interface EvaluationView extends BaseView {
        void setEvaluationData(EvaluationBean bean);

        void evaluationSuccess();
    }

    interface ContinueSignView extends BaseView {
        void setData(ContinueSignBean bean);

        /**
         * Identical to CommunityContract.SelectServicePackageView.buyServicePackage.
         */
        void buyServicePackage(ServicePackagePayBean bean);
    }
}
