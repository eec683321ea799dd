/*
 * Declares view callbacks for site switching, phone change and password change, each delivering
 * results through void methods.
 */
package com.obtabex.healthtongliang.iview;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.SiteBean;

import java.util.List;

public interface SettingContract {
    interface SettingView extends BaseView {
        void setSiteData(List<SiteBean> data);

        void changeSiteSuccess();
    }

    interface UpdatePhoneView extends BaseView {
        void verifyCodeSuccess(String verifyCode);

        void handleSuccess();
    }

    interface UpdatePasswordView extends BaseView {
        /**
         * Same handleSuccess() as UpdatePhoneView, without the String form used in MyContract.
         */
        void handleSuccess();
    }
}
