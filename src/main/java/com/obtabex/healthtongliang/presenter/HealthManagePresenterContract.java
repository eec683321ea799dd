/*
 * Holds the presenters behind the health-management screens: indicator charts, manual readings,
 * device data, reports and health tasks. Each public method either sends a parameter map or
 * arguments to one FactoryInters endpoint through ServiceFactory, or uploads images through
 * AbsoluteApi, and hands the reply to the view in onNext. Methods that add or edit first check
 * their input in a fixed order and show only the first failing message, sending nothing. Creating
 * a report or a task uses values from other calls: uploadImage yields the guid that addReport or
 * addMission take last, and getDefaultFamily supplies the member they need.
 */
package com.obtabex.healthtongliang.presenter;

import android.text.TextUtils;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.AbsoluteApi;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringBloodPressureBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringStandardBean;
import com.obtabex.healthtongliang.bean.MissionDetailsBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.UserIndidataBean;
import com.obtabex.healthtongliang.iview.HealthManageContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康管理 presenter
 */
public interface HealthManagePresenterContract {

    /**
     * 健康监测图表
     */
    class HealthMonitorPresenter extends BasePresenter<HealthManageContract.HealthMonitorView> {

        /**
         * Loads the chart of one indicator type for a dimension (1 day, 2 week, 3 month) and an
         * optional date range. Blood pressure (type 3) has its own chart with two values.
         */
        public void getHealthMonitorData(int type, int dimension, String begin, String end) {
            // All four keys are always put, even when begin or end is null or empty, and the one
            // map feeds whichever endpoint the type picks below.
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("dimension", dimension);
            map.put("begin_date", begin);
            map.put("end_date", end);
            // Example: type 3 with dimension 2 goes to getHealthMonitoringBloodChart and reaches
            // the view through setHealthMonitoringBloodPressureData; any other type goes to
            // getHealthMonitoringStandard and setHealthMonitorCommonData, so the view must handle
            // both callbacks.
            if (type == 3) {
                ServiceFactory.createService(FactoryInters.class)
                        .getHealthMonitoringBloodChart(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<HealthMonitoringBloodPressureBean>(mView) {
                            @Override
                            public void onNext(HealthMonitoringBloodPressureBean bean) {
                                // The view is read again when the reply is delivered and a null
                                // view drops the result; every onNext in this file follows this
                                // pattern.
                                if (mView != null) {
                                    mView.setHealthMonitoringBloodPressureData(bean);
                                }
                            }

                            // Overrides only to call the base handling, so failures are handled
                            // entirely by RxSubscriber, here and in every other subscriber of this
                            // file.
                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .getHealthMonitoringStandard(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<HealthMonitoringStandardBean>(mView) {
                            @Override
                            public void onNext(HealthMonitoringStandardBean bean) {
                                if (mView != null) {
                                    mView.setHealthMonitorCommonData(bean);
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

    /**
     * 手动录入
     */
    class HealthMonitorManualInputPresenter extends BasePresenter<HealthManageContract.HealthMonitorManualInputView> {

        /**
         * Saves one reading. The value may still carry the space left by the unit, so it is
         * trimmed.
         */
        public void uploadResidentsIndicators(int type, String value, String time, int period) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // Example: an entry of "5.6 " is sent as "5.6"; time and period pass through unchanged
            // and are not checked here.
            map.put("index_value", value.trim());
            map.put("time", time);
            map.put("period", period);
            ServiceFactory.createService(FactoryInters.class)
                    .residentsIndicators(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // The reply is typed Object and ignored; the view gets only the
                            // success signal.
                            if (mView != null) {
                                mView.upLoadResidentsIndicatorsSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Saves one blood-pressure reading: the main ruler (captioned 舒张压) first, then the
         * second ruler.
         */
        public void uploadResidentsBloodPressure(int type, String diastolic, String systolic, String time, int period) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // Both values are trimmed like a single reading and go out in one request under
            // separate keys.
            map.put("diastolic_index_value", diastolic.trim());
            map.put("systolic_index_value", systolic.trim());
            map.put("time", time);
            map.put("period", period);
            ServiceFactory.createService(FactoryInters.class)
                    .residentsBloodPressure(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // Uses the same success callback as uploadResidentsIndicators, so the
                            // view cannot tell which of the two requests finished.
                            if (mView != null) {
                                mView.upLoadResidentsIndicatorsSuccess();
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
     * 设备数据
     */
    class DevicePresenter extends BasePresenter<HealthManageContract.DeviceView> {

        public void getDeviceList() {
            // The list is requested for the logged-in user's person_id, read from App at call
            // time, so the user must be set in App before this runs.
            ServiceFactory.createService(FactoryInters.class)
                    .myDevice(App.getInstance().getUser_2().getPerson_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BluetoothDeviceBean>(mView) {
                        @Override
                        public void onNext(BluetoothDeviceBean bean) {
                            if (mView != null) {
                                // A null reply reaches the view as null rather than an empty list,
                                // so setDeviceList has to accept null.
                                mView.setDeviceList(bean == null ? null : bean.getItems());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Ten readings a page in the date range ("" = no bound).
         */
        public void getDeviceData(int page, String begin, String end) {
            // Here the page comes first, while getReportList and getMissionList take it last.
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            // The page size is fixed at 10 here and in the report and task lists.
            map.put("pagesize", 10);
            map.put("begin_date", begin);
            map.put("end_date", end);
            ServiceFactory.createService(FactoryInters.class)
                    .getUserIndiData(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserIndidataBean>(mView) {
                        @Override
                        public void onNext(UserIndidataBean bean) {
                            if (mView != null) {
                                mView.setDeviceData(bean);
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
     * 报告单
     */
    class ReportPresenter extends BasePresenter<HealthManageContract.ReportView> {

        /**
         * Ten reports a page in the date range ("" = no bound).
         */
        public void getReportList(String begin, String end, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("begin_date", begin);
            map.put("end_date", end);
            map.put("pageindex", page);
            map.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .selectRreport(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportListBean>(mView) {
                        @Override
                        public void onNext(ReportListBean bean) {
                            if (mView != null) {
                                // The whole bean goes to the view; whether a page is appended or
                                // replaces the list is up to setReportList.
                                mView.setReportList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The same endpoint as the list; with an id it answers that one report.
         */
        public void getReportDetails(String id) {
            Map<String, Object> map = new HashMap<>();
            // Only the id is sent, with no paging or date keys.
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .getReportDetails(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportDetailsBean>(mView) {
                        @Override
                        public void onNext(ReportDetailsBean bean) {
                            if (mView != null) {
                                mView.setReportDetails(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Adds a report for a family member. guid names the uploaded images ("" = none). The
         * checks match AddReportActivity.checkContent, which runs only when images are attached.
         */
        public void addReport(FamilyBean.RowDataBean member, int type, String time, String org, String title, String content, String guid) {
            // The checks run in this order and only the first failure is shown; nothing is sent
            // until all pass, and a type of 0 counts as no type chosen.
            if (member == null) {
                mView.showMessage("请选择家庭成员");
            } else if (type == 0) {
                mView.showMessage("请选择报告类型");
            } else if (TextUtils.isEmpty(time)) {
                mView.showMessage("请选择检查时间");
            } else if (TextUtils.isEmpty(org)) {
                mView.showMessage("请输入检查机构");
            } else if (TextUtils.isEmpty(title)) {
                mView.showMessage("请输入标题");
            } else if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入详细内容");
            } else {
                // Keys use the report_ prefix; addMission sends the same fields as task_title,
                // task_content and task_imgGUID, so the two maps are not interchangeable.
                Map<String, Object> map = new HashMap<>();
                map.put("member_empi", member.getMember_empi());
                map.put("report_type", type);
                map.put("check_time", time);
                map.put("check_org", org);
                map.put("report_title", title);
                map.put("report_content", content);
                map.put("report_guid", guid);
                ServiceFactory.createService(FactoryInters.class)
                        .addRreport(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // The reply body is ignored; the view learns only that the
                                    // report was added.
                                    mView.addReportSuccess();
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
         * Uploads the report photos (type 9); the view gets the image guid.
         */
        public void uploadImage(List<File> files, int type) {
            // The upload goes through AbsoluteApi directly and is subscribed without
            // DefaultTransformer, unlike the ServiceFactory calls here.
            AbsoluteApi.uploadImage(files, type)
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String guid) {
                            if (mView != null) {
                                // This guid is the value addReport takes as its last argument.
                                mView.uploadImageSuccess(guid);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Loads the user's family and hands the view the user's own row (the first row when the
         * user is not listed, null when the family is empty).
         */
        public void getDefaultFamily() {
            // The user is read once, before the request, and the same object is used in onNext to
            // match the family member.
            UserBean user = App.getInstance().getUser_2();
            ServiceFactory.createService(FactoryInters.class)
                    .getFamilyList(user.getFamily_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean bean) {
                            if (mView != null) {
                                FamilyBean.RowDataBean member = null;
                                if (bean != null && bean.getRow_data() != null) {
                                    for (FamilyBean.RowDataBean row : bean.getRow_data()) {
                                        // Example: rows A, B, C where only B's member_empi equals
                                        // the user's empi: A is taken as the first row, B replaces
                                        // it, C is skipped, so B is shown. With no match A stays;
                                        // if several rows match, the last matching one wins.
                                        if (member == null || TextUtils.equals(row.getMember_empi(), user.getEmpi())) {
                                            member = row;
                                        }
                                    }
                                }
                                // Called even when nothing was found, so setFamilyInfo must accept
                                // null.
                                mView.setFamilyInfo(member);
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
     * 健康任务
     */
    class MissionPresenter extends BasePresenter<HealthManageContract.MissionView> {

        /**
         * Ten tasks a page in the date range ("" = no bound).
         */
        public void getMissionList(String begin, String end, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("begin_date", begin);
            map.put("end_date", end);
            map.put("pageindex", page);
            map.put("pagesize", 10);
            // Sends the same keys as getReportList, to selectTaskResolution, and the reply is
            // typed ReportListBean, the same bean as the report list.
            ServiceFactory.createService(FactoryInters.class)
                    .selectTaskResolution(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportListBean>(mView) {
                        @Override
                        public void onNext(ReportListBean bean) {
                            if (mView != null) {
                                mView.setMissionList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The same endpoint as the list; with an id it answers that one task.
         */
        public void getMissionDetails(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .getMissionDetails(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MissionDetailsBean>(mView) {
                        @Override
                        public void onNext(MissionDetailsBean bean) {
                            if (mView != null) {
                                mView.setMissionDetails(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Publishes a task (a report for a doctor to analyse) at a price. guid names the uploaded
         * images ("" = none). The checks match AddMissionActivity.checkContent, which runs only
         * when images are attached. The view gets the order to pay.
         */
        public void addMission(FamilyBean.RowDataBean member, String price, int type, String time, String org,
                               String title, String content, String guid) {
            // Same order as addReport with the price check second; price is only checked for being
            // empty and is sent as the typed string, with no number parsing.
            if (member == null) {
                mView.showMessage("请选择家庭成员");
            } else if (TextUtils.isEmpty(price)) {
                mView.showMessage("请输入报告金额");
            } else if (type == 0) {
                mView.showMessage("请选择报告类型");
            } else if (TextUtils.isEmpty(time)) {
                mView.showMessage("请选择检查时间");
            } else if (TextUtils.isEmpty(org)) {
                mView.showMessage("请输入检查机构");
            } else if (TextUtils.isEmpty(title)) {
                mView.showMessage("请输入标题");
            } else if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入详细内容");
            } else {
                // task_price, task_title, task_content and task_imgGUID replace the report keys;
                // member, type, time and org use the same keys as addReport.
                Map<String, Object> map = new HashMap<>();
                map.put("member_empi", member.getMember_empi());
                map.put("task_price", price);
                map.put("report_type", type);
                map.put("check_time", time);
                map.put("check_org", org);
                map.put("task_title", title);
                map.put("task_content", content);
                map.put("task_imgGUID", guid);
                ServiceFactory.createService(FactoryInters.class)
                        .addReleaseTask(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                            @Override
                            public void onNext(ServicePackagePayBean bean) {
                                if (mView != null) {
                                    mView.addMissionSuccess(bean);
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
         * Changes the price of a published task; the view gets the order to pay.
         */
        public void editReleaseTask(String price, String task_id, String order_number) {
            // Only the price is checked; task_id and order_number are sent as given, as positional
            // arguments rather than a map.
            if (TextUtils.isEmpty(price)) {
                mView.showMessage("请输入价格");
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .editReleaseTask(price, task_id, order_number)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                            @Override
                            public void onNext(ServicePackagePayBean bean) {
                                if (mView != null) {
                                    // Reuses addMissionSuccess, so a price change takes the view
                                    // down the same payment path as a new task.
                                    mView.addMissionSuccess(bean);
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
         * Confirms the doctor's analysis of a task.
         */
        public void analysisCompletedn(String task_id, String record_id, String doctor_id) {
            // The three ids are positional in the order task, record, doctor; all are strings, so
            // a swapped order would still compile.
            ServiceFactory.createService(FactoryInters.class)
                    .analysisCompletedn(task_id, record_id, doctor_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.analysisCompletednSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Uploads the task photos (type 9); the price travels along and comes back with the
         * image guid.
         */
        public void uploadImage(List<File> files, String price, int type) {
            // price is not checked or changed here; the subscriber captures it and returns it with
            // the guid, the two values addMission takes beyond the form fields.
            AbsoluteApi.uploadImage(files, type)
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String guid) {
                            if (mView != null) {
                                mView.uploadImageSuccess(guid, price);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Loads the user's family and hands the view the user's own row (the first row when the
         * user is not listed, null when the family is empty).
         */
        public void getDefaultFamily() {
            // Same member selection as ReportPresenter.getDefaultFamily: the first row is the
            // fallback and the last row matching the user's empi wins; change both together.
            UserBean user = App.getInstance().getUser_2();
            ServiceFactory.createService(FactoryInters.class)
                    .getFamilyList(user.getFamily_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean bean) {
                            if (mView != null) {
                                FamilyBean.RowDataBean member = null;
                                if (bean != null && bean.getRow_data() != null) {
                                    for (FamilyBean.RowDataBean row : bean.getRow_data()) {
                                        if (member == null || TextUtils.equals(row.getMember_empi(), user.getEmpi())) {
                                            member = row;
                                        }
                                    }
                                }
                                mView.setFamilyInfo(member);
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
