package com.obtabex.healthtongliang;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.loper7.base.utils.AppContext;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.Logger;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.interceptor.ParamsInterceptor;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.MessageHomeBean;
import com.obtabex.healthtongliang.bean.MyInfoBean;
import com.obtabex.healthtongliang.bean.PersonalizationFunctionBean;
import com.obtabex.healthtongliang.bean.SitePersonalizationBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.request.BaseRequestBean;
import com.obtabex.healthtongliang.nim.DemoCache;
import com.obtabex.healthtongliang.nim.NimSDKOptionConfig;
import com.obtabex.healthtongliang.nim.preference.Preferences;
import com.obtabex.healthtongliang.nim.preference.UserPreferences;
import com.obtabex.healthtongliang.nim.session.NimDemoLocationProvider;
import com.obtabex.healthtongliang.nim.session.SessionHelper;
import com.obtabex.healthtongliang.nim.session.extension.CustomAttachParser;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.utils.DeviceIdUtils;

import org.xutils.x;

/**
 * Application singleton holding the logged-in user, the last known location and the
 * personalization flags. Other code reaches it through getInstance().
 */
public class App extends AppContext {
    public UserBean user = null;
    public AMapLocation location = null;
    private static App app = null;
    private int unreadPushNum;
    private int unreadIMNum;
    //个性化功能
    public PersonalizationFunctionBean function;

    /**
     * The WeChat and QQ platform keys are registered when the object is constructed, before init()
     * obtains the share API.
     */
    public App() {
        PlatformConfig.setWeixin(Constants.WX_APPID, Constants.WX_APPSECRET);

        // QQ和QQ空间appid，appKey
        PlatformConfig.setQQZone(Constants.QQ_APPID, Constants.QQ_APPKEY);
    }

    /**
     * Returns null until init() has assigned the instance.
     */
    public static App getInstance() {
        return app;
    }

    /**
     * MultiDex.install has to run here, before any class from a secondary dex file is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    protected void init() {
        super.init();
        // This is assigned first so getInstance() already returns this instance for everything set
        // up below.
        app = this;
        // Starts at latitude 0 and longitude 0 so that readers of location never see null before a
        // real fix is stored.
        location = new AMapLocation("");
        location.setLatitude(0.0);// 设置纬度
        location.setLongitude(0.0);// 设置经度

        // 初始化xUtils
        x.Ext.init(this);
        x.Ext.setDebug(false);

        //关闭JPush调试日志
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        //初始化自定义登录分享平台
        UMShareAPI.get(this);

        //初始化条形码扫码
        ZXingLibrary.initDisplayOpinion(this);

        //初始化云信
        initNIM();
        // Restores what setLogin and setFunction saved. Both values stay null when nothing was
        // saved or after loginOut.
        user = (UserBean) SharedPreferencesUtils.readObject(getApplicationContext(), "user");
        function = (PersonalizationFunctionBean) SharedPreferencesUtils.readObject(getApplicationContext(), "function");
        // Token parameters are attached to requests only when a saved token exists. The third
        // argument is always "1".
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            ParamsInterceptor.addTokenParam(user.getToken(), user.getEmpi(), "1", DeviceIdUtils.getUniquePsuedoID(), user.getPhone(), user.getRegister_site());
        }

        if (user != null) {
            Logger.i("empi=" + user.getEmpi() + "&doctor_id=" + user.getFamily_doctor_id());
        }
    }

    /**
     * Logged in means there is a user whose token is non-empty.
     */
    public boolean isLogin() {
        if (user == null) {
            return false;
        }
        return !TextUtils.isEmpty(user.getToken());
    }

    /**
     * 是否验证
     *
     * @return
     */
    public int isVerified() {
        // Returns 0 (Verified.UNVERIFIED) when there is no user or no token. Otherwise it returns
        // the user's verified string parsed to an int, which matches Constants.Verified.
        if (user == null) {
            return 0;
        }
        if (!TextUtils.isEmpty(user.getToken())) {
            //认证用户
            return Integer.parseInt(user.getVerified());
        } else {
            return 0;
        }
    }

