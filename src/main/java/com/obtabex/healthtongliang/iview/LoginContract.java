/*
 * Declares the view callbacks for password login, verified login, registration and password reset.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.LoginVerifyBean;
import com.obtabex.healthtongliang.bean.SitePersonalizationBean;
import com.obtabex.healthtongliang.bean.UserBean;

import java.util.List;

public interface LoginContract {
    /**
     * Login has a method named LoginVerify next to the nested interface of the same name; Java
     * keeps method and type names apart, so both compile.
     */
    interface Login extends BaseView{
        void loginSuccess(UserBean userBean);
        void setSitePersonalization(SitePersonalizationBean bean);
        void LoginVerify(List<UserBean> userBeans);
    }

    interface LoginVerify extends BaseView{
        /**
         * verifyCodeSuccess(String) repeats with an identical signature in Register,
         * ForgetPassword and SettingContract.UpdatePhoneView.
         */
        void verifyCodeSuccess(String verifyCode);
        void loginVerifySuccess();
        void loginSuccess(UserBean userBean);
        void setVerifyData(LoginVerifyBean bean);
    }

    interface Register extends BaseView{
        void verifyCodeSuccess(String verifyCode);
        void registerVerifySuccess(boolean flag);
        void registerSuccess(String userPhone);
    }

    interface ForgetPassword extends BaseView{
        void verifyCodeSuccess(String verifyCode);
        void updateSuccess(String userPhone);
    }
}
