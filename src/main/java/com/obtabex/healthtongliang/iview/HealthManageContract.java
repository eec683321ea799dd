/*
 * Declares the view interfaces for health monitoring, manual indicator upload, devices, reports
 * and missions. Each callback is void, so results flow one way into the implementer.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringBloodPressureBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringStandardBean;
import com.obtabex.healthtongliang.bean.MissionDetailsBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.bean.UserIndidataBean;

import java.util.List;

public interface HealthManageContract {
    interface HealthMonitorView extends BaseView {
        void setHealthMonitorCommonData(HealthMonitoringStandardBean bean);

        void setHealthMonitoringBloodPressureData(HealthMonitoringBloodPressureBean bean);
    }

    interface HealthMonitorManualInputView extends BaseView {
        void upLoadResidentsIndicatorsSuccess();
    }

    /**
     * setDeviceList matches MyContract.deviceDataView.setDeviceList exactly and takes the nested
     * DeviceBean list rather than the whole BluetoothDeviceBean.
     */
    interface DeviceView extends BaseView {
        void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data);

        void setDeviceData(UserIndidataBean data);
    }

    interface ReportView extends BaseView {
        void setReportList(ReportListBean bean);

        void uploadImageSuccess(String images);

        void addReportSuccess();

        void setFamilyInfo(FamilyBean.RowDataBean bean);

        void setReportDetails(ReportDetailsBean reportDetailsBean);
    }

    /**
     * The mission list arrives as a ReportListBean, the same type that ReportView.setReportList
     * receives, and setFamilyInfo matches ReportView's signature, so one class can implement both.
     */
    interface MissionView extends BaseView {
        void setMissionList(ReportListBean bean);

        void addMissionSuccess(ServicePackagePayBean bean);

        void setFamilyInfo(FamilyBean.RowDataBean bean);

        void setMissionDetails(MissionDetailsBean missionDetailsBean);

        /**
         * Unlike ReportView's single-string variant, this upload callback carries two separate
         * image strings.
         */
        void uploadImageSuccess(String images,String examImages);

        void analysisCompletednSuccess();
    }
}
