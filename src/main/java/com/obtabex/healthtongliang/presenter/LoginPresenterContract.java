/*
 * Holds the presenters for password login, SMS verification of a login, registration and password
 * reset. The list of records that AbsoluteApi.loginCheckUserSms returns for a phone drives three
 * decisions: whether login must go through SMS verification, which records the verification screen
 * lists, and whether a phone is already registered. Form methods check input locally in a fixed
 * order, show the first failing message, and only then call a FactoryInters endpoint; a success is
 * reported through a view callback, some of which get the phone back.
 */
package com.obtabex.healthtongliang.presenter;

import android.text.TextUtils;

import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.api.AbsoluteApi;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.LoginVerifyBean;
import com.obtabex.healthtongliang.bean.SitePersonalizationBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.request.BaseRequestBean;
import com.obtabex.healthtongliang.iview.LoginContract;

/**
 * 登录、短信验证、注册、忘记密码 presenter
 */
public interface LoginPresenterContract {

    /**
     * 登录
     */
    class LoginPresenter extends BasePresenter<LoginContract.Login> {

        /**
         * Asks whether this phone must pass SMS verification first. The view gets the records
         * when the phone has several and none was chosen by SMS yet (verified_sms 2), otherwise
         * null, and then logs in with the password (an unregistered phone is refused there).
         */
        public void loginCheckUserSms(String phone) {
            AbsoluteApi.loginCheckUserSms(phone)
                    .subscribe(new RxSubscriber<LoginVerifyBean>(mView) {
                        @Override
                        public void onNext(LoginVerifyBean bean) {
                            if (mView != null) {
                                // Example: three records with verified_sms 1, 1, 1 leave
                                // needVerify true and the view gets the list; if any one has 2 the
                                // flag turns false and the view gets null. A phone with one record
                                // or none never needs verification here, since the size must
                                // exceed 1.
                                boolean needVerify = bean.getData().size() > 1;
                                for (UserBean user : bean.getData()) {
                                    if (user.getVerified_sms() == 2) {
                                        needVerify = false;
                                    }
                                }
                                mView.LoginVerify(needVerify ? bean.getData() : null);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Password login. loginType "1" marks the residents' app, the same value App sends as the
         * type parameter.
         */
        public void login(String phone, String pwd) {
            // phone and pwd are sent with no local checks.
            ServiceFactory.createService(FactoryInters.class)
                    .login(phone, pwd, "1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserBean>(mView) {
                        @Override
                        public void onNext(UserBean user) {
                            if (mView != null) {
                                mView.loginSuccess(user);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Loads the functions the user's register site offers (appointments and so on).
         */
        public void getSitePersonalization(String siteid) {
            // siteid travels inside a BaseRequestBean rather than as a plain argument, unlike the
            // other calls in this file.
            BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.setSiteid(siteid);
            ServiceFactory.createService(FactoryInters.class)
                    .getSitePersonalization(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SitePersonalizationBean>(mView) {
                        @Override
                        public void onNext(SitePersonalizationBean bean) {
                            if (mView != null) {
                                mView.setSitePersonalization(bean);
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
     * 登录 短信验证
     */
    class LoginVerifyPresenter extends BasePresenter<LoginContract.LoginVerify> {

        /**
         * Loads the records of this phone for the list. The reply always arrives later on the
         * main thread, after the view has made its adapter.
         */
        public void loginCheckUserSms(String phone) {
            AbsoluteApi.loginCheckUserSms(phone)
                    .subscribe(new RxSubscriber<LoginVerifyBean>(mView) {
                        @Override
                        public void onNext(LoginVerifyBean bean) {
                            if (mView != null) {
                                // Unlike LoginPresenter, the whole bean is passed on unfiltered,
                                // records with verified_sms 2 included.
                                mView.setVerifyData(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void sendVerifyCode(String phone) {
            // InputUtils.isMobileNum gates the request, and an invalid number only shows a
            // message; RegisterPresenter and ForgetPasswordPresenter repeat this method as is.
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null) {
                                    // String.valueOf turns whatever the reply body is into text; a
                                    // null body arrives as the string "null", not as null.
                                    mView.verifyCodeSuccess(String.valueOf(s));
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
         * Verifies the code for the chosen record (its register site and ID card).
         */
        public void verifyUserSms(String phone, String code, String siteid, String idcard) {
            // Only the code is checked locally; phone, siteid and idcard are sent as given, so the
            // view must pass the chosen record's values.
            if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入收到的验证码");
            } else {
                ServiceFactory.createService(FactoryInters.class).verifyUserSms(phone, code, siteid, idcard)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    mView.loginVerifySuccess();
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
     * 注册
     */
    class RegisterPresenter extends BasePresenter<LoginContract.Register> {

        /**
         * Tells the view whether the phone already has records (is registered).
         */
        public void registerCheckUserSms(String phone) {
            AbsoluteApi.loginCheckUserSms(phone)
                    .subscribe(new RxSubscriber<LoginVerifyBean>(mView) {
                        @Override
                        public void onNext(LoginVerifyBean bean) {
                            if (mView != null) {
                                // Example: a reply with two records gives true (already
                                // registered); an empty list gives false.
                                mView.registerVerifySuccess(bean.getData().size() > 0);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void sendVerifyCode(String phone) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null) {
                                    mView.verifyCodeSuccess(String.valueOf(s));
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
         * The checks run in order and only the first failure is shown.
         */
        public void register(String phone, String code, String password, String rePassword, boolean agree) {
            // Example: a valid phone and code with password "a1" and rePassword "a2" stop at the
            // mismatch message, and agreement is only checked after that; TextUtils.isEmpty counts
            // null and "" as empty.
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入收到的验证码");
            } else if (TextUtils.isEmpty(password)) {
                mView.showMessage("请输入密码");
            } else if (!TextUtils.equals(password, rePassword)) {
                mView.showMessage("两次输入的密码不一致");
            } else if (!agree) {
                mView.showMessage("请阅读并同意用户注册协议");
            } else {
                // rePassword is sent as well, so the endpoint receives both entries.
                ServiceFactory.createService(FactoryInters.class).register(phone, code, password, rePassword)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // The phone from the call is captured and handed back on
                                    // success; the reply body is ignored.
                                    mView.registerSuccess(phone);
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
     * 忘记密码
     */
    class ForgetPasswordPresenter extends BasePresenter<LoginContract.ForgetPassword> {

        public void sendVerifyCode(String phone) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null) {
                                    mView.verifyCodeSuccess(String.valueOf(s));
                                }
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        public void resetPassword(String phone, String code, String password, String rePassword) {
            // Same order as register without the agreement step; here the empty-password message
            // asks for the new password.
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入收到的验证码");
            } else if (TextUtils.isEmpty(password)) {
                mView.showMessage("请输入新密码");
            } else if (!TextUtils.equals(password, rePassword)) {
                mView.showMessage("两次输入的密码不一致");
            } else {
                // Unlike register, only one password goes to forgetPassword; the match with
                // rePassword is checked here alone.
                ServiceFactory.createService(FactoryInters.class).forgetPassword(phone, code, password)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // Hands the phone back, as registerSuccess does.
                                    mView.updateSuccess(phone);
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
