/*
 * Presenters for the settings screens. SettingPresenter lists the sites linked to the current
 * user's ID card and switches the server site. UpdatePhonePresenter sends an SMS code and then
 * changes the phone number using that code, and UpdatePasswordPresenter validates the password
 * fields before submitting a change. Local checks run first and show a message in place of a
 * request; server results reach the view only while mView is non-null. updatePhone expects the
 * code received after sendVerifyCode.
 */
package com.obtabex.healthtongliang.presenter;

import android.text.TextUtils;

import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.SiteBean;
import com.obtabex.healthtongliang.bean.request.BaseRequestBean;
import com.obtabex.healthtongliang.iview.SettingContract;

import java.util.List;

/**
 * 设置 presenter
 */
public interface SettingPresenterContract {

    class SettingPresenter extends BasePresenter<SettingContract.SettingView> {

        /**
         * Sends the current user's ID card number with the fixed string "C1", and passes the
         * returned SiteBean list to the view as it is.
         */
        public void getResidentsAllSites() {
            ServiceFactory.createService(FactoryInters.class)
                    .getResidentsAllSites(App.getInstance().getUser_2().getIcard(), "C1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SiteBean>>(mView) {
                        @Override
                        public void onNext(List<SiteBean> data) {
                            if (mView != null) {
                                mView.setSiteData(data);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The request carries the new siteid plus the current user's empi and token, read from App
         * at call time. The response body is ignored, and the view is only told that the change
         * succeeded.
         */
        public void changeSite(String siteid) {
            BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.setSiteid(siteid);
            requestBean.setEmpi(App.getInstance().getUser_2().getEmpi());
            requestBean.setToken(App.getInstance().getUser_2().getToken());
            ServiceFactory.createService(FactoryInters.class).changeServerSite(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.changeSiteSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /***
     *
     *  修改手机号码
     */
    class UpdatePhonePresenter extends BasePresenter<SettingContract.UpdatePhoneView> {
        public void sendVerifyCode(String phone) {
            // InputUtils.isMobileNum decides validity; an invalid number shows a prompt and no SMS
            // request is made.
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null) {
                                    // Whatever payload the server returns is converted with
                                    // toString and handed to the view.
                                    mView.verifyCodeSuccess(s.toString());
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
         * Only emptiness is checked here, not the number format, and the phone is checked first.
         * So with both fields empty, only the phone prompt is shown.
         */
        public void updatePhone(String phone, String ver) {
            if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入新手机号码");
            } else if (TextUtils.isEmpty(ver)) {
                mView.showMessage("请输入收到的验证码");
            } else {
                ServiceFactory.createService(FactoryInters.class).updatePhone(phone, ver)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    mView.handleSuccess();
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

    class UpdatePasswordPresenter extends BasePresenter<SettingContract.UpdatePasswordView> {
        /**
         * The checks run in order and stop at the first failure: empty new password, then a
         * mismatch with re_password, then an empty old password. For example, new "abc" with re
         * "abd" shows the mismatch prompt even if the old password is also empty. account is not
         * checked.
         */
        public void updatePassword(String account, String new_password, String re_password, String old_password) {
            if (TextUtils.isEmpty(new_password)) {
                mView.showMessage("请输入新密码");
            } else if (!TextUtils.equals(new_password, re_password)) {
                mView.showMessage("两次输入的密码不一致");
            } else if (TextUtils.isEmpty(old_password)) {
                mView.showMessage("请输入原来的密码");
            } else {
                // The server call takes the old password before the new one, which is the reverse
                // of this method's parameter order.
                ServiceFactory.createService(FactoryInters.class).updatePassword(account, old_password, new_password)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    mView.handleSuccess();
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
}
