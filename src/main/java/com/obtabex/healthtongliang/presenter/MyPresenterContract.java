/*
 * Presenters for the "my" screens: profile and sharing, personal info edits, Bluetooth devices,
 * real-name authentication, family members, addresses, signing and service packages, orders,
 * complaints, evaluations, reservations, the business card, administrative divisions and feedback.
 * Each class binds to one MyContract view through BasePresenter. Where a method checks input, the
 * first failed check is shown through mView.showMessage and nothing is sent. Otherwise a
 * FactoryInters service is built, DefaultTransformer is composed, and an RxSubscriber passes the
 * reply to one view method. Image upload and ID-card OCR go through AbsoluteApi instead and are
 * subscribed without DefaultTransformer; several calls read the current user from
 * App.getInstance().getUser_2() at call time.
 */
package com.obtabex.healthtongliang.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.AbsoluteApi;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.AdInfosByAdcodeBean;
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
import com.obtabex.healthtongliang.bean.ReservationDetailsBean;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.bean.request.AuthenticationRequestBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.utils.IDCardUtils;
import com.obtabex.healthtongliang.utils.youtu.BitMapUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的 presenter
 */
public interface MyPresenterContract {

    /**
     * 我的
     */
    class MyPresenter extends BasePresenter<MyContract.MyView> {