    /**
     * 是否签约
     *
     * @return
     */
    public int isSign() {
        // Returns 0 (Sign_Status.UNSIGN) when there is no user or no token. Otherwise the parsed
        // value can be any Sign_Status code, including -1 for expired.
        if (user == null) {
            return 0;
        }
        if (!TextUtils.isEmpty(user.getToken())) {
            //签约用户
            return Integer.parseInt(user.getSign_status());
        } else {
            return 0;
        }
    }


    /**
     * Clears the user and function both in memory and in storage. It also resets every token
     * parameter to an empty string, so later requests carry no token.
     */
    public void loginOut() {
        user = null;
        function = null;
        SharedPreferencesUtils.saveObject(AppContext.getAppContext(), "function", null);
        SharedPreferencesUtils.saveObject(AppContext.getAppContext(), "user", null);
        ParamsInterceptor.addTokenParam("", "", "", "", "", "");
    }

    /**
     * Persists the user and refreshes the request token parameters when the user has a token. The
     * phone number is also stored separately under "phone".
     */
    public void setLogin(UserBean user) {
        this.user = user;
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            ParamsInterceptor.addTokenParam(user.getToken(), user.getEmpi(), "1", DeviceIdUtils.getUniquePsuedoID(), user.getPhone(), user.getRegister_site());
        }

