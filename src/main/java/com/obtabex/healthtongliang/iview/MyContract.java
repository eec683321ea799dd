/*
 * Declares the view interfaces for personal info, devices, cards, family, addresses, signing,
 * orders, complaints, comments, reservations, the business card, region codes and feedback. Every
 * method is void, so each interface only receives results, and several reuse signatures found in
 * sibling contracts.
 */
package com.obtabex.healthtongliang.iview;

import android.graphics.Bitmap;

import com.rxmvp.basemvp.BaseView;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.bean.BusinessCardBean;
import com.obtabex.healthtongliang.bean.CommentBean;
import com.obtabex.healthtongliang.bean.ComplaintBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.MyInfoBean;
import com.obtabex.healthtongliang.bean.MySignBean;
import com.obtabex.healthtongliang.bean.OrderDetails1Bean;
import com.obtabex.healthtongliang.bean.OrderListBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.bean.ReservationBean;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;

import java.io.File;
import java.util.List;

public interface MyContract {
    interface MyView extends BaseView {
        void setUserInfo(MyInfoBean bean);

        void setShare(ShareBean bean);

    }

    interface PersonalInfoView extends BaseView {
        void setPersonalInfo(MyInfoBean bean);

        void uploadImageSuccess(String headPath);

        void editSuccess(String role);
    }

    /**
     * setDeviceList has the same signature as in HealthManageContract.DeviceView, so one class can
     * serve both.
     */
    interface deviceDataView extends BaseView {
        void setDeviceList(List<BluetoothDeviceBean.DeviceBean> data);

        void addDeviceSuccess();

        void uploadSuccess();
    }

    interface AuthenticationView extends BaseView {
        /**
         * The second parameter is a Bitmap despite its name, whereas FamilyView.setCardInfo passes
         * a File; no range is fixed here for the int side.
         */
        void setCardInfo(int side, Bitmap filePath, YoutuCardBean bean);

        void uploadImageSuccess(String path);

        void submitSuccess();
    }

    interface FamilyView extends BaseView {
        void setSocialRelationshipList(SocialRelationshipBean bean);

        void setCardInfo(int side, File filePath, YoutuCardBean bean);

        void addFamilySuccess();

        void changeFamilyMemberSuccess(UserBean bean);

        void setFamilyList(FamilyBean bean);
    }

    interface AddressView extends BaseView {
        /**
         * Despite the get prefix this returns nothing and receives an AddressBean, just as
         * MySignView.getSignData and MyReservation's get methods receive their beans.
         */
        void getAddressList(AddressBean bean);

        /**
         * handleSuccess takes a String here and in MyReservation but takes no argument in
         * SettingContract, so the two forms are overloads, not one callback.
         */
        void handleSuccess(String bean);
    }

    interface MySignView extends BaseView {
        void getSignData(MySignBean bean);
    }

    interface AgreementServicePackagesView extends BaseView {
        void setServicePackages(OrgAllPackageBean packageBean);
    }

    interface MyOrderView extends BaseView {
        void setOrderList(OrderListBean bean);

        void setOrderDetails(OrderDetails1Bean o1Bean);

        void cancelSuccess();
    }

    interface ComplaintsView extends BaseView {
        void setComplaintsData(ComplaintBean bean);
    }

    interface AddComplaintsView extends BaseView {
        void uploadImageSuccess(String images);

        void complaintSuccess();
    }

    interface MyComment extends BaseView {
        void setCommentist(CommentBean bean);
    }

    interface MyReservation extends BaseView {
        void getReservationItems(ReservationBean bean);

        void handleSuccess(String string);

        /**
         * Receives a nested ReservationBean.ItemsBean rather than the whole ReservationBean passed
         * to getReservationItems.
         */
        void getReservationDetails(ReservationBean.ItemsBean bean);
    }

    interface MyBusinessView extends BaseView {
        void setBusiness(BusinessCardBean bean);
    }

    interface DicisionsView extends BaseView {
        /**
         * Both methods deliver lists of DicionsBean.CodingBean, while HomeView.setAdInfoByAdcode
         * takes a single one.
         */
        void setDicisionsList(List<DicionsBean.CodingBean> data);

        void setAdInfosByAdcode(List<DicionsBean.CodingBean> data);
    }

    interface Feedback extends BaseView {
        /**
         * Same no-argument signature as AuthenticationView.submitSuccess.
         */
        void submitSuccess();
    }

}