        /**
         * Loads the user's personal information by ID card, as App.updateUserInfoByAPI does; with
         * no user the card number goes out empty.
         */
        public void getUserInfo(UserBean user) {
            // No local check stops the request, and whatever comes back for the card number is
            // passed to setUserInfo unchecked.
            ServiceFactory.createService(FactoryInters.class)
                    .personalInformation(user == null ? "" : user.getIcard())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyInfoBean>(mView) {
                        @Override
                        public void onNext(MyInfoBean bean) {
                            if (mView != null) {
                                mView.setUserInfo(bean);
                            }
                        }

                        // Errors go to RxSubscriber's own handler, as in every call of this file
                        // except addShare.
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Loads share settings for the given type and key id.
         */
        public void getShare(int type, String keyid) {
            // type and keyid are forwarded unchanged, and the ShareBean goes to setShare as
            // returned.
            ServiceFactory.createService(FactoryInters.class)
                    .getShareSetting(type, keyid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ShareBean>(mView) {
                        @Override
                        public void onNext(ShareBean bean) {
                            if (mView != null) {
                                mView.setShare(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Records a share action, as DoctorPresenter.addShare does.
         */
        public void addShare(String setid, String type, String name, String keyid) {
            Map<String, Object> map = new HashMap<>();
            map.put("setid", setid);
            map.put("type", type);
            map.put("name", name);
            // Both a null and an empty keyid become an empty string, so the key is always present.
            // setid, type and name are put in unchanged.
            map.put("keyid", TextUtils.isEmpty(keyid) ? "" : keyid);
            ServiceFactory.createService(FactoryInters.class)
                    .addShare(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        // Success needs no view update, and the body is ignored.
                        @Override
                        public void onNext(Object o) {
                            // 无数据返回
                        }

                        // Unlike the other calls, the error is not passed to the base handler.
                        // Only hideLoading is called, so a failed share record is silent apart
                        // from closing the loading state.
                        @Override
                        protected void onError(ApiException ex) {
                            if (mView != null) {
                                mView.hideLoading();
                            }
                        }
                    });
        }
    }

    /**
     * 个人信息
     */
    class PersonalPresenter extends BasePresenter<MyContract.PersonalInfoView> {

        /**
         * icard is sent as given. MyPresenter.getUserInfo calls the same endpoint but substitutes
         * an empty string when there is no user.
         */
        public void getPersonalInfo(String icard) {
            ServiceFactory.createService(FactoryInters.class)
                    .personalInformation(icard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyInfoBean>(mView) {
                        @Override
                        public void onNext(MyInfoBean bean) {
                            if (mView != null) {
                                mView.setPersonalInfo(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Uploads one image (type 2 = avatar); the view gets the address the server keeps it at.
         */
        public void uploadImage(File file, int type) {
            // The single file is wrapped in an immutable one-element list so the list-based upload
            // call can be reused. file itself is not checked for null here.
            AbsoluteApi.uploadImage(Collections.singletonList(file), type)
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String path) {
                            if (mView != null) {
                                mView.uploadImageSuccess(path);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Saves one field of the profile (avatar, nickname, height, weight) under its key.
         */
        public void editPersonInfo(String key, String value) {
            // A null or empty value stops with a prompt and nothing is sent. key is not checked,
            // so an empty key still goes out.
            if (TextUtils.isEmpty(value)) {
                mView.showMessage("请输入内容");
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .editPersonalInfo(key, value)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // The key is echoed back so one success callback can serve
                                    // every field; the view tells which field changed by it.
                                    mView.editSuccess(key);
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
     * 蓝牙设备
     */
    class DeviceDataPresenter extends BasePresenter<MyContract.deviceDataView> {

        public void getDeviceList() {
            // Devices are listed by the current user's person id, read at call time.
            ServiceFactory.createService(FactoryInters.class)
                    .myDevice(App.getInstance().getUser_2().getPerson_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BluetoothDeviceBean>(mView) {
                        @Override
                        public void onNext(BluetoothDeviceBean bean) {
                            if (mView != null) {
                                // A null bean becomes a null list rather than an exception, so
                                // setDeviceList must accept null.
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
         * Binds a device to the user. The keys follow the device fields of BluetoothDeviceBean.
         */
        public void addDevice(String name, String pwd, String mac) {
            // personal_id comes from the current user. Name, password and MAC are sent as given,
            // with no format check here.
            Map<String, Object> map = new HashMap<>();
            map.put("personal_id", App.getInstance().getUser_2().getPerson_id());
            map.put("device_name", name);
            map.put("device_pass", pwd);
            map.put("device_mac", mac);
            ServiceFactory.createService(FactoryInters.class)
                    .bluetoothDevice(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.addDeviceSuccess();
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
     * 实名认证
     */
    class AuthenticationPresenter extends BasePresenter<MyContract.AuthenticationView> {

        /**
         * Reads one side of the ID card (0 front, 1 back) with the Youtu OCR service.
         */
        public void uploadIdCard(File file, int side) {
            // side goes both to the OCR call and to setCardInfo, so the view knows which side of
            // the card the result belongs to.
            AbsoluteApi.ocrIdCard(file, side)
                    .subscribe(new RxSubscriber<YoutuCardBean>(mView) {
                        @Override
                        public void onNext(YoutuCardBean bean) {
                            if (mView != null) {
                                // The preview bitmap is decoded from the file's path only after
                                // OCR succeeds, so nothing is decoded when OCR fails.
                                Bitmap bitmap = BitMapUtils.getBitmapFromSDCard(file.getPath());
                                mView.setCardInfo(side, bitmap, bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Uploads the photos of both card sides; the view gets the image guid.
         */
        public void uploadImage(List<File> files) {
            // Upload type is fixed at 1 here, while the other presenters take it from the caller.
            // The whole list is passed in one call.
            AbsoluteApi.uploadImage(files, 1)
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String guid) {
                            if (mView != null) {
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
         * Submits the authentication. The JSON request carries the user's own token, empi and
         * site.
         */
        public void authentication(AuthenticationRequestBean requestBean) {
            // requestBean is changed in place before sending. Its empi, token and siteid are
            // overwritten with the current user's values, replacing any the caller set.
            UserBean user = App.getInstance().getUser_2();
            requestBean.setEmpi(user.getEmpi());
            requestBean.setToken(user.getToken());
            requestBean.setSiteid(user.getRegister_site());
            ServiceFactory.createService(FactoryInters.class)
                    .authentication(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.submitSuccess();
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
     * 家庭成员
     */
    class FamilyPresenter extends BasePresenter<MyContract.FamilyView> {

        /**
         * family_id is sent as given. The whole FamilyBean goes to setFamilyList, whereas
         * PrescriptionPresenter picks one row from the same reply.
         */
        public void getFamilyList(String family_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getFamilyList(family_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean bean) {
                            if (mView != null) {
                                mView.setFamilyList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Takes no parameters, and the bean is passed to the view whole.
         */
        public void getSocialRelationshipList() {
            ServiceFactory.createService(FactoryInters.class)
                    .socialRelationship()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SocialRelationshipBean>(mView) {
                        @Override
                        public void onNext(SocialRelationshipBean bean) {
                            if (mView != null) {
                                mView.setSocialRelationshipList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Adds a family member; the keys follow FamilyBean.RowDataBean. The checks run in order
         * and only the first failure is shown.
         */
        public void addFamily(String type, String family_id, String name, String sex, String relationId,
                              String idcard, String mobile, String address) {
            // The checks run as name, ID card, sex, relation. With a valid name, a bad ID card and
            // empty sex and relation, only the ID-card prompt shows.
            if (TextUtils.isEmpty(name)) {
                mView.showMessage("请输入姓名");
            } else if (!IDCardUtils.checkIDCard(idcard)) {
                mView.showMessage("请输入正确的身份证号");
            } else if (TextUtils.isEmpty(sex)) {
                mView.showMessage("请选择性别");
            } else if (TextUtils.isEmpty(relationId)) {
                mView.showMessage("请选择与本人关系");
            } else {
                Map<String, Object> map = new HashMap<>();
                // type is sent as the caller gives it, and nothing here checks its value.
                map.put("type", type);
                map.put("family_id", family_id);
                map.put("member_name", name);
                map.put("member_sex", sex);
                map.put("member_relation_id", relationId);
                map.put("member_id_card", idcard);
                map.put("member_mobile", mobile);
                map.put("member_address", address);
                ServiceFactory.createService(FactoryInters.class)
                        .addFamily(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    mView.addFamilySuccess();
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
         * Switches the logged-in account to the family member with this ID card; the view gets
         * the new user.
         */
        public void changeFamilyMember(String family_id, String idcard) {
            // The reply is a full UserBean for the member. This presenter only passes it on and
            // does not store it in App.
            ServiceFactory.createService(FactoryInters.class)
                    .changeFamilyInfo(family_id, idcard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserBean>(mView) {
                        @Override
                        public void onNext(UserBean user) {
                            if (mView != null) {
                                mView.changeFamilyMemberSuccess(user);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Reads one side of the ID card (0 front, 1 back) with the Youtu OCR service.
         */
        public void uploadIdCard(File file, int side) {
            // This is the same OCR call as AuthenticationPresenter.uploadIdCard, but the view gets
            // the File itself rather than a decoded bitmap.
            AbsoluteApi.ocrIdCard(file, side)
                    .subscribe(new RxSubscriber<YoutuCardBean>(mView) {
                        @Override
                        public void onNext(YoutuCardBean bean) {
                            if (mView != null) {
                                mView.setCardInfo(side, file, bean);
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
     * 家庭地址
     */
    class AddressPresenter extends BasePresenter<MyContract.AddressView> {

        public void getAddressList() {
            // Takes no parameters, and the bean goes to the view's getAddressList unchecked.
            ServiceFactory.createService(FactoryInters.class)
                    .selectMyAddress()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AddressBean>(mView) {
                        @Override
                        public void onNext(AddressBean bean) {
                            if (mView != null) {
                                mView.getAddressList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Adds (empty rowid) or edits an address. The view gets "add" or "edit". The checks run
         * in order and only the first failure is shown.
         */
        public void saveAddress(int isDefault, String rowid, String name, String tel, String area, String address) {
            // With name "A", tel "123" and area and address empty, only the mobile-number prompt
            // shows, because InputUtils.isMobileNum fails before area is checked.
            if (TextUtils.isEmpty(name)) {
                mView.showMessage("请输入联系人");
            } else if (!InputUtils.isMobileNum(tel)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(area)) {
                mView.showMessage("请选择所在地区");
            } else if (TextUtils.isEmpty(address)) {
                mView.showMessage("请输入详细地址");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("isdefault", isDefault);
                // A null rowid becomes an empty string so the key is present either way. isdefault
                // is sent as the int given.
                map.put("rowid", rowid == null ? "" : rowid);
                map.put("name", name);
                map.put("tel", tel);
                map.put("area", area);
                map.put("address", address);
                ServiceFactory.createService(FactoryInters.class)
                        .modifyMyAddress(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // The reported mode comes from rowid as passed in, not from
                                    // the reply: null or empty gives "add", and anything else
                                    // gives "edit".
                                    mView.handleSuccess(TextUtils.isEmpty(rowid) ? "add" : "edit");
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
         * rowid is sent unchecked. Success reports "delete" through the same handleSuccess used by
         * saveAddress, so the view tells the three outcomes apart by that string.
         */
        public void delAddress(String rowid) {
            ServiceFactory.createService(FactoryInters.class)
                    .delMyAddress(rowid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess("delete");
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
     * 我的签约
     */
    class MySignPresenter extends BasePresenter<MyContract.MySignView> {

        public void getSignInfo() {
            // Takes no parameters, and the signing info goes to getSignData as returned.
            ServiceFactory.createService(FactoryInters.class)
                    .mySignInfo()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MySignBean>(mView) {
                        @Override
                        public void onNext(MySignBean bean) {
                            if (mView != null) {
                                mView.getSignData(bean);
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
     * 签约服务包
     */
    class AgreementServicePackagesPresenter extends BasePresenter<MyContract.AgreementServicePackagesView> {

        /**
         * sign_no is forwarded as given, and the package bean reaches setServicePackages
         * unchecked.
         */
        public void getPersonSignNoPackage(String sign_no) {
            ServiceFactory.createService(FactoryInters.class)
                    .getPersonSignNoPackage(sign_no)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrgAllPackageBean>(mView) {
                        @Override
                        public void onNext(OrgAllPackageBean bean) {
                            if (mView != null) {
                                mView.setServicePackages(bean);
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
     * 我的订单
     */
    class MyOrderPresenter extends BasePresenter<MyContract.MyOrderView> {

        /**
         * Ten orders a page. state is the filter (0 all, 1 unpaid, 2 paid, 3 finished,
         * 4 cancelled), orderType 0 means every type.
         */
        public void getOrderList(int page, int state, int orderType) {
            // Page size is fixed at 10. With page 2, state 1 and orderType 0, the map holds
            // pageindex 2, pagesize 10, state 1 and order_type 0.
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", 10);
            map.put("state", state);
            map.put("order_type", orderType);
            ServiceFactory.createService(FactoryInters.class)
                    .getOrderList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderListBean>(mView) {
                        @Override
                        public void onNext(OrderListBean bean) {
                            if (mView != null) {
                                mView.setOrderList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Only the order id is known here, so the order number goes out empty.
         */
        public void getOrderDetails(String id) {
            // The details bean is passed to setOrderDetails as returned.
            ServiceFactory.createService(FactoryInters.class)
                    .getOrderInfoById(id, "")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderDetails1Bean>(mView) {
                        @Override
                        public void onNext(OrderDetails1Bean bean) {
                            if (mView != null) {
                                mView.setOrderDetails(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * As in getOrderDetails, the order is named by id alone with an empty second value.
         * cancelSuccess carries no data, so any refresh of the row is left to the view.
         */
        public void cancelOrder(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .cancelOrderById(id, "")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.cancelSuccess();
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
     * 投诉列表
     */
    class ComplaintsPresenter extends BasePresenter<MyContract.ComplaintsView> {

        /**
         * page is forwarded with a fixed size of 10, and the whole bean goes to setComplaintsData.
         */
        public void selectComplaint(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .selectComplaint(page, 10)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ComplaintBean>(mView) {
                        @Override
                        public void onNext(ComplaintBean bean) {
                            if (mView != null) {
                                mView.setComplaintsData(bean);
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
     * 投诉
     */
    class AddComplaintsPresenter extends BasePresenter<MyContract.AddComplaintsView> {

        /**
         * Uploads the attached images (type 15); the view gets the image guid.
         */
        public void uploadImage(List<File> files, int type) {
            // type is passed through rather than fixed, and the returned string goes to the view
            // unchanged.
            AbsoluteApi.uploadImage(files, type)
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String images) {
                            if (mView != null) {
                                mView.uploadImageSuccess(images);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The keys follow ComplaintBean.ItemsBean.
         */
        public void complaint(String personal_id, String name, String doctorName, String doctorId, String content,
                              String files, String orgId, String teamId) {
            // No field is checked before sending, so empty content or a null files string still
            // goes out.
            Map<String, Object> map = new HashMap<>();
            map.put("personal_id", personal_id);
            map.put("name", name);
            // The doctor's name and id are stored as the respondent of the complaint, and orgId
            // goes out as complaint_org.
            map.put("respondent_name", doctorName);
            map.put("respondent_id", doctorId);
            map.put("complaints", content);
            map.put("complaint_attachment", files);
            map.put("complaint_org", orgId);
            map.put("team_id", teamId);
            ServiceFactory.createService(FactoryInters.class)
                    .complaint(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.complaintSuccess();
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
     * 我的评价
     */
    class MyCommentPresenter extends BasePresenter<MyContract.MyComment> {

        /**
         * Loads one page (ten) of the user's evaluations.
         */
        public void getOrderDetails(int page) {
            // page is an int, but the size is sent as the string "10", unlike the int page sizes
            // in the other list calls here.
            ServiceFactory.createService(FactoryInters.class)
                    .getComment(page, "10")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommentBean>(mView) {
                        @Override
                        public void onNext(CommentBean bean) {
                            if (mView != null) {
                                mView.setCommentist(bean);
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
     * 我的预约
     */
    class MyReservationPresenter extends BasePresenter<MyContract.MyReservation> {

        /**
         * Ten reservations a page, of every type (0).
         */
        public void getList(int page) {
            // page is forwarded as given, with a fixed size of 10.
            ServiceFactory.createService(FactoryInters.class)
                    .getReservationItems(0, page, 10)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationBean>(mView) {
                        @Override
                        public void onNext(ReservationBean bean) {
                            if (mView != null) {
                                mView.getReservationItems(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getDetails(String id, String type) {
            ServiceFactory.createService(FactoryInters.class)
                    .getReservationItem(id, type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationDetailsBean>(mView) {
                        @Override
                        public void onNext(ReservationDetailsBean bean) {
                            if (mView != null) {
                                // getItem() is taken from the bean here, so only the inner item,
                                // not the wrapper, reaches the view.
                                mView.getReservationDetails(bean.getItem());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Cancels with no remark; the view gets "cancel".
         */
        public void cancel(String id, String type) {
            ServiceFactory.createService(FactoryInters.class)
                    .cancelReservation(id, type, "")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                // "cancel" and "remove" share handleSuccess, so the view branches
                                // on the string to update its list.
                                mView.handleSuccess("cancel");
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Deletes the record; the view gets "remove".
         */
        public void remove(String id, String type) {
            // This uses the same id and type pair as cancel; the two calls differ only in endpoint
            // and the string reported back.
            ServiceFactory.createService(FactoryInters.class)
                    .deleteReservation(id, type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess("remove");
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
     * 我的名片
     */
    class MyBusinessPresenter extends BasePresenter<MyContract.MyBusinessView> {

        /**
         * Card type "1" is the resident's own card.
         */
        public void getBusiness() {
            ServiceFactory.createService(FactoryInters.class)
                    .myCard("1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BusinessCardBean>(mView) {
                        @Override
                        public void onNext(BusinessCardBean bean) {
                            if (mView != null) {
                                // The card bean is passed to setBusiness unchecked.
                                mView.setBusiness(bean);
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
     * 行政区划
     */
    class DicisionsPresenter extends BasePresenter<MyContract.DicisionsView> {

        /**
         * Loads the divisions under the given parent code ("" = provinces).
         */
        public void getDicisions(String coding) {
            // coding is forwarded as given. Only the reply's coding list, not the whole bean, goes
            // to the view.
            ServiceFactory.createService(FactoryInters.class)
                    .getDivisions(coding)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DicionsBean>(mView) {
                        @Override
                        public void onNext(DicionsBean bean) {
                            if (mView != null) {
                                mView.setDicisionsList(bean.getCoding());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * adcode and level are forwarded as given, and only the item list of the reply reaches
         * setAdInfosByAdcode.
         */
        public void getAdInfosByAdcode(String adcode, String level) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAdInfosByAdcode(adcode, level)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdInfosByAdcodeBean>(mView) {
                        @Override
                        public void onNext(AdInfosByAdcodeBean bean) {
                            if (mView != null) {
                                mView.setAdInfosByAdcode(bean.getItems());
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
     * 意见反馈
     */
    class FeedbackPresenter extends BasePresenter<MyContract.Feedback> {

        /**
         * Feedback type "1" is the residents' app.
         */
        public void feedBack(String phone, String content) {
            // Only content is required. phone may be empty or null and is sent as given.
            if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入反馈内容");
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .feedback("1", phone, content)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // submitSuccess carries no data, so what follows a successful
                                    // submit is left to the view.
                                    mView.submitSuccess();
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