        SharedPreferencesUtils.saveObject(getApplicationContext(), "user", user);
        SharedPreferencesUtils.setParam("phone", user.getPhone());
    }

    public void setFunction(PersonalizationFunctionBean function) {
        this.function = function;
        SharedPreferencesUtils.saveObject(getApplicationContext(), "function", this.function);
    }

    public void updateUserInfoByAPI() {
        // Sends the ID card number, or an empty string when nobody is logged in. A result is
        // copied into user through autoUserInfo.
        ServiceFactory.createService(FactoryInters.class).personalInformation(getInstance().getUser_2() == null ? "" : getInstance().getUser_2().getIcard())
                .compose(new DefaultTransformer<MyInfoBean>())
                .subscribe(new CommonSubscriber<MyInfoBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MyInfoBean infoBean) {
                        autoUserInfo(infoBean);

                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }
                });

    }

    /**
     * Rebuilds the feature flags from a new bean. A null response or a total of 0 leaves the
     * previous function unchanged.
     */
    public void updateFunctionInfoByAPI(String siteid) {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setSiteid(siteid);
        ServiceFactory.createService(FactoryInters.class).getSitePersonalization(requestBean)
                .compose(new DefaultTransformer<SitePersonalizationBean>())
                .subscribe(new CommonSubscriber<SitePersonalizationBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SitePersonalizationBean functionBean) {
                        if (functionBean != null && functionBean.getTotal() > 0) {
                            //解析存储
                            PersonalizationFunctionBean function = new PersonalizationFunctionBean();
                            boolean canAppointment = false;
                            boolean canAppointmentVisit = false;
                            for (SitePersonalizationBean.RowsBean rowsBean : functionBean.getRows()) {
                                // A row with code 61 enables appointments. Inside it, a child with
                                // code 62 enables home-visit examinations.
                                if (rowsBean.getId() == Constants.Function_Code.APPOINTMENT) {//预约服务
                                    function.setCanAppointment(canAppointment = true);
                                    for (SitePersonalizationBean.RowsBean.ChildrenBean childrenBean : rowsBean.getChildren()) {
                                        if (childrenBean.getId() == Constants.Function_Code.APPOINTMENTVISIT) {//上门体检
                                            function.setCanAppointmentVisit(canAppointmentVisit = true);
                                        } else {
                                            function.setCanAppointmentVisit(canAppointmentVisit);
                                        }
                                    }
                                } else {
                                    function.setCanAppointment(canAppointment);
                                }
                            }
                            // Saved through setFunction so that the next start restores it in
                            // init().
                            setFunction(function);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }
                });
    }

    /**
     * Goes through setLogin so that the new account is persisted and not only held in memory.
     */
    public void setDoctorImAccount(String doctor_im_account) {
        user.setDoctor_im_account(doctor_im_account);
        setLogin(user);
    }

    /**
     * Overwrites the cached profile fields with the server's values. The token is left unchanged,
     * so setLogin re-applies the same token.
     */
    public void autoUserInfo(MyInfoBean infoBean) {
        user.setVerified(infoBean.getVerified());
        user.setSign_status(infoBean.getSign_status());
        user.setUser_name(infoBean.getUser_name());
        user.setIm_Avatar(infoBean.getAvatar());//IM用
        user.setFamily_doctor_id(infoBean.getFamily_doctor_id());
        user.setDoctor_org_id(infoBean.getDoctor_org_id());
        user.setDoctor_team_id(infoBean.getDoctor_team_id());
        user.setRegister_site(infoBean.getRegister_site());
        user.setFamily_id(infoBean.getFamily_id());
        user.setDoctor_im_account(infoBean.getDoctor_im_account());
        // The phone number is replaced only by a non-empty tel, so a known number is never
        // cleared.
        if (!TextUtils.isEmpty(infoBean.getTel())) {
            user.setPhone(infoBean.getTel());
        }
        user.setEmpi(infoBean.getEmpi());
        user.setIcard(infoBean.getIcard());
        user.setSocial_relationship(infoBean.getSocial_relationship());
        setLogin(user);
    }

    public UserBean getUser_2() {
        return user;
    }


    /**
     * 获取个性化信息
     */
    public PersonalizationFunctionBean getFunction() {
        if (function == null) {
            return new PersonalizationFunctionBean();
        }
        return function;
    }


    /**
     * 网易云sdk 初始化
     */
    private void initNIM() {
        DemoCache.setContext(this);
        // NIMClient.init runs in every process, and the rest only in the main process. Saved login
        // info lets the SDK log in on start; it is null when no account is saved.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        if (NIMUtil.isMainProcess(this)) {
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // 初始化UIkit模块
            initUIKit();
            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            initAVChatKit();

            // init pinyin
            PinYin.init(this);
            PinYin.validate();
        }

    }

    private void initUIKit() {
        // 初始化
        NimUIKit.init(this);
        // 设置地理位置提供者。如果需要发送地理位置消息，必须提供。
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
        // 会话窗口的定制选项创建。
        SessionHelper.init();
    }

    /**
     * Both the account and the token must be non-empty. The cache gets the lowercase account,
     * while LoginInfo keeps the original case.
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initAVChatKit() {
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
            }
        };
        // Call notifications open MainActivity.
        avChatOptions.entranceActivity = MainActivity.class;
        avChatOptions.notificationIconRes = R.mipmap.ic_launcher;
        AVChatKit.init(avChatOptions);

        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
    }

    //获取未读消息
    public void getUnreadNumByAPI() {
        // The IM count is taken from the client's local total.
        setUnreadIMNum(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        ServiceFactory.createService(FactoryInters.class).getReIndexPush()
                .compose(new DefaultTransformer<MessageHomeBean>())
                .subscribe(new CommonSubscriber<MessageHomeBean>() {
                               @Override
                               public void onNext(final MessageHomeBean data) {
                                   // The push count restarts at 0 with each reply, so replies to
                                   // overlapping calls don't add up.
                                   unreadPushNum = 0;
                                   if (data != null && data.getItems() != null) {
                                       for (MessageHomeBean.ItemsBean item : data.getItems()) {
                                           // Send types 1 and 2 both add to the push count, and
                                           // other types are ignored.
                                           if (item.getSendtype() == 1) {//未读信息
                                               unreadPushNum = unreadPushNum + item.getNums();
                                           } else if (item.getSendtype() == 2) {//未读信息
                                               unreadPushNum = unreadPushNum + item.getNums();
                                           }
                                       }
                                   }
                                   setUnreadPushNum(unreadPushNum);
                                   // The badge shows push and IM unread counts added together.
                                   MainActivity.updateUnReadNum(unreadPushNum + unreadIMNum);
                               }
                           }
                );

    }

    public int getUnreadPushNum() {
        return unreadPushNum;
    }

    public void setUnreadPushNum(int unreadPushNum) {
        this.unreadPushNum = unreadPushNum;
    }

    public int getUnreadIMNum() {
        return unreadIMNum;
    }

    public void setUnreadIMNum(int unreadIMNum) {
        this.unreadIMNum = unreadIMNum;
    }


}
