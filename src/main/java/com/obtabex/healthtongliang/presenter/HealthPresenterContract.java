/*
 * Presenters for the health screens: the home page and its link, the health overview, and
 * indicator tracking through a blood pressure chart, user metrics and key indicators. Each method
 * sends one FactoryInters request through ServiceFactory with DefaultTransformer. It forwards the
 * result to one setter on its view, and only while mView is non-null. Requests use only their
 * arguments; none reads the cached user, the location or the clock.
 */
package com.obtabex.healthtongliang.presenter;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.HealthHomeData;
import com.obtabex.healthtongliang.bean.HealthViewBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;
import com.obtabex.healthtongliang.iview.HealthContract;

/**
 * The nested presenters are implicitly public and static, and each is bound to its own
 * HealthContract view type.
 */
public interface HealthPresenterContract {

    /**
     * 健康首页
     */
    public class HomePresenter extends BasePresenter<HealthContract.HomeView>{

        /**
         * Loads the health home data with no parameters for setHomeData.
         */
        public void getHomeData() {
            ServiceFactory.createService(FactoryInters.class)
                    .healthHome()
                    .compose(new DefaultTransformer<HealthHomeData>())
                    .subscribe(new RxSubscriber<HealthHomeData>(mView) {
                        @Override
                        public void onNext(HealthHomeData data) {
                            if (null != mView) {

                                mView.setHomeData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Runs independently of getHomeData, and its bean arrives separately through
         * setHealthViewLink, so the two calls can finish in either order.
         */
        public void healthViewLink(){
            ServiceFactory.createService(FactoryInters.class)
                    .healthViewLink()
                    .compose(new DefaultTransformer<HealthViewLinkBean>())
                    .subscribe(new RxSubscriber<HealthViewLinkBean>(mView) {
                        @Override
                        public void onNext(HealthViewLinkBean healthViewLinkBean) {
                            if (null != mView) {
                                mView.setHealthViewLink(healthViewLinkBean);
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
     * 健康概览
     */
    public class HealthViewPresenter extends BasePresenter<HealthContract.HealthView>{

        /**
         * Queries overview entries of one type between startTime and endTime for one page; the
         * times are passed on as given, with no parsing here.
         */
        public void getHealthData(String type, String startTime, String endTime, int pageIndex) {
            ServiceFactory.createService(FactoryInters.class)
                    .healthView(type, startTime, endTime, pageIndex)
                    .compose(new DefaultTransformer<HealthViewBean>())
                    .subscribe(new RxSubscriber<HealthViewBean>(mView) {

                        @Override
                        public void onNext(HealthViewBean data) {
                            if (null != mView) {

                                // A null response becomes setHealthData(null); otherwise only
                                // getHealthViewAll() is passed, which may itself be null, so the
                                // view must accept null in both cases.
                                if (data == null) {
                                    mView.setHealthData(null);
                                } else {
                                    mView.setHealthData(data.getHealthViewAll());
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


    /**
     * 健康指标看护
     */
    public class IndexViewPresenter extends BasePresenter<HealthContract.IndexView>{

        /**
         * 血压图表
         * */
        public void getBloodChart(int page) {
            // Requests one page of blood pressure chart data for setBloodChart.
            ServiceFactory.createService(FactoryInters.class)
                    .getBloodChart(page)
                    .compose(new DefaultTransformer<BloodPressureBean>())
                    .subscribe(new RxSubscriber<BloodPressureBean>(mView) {
                        @Override
                        public void onNext(BloodPressureBean data) {
                            if (null != mView) {
                                mView.setBloodChart(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * 用户指标
         * */
        public void getUserMetrics(String doctor_id) {
            // Sends doctor_id to GetUserMetrics and passes the list bean to setMetricsData.
            ServiceFactory.createService(FactoryInters.class)
                    .GetUserMetrics(doctor_id)
                    .compose(new DefaultTransformer<UserMetricsListBean>())
                    .subscribe(new RxSubscriber<UserMetricsListBean>(mView) {
                        @Override
                        public void onNext(UserMetricsListBean data) {
                            if (null != mView) {
                                mView.setMetricsData(data);
                            }
                        }
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * 关键指标
         * */
        public void getUserKeyIndicators(String type, String page) {
            // Both type and page are strings here; whatever the type, the response is read as a
            // BloodSugarBean and given to setKeyIndicators.
            ServiceFactory.createService(FactoryInters.class)
                    .getUserKeyIndicators(type, page)
                    .compose(new DefaultTransformer<BloodSugarBean>())
                    .subscribe(new RxSubscriber<BloodSugarBean>(mView) {
                        @Override
                        public void onNext(BloodSugarBean data) {
                            if (null != mView) {
                                mView.setKeyIndicators(data);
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
