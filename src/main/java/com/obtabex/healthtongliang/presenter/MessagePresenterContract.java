/*
 * Presenters for the message screens: the message home, the message list and its details, service
 * evaluation, prescription requests and contract renewal. Each class is bound to one view type
 * through BasePresenter. Each call follows one path: build a service from FactoryInters with
 * ServiceFactory, compose DefaultTransformer, subscribe a subscriber, and pass the reply to a
 * single view method. Every onNext reads mView again and delivers nothing when it is null, and
 * errors in the RxSubscriber calls go to RxSubscriber's own handler. Calls that need the user's
 * empi or family id read them from App.getInstance().getUser_2() at call time, so a user must be
 * set first.
 */
package com.obtabex.healthtongliang.presenter;

import android.text.TextUtils;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.api.AbsoluteApi;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.ContinueSignBean;
import com.obtabex.healthtongliang.bean.EvaluationBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.bean.MessageHomeBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.bean.SystemMessageDetailsBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.iview.MessageContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 presenter
 */
public interface MessagePresenterContract {

    /**
     * 消息首页
     */
    class MessageHomePresenter extends BasePresenter<MessageContract.MessageHomeView> {

        /**
         * Loads the latest push of each kind (platform, doctor).
         */
        public void getData() {
            // The bean is passed to setData unchecked, so handling of an empty or partial reply is
            // left to the view.
            ServiceFactory.createService(FactoryInters.class)
                    .getReIndexPush()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageHomeBean>(mView) {
                        // mView is checked when the reply arrives, not when subscribing, because
                        // the field may be null by then and the call would otherwise throw.
                        @Override
                        public void onNext(MessageHomeBean bean) {
                            if (mView != null) {
                                mView.setData(bean);
                            }
                        }

                        // Overrides only to call the base handler, so failures here are handled
                        // the way RxSubscriber handles them for the other calls in these
                        // presenters.
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 消息列表、详情
     */
    class MessageListPresenter extends BasePresenter<MessageContract.MessageListView> {

        /**
         * Ten messages a page of one kind (1 platform, 2 doctor). An empty reply tells the view
         * there is no more.
         */
        public void getMessageList(int sendType, int page) {
            // Page size is fixed at 10 and page is sent as given, so the caller decides whether
            // paging starts at 0 or 1.
            Map<String, Object> map = new HashMap<>();
            map.put("sendtype", sendType);
            map.put("pageindex", page);
            map.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .getPushListByType(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageBean>(mView) {
                        @Override
                        public void onNext(MessageBean bean) {
                            if (mView != null) {
                                // A null bean ends paging, and setNoMoreMessage is called instead,
                                // so setMessageList never receives null. A bean whose item list is
                                // empty still goes to setMessageList.
                                if (bean == null) {
                                    mView.setNoMoreMessage();
                                } else {
                                    mView.setMessageList(bean);
                                }
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Loads one message's details by id and hands the bean to the view as returned.
         */
        public void getMessageDetails(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getPushListById(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SystemMessageDetailsBean>(mView) {
                        @Override
                        public void onNext(SystemMessageDetailsBean bean) {
                            if (mView != null) {
                                mView.setMessageDetails(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Marks one message read. Nothing is shown for it, so it does not use the view.
         */
        public void read(String id, int sendtype, int state) {
            // sendtype and state are forwarded as the caller holds them. EvaluationPresenter.read
            // sends the same three values taken from one MessageBean.ItemsBean.
            ServiceFactory.createService(FactoryInters.class)
                    .readNotification(id, sendtype, state)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<Object>() {
                        // The response body is ignored; the call matters only for its effect on
                        // the server.
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }

        /**
         * message must be non-null, since its id is read before the request is built.
         */
        public void delete(MessageBean.ItemsBean message) {
            ServiceFactory.createService(FactoryInters.class)
                    .deleteMessage(message.getId())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                // The object handed back is the one passed in, not anything from
                                // the reply, so the view can match it by reference against its
                                // list.
                                mView.deleteMessageSuccess(message);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Marks all messages of one push type read for the user (receiver_id is the user's empi).
         */
        public void updateMessageStatus(int pushType) {
            // The receiver is the empi of the user current at call time. If the account changes
            // afterwards, a request already sent still targets the earlier user.
            ServiceFactory.createService(FactoryInters.class)
                    .updateMessageStatus(App.getInstance().getUser_2().getEmpi(), pushType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                // Only a success signal is passed; any change of read state in the
                                // list is up to the view.
                                mView.updateMessageStatusSuccess();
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
     * 评价
     */
    class EvaluationPresenter extends BasePresenter<MessageContract.EvaluationView> {

        /**
         * commentid selects the evaluation record, and the bean goes to setEvaluationData as
         * returned.
         */
        public void getEvaluationData(String commentid) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAddMyCommentInfo(commentid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EvaluationBean>(mView) {
                        @Override
                        public void onNext(EvaluationBean bean) {
                            if (mView != null) {
                                mView.setEvaluationData(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Saves the evaluation of comment commentid: star count, text and the chosen label ids
         * ("3,7,").
         */
        public void addEvaluation(String id, String commentid, String content, int star, String labelIds) {
            // A star of 0 or less stops the submit with a prompt and sends nothing. Any positive
            // star goes out as given, with no upper bound checked here.
            if (star <= 0) {
                mView.showMessage("请为本次服务评分");
            } else {
                Map<String, Object> map = new HashMap<>();
                // A null id becomes an empty string, so the key is always present. content and
                // labelIds are put in the map unchanged, even when null.
                map.put("id", id == null ? "" : id);
                map.put("commentid", commentid);
                map.put("content", content);
                map.put("star", star);
                map.put("labelids", labelIds);
                ServiceFactory.createService(FactoryInters.class)
                        .addCommentInfo(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    // Success carries no data; nothing from the saved evaluation
                                    // is echoed back.
                                    mView.evaluationSuccess();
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
         * Marks the message that opened the evaluation read.
         */
        public void read(MessageBean.ItemsBean message) {
            // message must be non-null. Its own id, sendtype and state are sent, so this matches
            // MessageListPresenter.read for the same item.
            ServiceFactory.createService(FactoryInters.class)
                    .readNotification(message.getId(), message.getSendtype(), message.getState())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }
    }

    /**
     * 申请处方
     */
    class PrescriptionPresenter extends BasePresenter<MessageContract.PrescriptionView> {

        /**
         * Loads the user's family and hands the view the user's own row (the first row when the
         * user is not listed, null when the family is empty).
         */
        public void getDefaultFamily() {
            // The user is read once, before the request, and captured by onNext, so the row match
            // uses the user as it was when the call started.
            UserBean user = App.getInstance().getUser_2();
            ServiceFactory.createService(FactoryInters.class)
                    .getFamilyList(user.getFamily_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean bean) {
                            if (mView != null) {
                                FamilyBean.RowDataBean member = null;
                                // A null bean or null row list leaves member null, and
                                // setFamilyInfo(null) is still called so the view is answered
                                // either way.
                                if (bean != null && bean.getRow_data() != null) {
                                    for (FamilyBean.RowDataBean row : bean.getRow_data()) {
                                        // The first row is kept as a fallback, and any row whose
                                        // member_empi equals the user's empi replaces it. With
                                        // rows [A, B(user), C], member becomes A, then B, and
                                        // stays B. If several rows match, the last match wins.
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

        /**
         * Uploads the prescription photos (type 10); the view gets the image guid.
         */
        public void uploadImage(List<File> files, int type) {
            // files must not be null, since size() is read first. An empty list stops with a
            // prompt and uploads nothing.
            if (files.size() <= 0) {
                mView.showMessage("请添加处方图片");
            } else {
                // The AbsoluteApi observable is subscribed directly, without DefaultTransformer,
                // unlike the FactoryInters calls in this file.
                AbsoluteApi.uploadImage(files, type)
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
        }

        /**
         * Both values go out unchecked, so an empty member_empi or guid is not caught here.
         */
        public void addPrescription(String member_empi, String img_guid) {
            ServiceFactory.createService(FactoryInters.class)
                    .applyPrescription(member_empi, img_guid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.addPrescriptionSuccess();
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
     * 续签
     */
    class ContinueSignPresenter extends BasePresenter<MessageContract.ContinueSignView> {

        /**
         * Loads the user's current doctor and packages for renewal.
         */
        public void getData() {
            // The request carries only the current user's empi; the doctor and package data come
            // back in the bean.
            Map<String, Object> map = new HashMap<>();
            map.put("empi", App.getInstance().getUser_2().getEmpi());
            ServiceFactory.createService(FactoryInters.class)
                    .residentsRenewal(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ContinueSignBean>(mView) {
                        @Override
                        public void onNext(ContinueSignBean bean) {
                            if (mView != null) {
                                mView.setData(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Buys the chosen packages (a JSON array) from the chosen doctor, with the same keys as
         * SelectServicePackagePresenter.buyPackage.
         */
        public void buyPackage(String packages, String team_id, String org_name, String org_id, String doctor_id, String doctor_name) {
            // Person name and family id come from the current user, and the rest is the caller's
            // choice of doctor, team and organisation. packages is sent as one string under
            // purchase_item.
            UserBean user = App.getInstance().getUser_2();
            Map<String, Object> map = new HashMap<>();
            map.put("person_name", user.getUser_name());
            map.put("team_id", team_id);
            map.put("Family_id", user.getFamily_id());
            map.put("org_name", org_name);
            map.put("org_id", org_id);
            map.put("doctor_id", doctor_id);
            map.put("doctor_name", doctor_name);
            map.put("purchase_item", packages);
            ServiceFactory.createService(FactoryInters.class)
                    .buyServicePack(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                        @Override
                        public void onNext(ServicePackagePayBean bean) {
                            if (mView != null) {
                                // The pay bean from the purchase is passed on; no payment is
                                // started in this presenter.
                                mView.buyServicePackage(bean);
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
