package com.obtabex.healthtongliang.api;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.healthtongliang.bean.AdInfosByAdcodeBean;
import com.obtabex.healthtongliang.bean.AddressBean;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.BluetoothDeviceBean;
import com.obtabex.healthtongliang.bean.BusinessCardBean;
import com.obtabex.healthtongliang.bean.ChatBean;
import com.obtabex.healthtongliang.bean.CommentBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsBean;
import com.obtabex.healthtongliang.bean.CommunityDynamicsDetailsBean;
import com.obtabex.healthtongliang.bean.CommunityHospitalBean;
import com.obtabex.healthtongliang.bean.ComplaintBean;
import com.obtabex.healthtongliang.bean.ContinueSignBean;
import com.obtabex.healthtongliang.bean.DicionsBean;
import com.obtabex.healthtongliang.bean.DoctorAssessmentInforBean;
import com.obtabex.healthtongliang.bean.DoctorBean;
import com.obtabex.healthtongliang.bean.DoctorWorkPlanBean;
import com.obtabex.healthtongliang.bean.EvaluationBean;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.HealthHomeData;
import com.obtabex.healthtongliang.bean.HealthMonitoringBloodPressureBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringStandardBean;
import com.obtabex.healthtongliang.bean.HealthViewBean;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.LocationPackageBean;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.bean.MessageHomeBean;
import com.obtabex.healthtongliang.bean.MissionDetailsBean;
import com.obtabex.healthtongliang.bean.MyInfoBean;
import com.obtabex.healthtongliang.bean.MySignBean;
import com.obtabex.healthtongliang.bean.NearCommunityBean;
import com.obtabex.healthtongliang.bean.NearDoctorBean;
import com.obtabex.healthtongliang.bean.OrderDetails1Bean;
import com.obtabex.healthtongliang.bean.OrderDetailsBean;
import com.obtabex.healthtongliang.bean.OrderListBean;
import com.obtabex.healthtongliang.bean.OrderPayBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.bean.PaymentOrderBean;
import com.obtabex.healthtongliang.bean.PrescriptionBean;
import com.obtabex.healthtongliang.bean.PrescriptionDetailsBean;
import com.obtabex.healthtongliang.bean.PublicFamilyBean;
import com.obtabex.healthtongliang.bean.ReportDetailsBean;
import com.obtabex.healthtongliang.bean.ReportListBean;
import com.obtabex.healthtongliang.bean.ReservationBean;
import com.obtabex.healthtongliang.bean.ReservationDetailsBean;
import com.obtabex.healthtongliang.bean.ReservationOrgMembersBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.bean.RisideHealthScheduleBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.bean.ShareBean;
import com.obtabex.healthtongliang.bean.SignDoctorListBean;
import com.obtabex.healthtongliang.bean.SignSureBean;
import com.obtabex.healthtongliang.bean.SiteBean;
import com.obtabex.healthtongliang.bean.SitePersonalizationBean;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;
import com.obtabex.healthtongliang.bean.SystemMessageDetailsBean;
import com.obtabex.healthtongliang.bean.TeamIntroductionBean;
import com.obtabex.healthtongliang.bean.TreatmentReservationBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.UserIndidataBean;
import com.obtabex.healthtongliang.bean.UserMetricsListBean;
import com.obtabex.healthtongliang.bean.request.AuthenticationRequestBean;
import com.obtabex.healthtongliang.bean.request.BaseRequestBean;
import com.obtabex.healthtongliang.bean.request.OrderAppPayStartRequestBean;
import com.obtabex.healthtongliang.bean.request.PersonalInformationRequestBean;
import com.obtabex.healthtongliang.bean.request.SignNowRequestBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 工厂接口
 */
public interface FactoryInters {

    String appVersion = ServiceFactory.host() + "api/V1/PublicAPI/GetAppVersion";
    //健康看板
    String healthViewer = ServiceFactory.host() + "Views/EHR/EHR_Home.html";
    //帮助文档
    String helpIndex = ServiceFactory.host() + "ResidentApp/HelpMessage/Index";
    String registerAgreement = ServiceFactory.host() + "ResidentApp/AppAgreement/index";
    String authAgreement = ServiceFactory.host() + "ResidentApp/AppAgreement/RealAuthentication";
    String loginCheckUserSms = ServiceFactory.host() + "api/V1/ResidentApp/LoginCheckUserSms";
    //更新体征指标
    String residentsIndicators = ServiceFactory.host() + "api/V1/ResidentApp/ResidentsIndicators";
    //签约问卷
    String signSurvey = ServiceFactory.host() + "ResidentApp/Health/SignQuestionnaire?siteid=2017";
    //点赞与评论回复
    String doctorDynamics = ServiceFactory.host() + "ResidentApp/DoctorDynamics/index";
    //健康任务
    String taskItems = ServiceFactory.host() + "ResidentApp/Health/TaskItems";
    /**
     * 上传图片
     */
    String uploadImage = ServiceFactory.host() + "api/V1/PublicAPI/UploadBase64File";
    /**
     * 身份证识别链接
     */
    String youTu_OCR_card = ServiceFactory.host() + "youtu/ocrapi/idcardocr";

    /**
     * 从健康服务包跳转健康管家
     * @param body 患者身份证
     * @return
     */
    @POST("ResidentApp/ChangeServerSite")
    Observable<HttpResult<Object>> changeServerSite(@Body BaseRequestBean body);

    /**
     * 租户风格配置
     * @param body 站点id
     */
    @POST("PublicAPI/GetSitePersonalization")
    Observable<HttpResult<SitePersonalizationBean>> getSitePersonalization(@Body BaseRequestBean body);

    /**
     * 用户签约
     *
     * @param map 签约参数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/UserSign")
    @FormUrlEncoded
    Observable<HttpResult<Object>> userSign(@FieldMap Map<String, Object> map);

    /**
     * 登录
     *
     * @param name      用户名
     * @param password  密码
     * @param loginType 登录类型
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/Login")
    @FormUrlEncoded
    Observable<HttpResult<UserBean>> login(@Field("account") String name, @Field("pwd") String password, @Field("loginType") String loginType);

    /**
     * 退出登录
     *
     * @param userid       用户id
     * @param loginouttype 退出类型
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/LoginOutApp")
    @FormUrlEncoded
    Observable<HttpResult<Object>> loginOutApp(@Field("userid") String userid, @Field("loginouttype") String loginouttype);

    /**
     * 读取通知
     *
     * @param id id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ReadNotification")
    @FormUrlEncoded
    Observable<HttpResult<Object>> readNotification(@Field("id") String id, @Field("sendtype") int sendtype, @Field("state") int state);

    /**
     * 删除通知
     *
     * @param id id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/DeleteNotification")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deleteMessage(@Field("id") String id);

    /**
     * 签约
     *
     * @param request 签约请求
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/SignNow")
    Observable<HttpResult<SignSureBean>> signNow(@Body SignNowRequestBean request);

    /**
     * 上传血压数据
     * @param request
     * @return
     */
    @POST("ResidentApp/ResidentsBloodPressure")
    @FormUrlEncoded
    Observable<HttpResult<Object>> residentsBloodPressure(@FieldMap Map<String, Object> request);

    /**
     * 居民续签
     * @param map 续签参数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ResidentsRenewal")
    @FormUrlEncoded
    Observable<HttpResult<ContinueSignBean>> residentsRenewal(@FieldMap Map<String, Object> map);

    /**
     * 获取验证码
     *
     * @param mobileNo 手机号
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/SendSMS")
    @FormUrlEncoded
    Observable<HttpResult<Object>> sendSMS(@Field("phone") String mobileNo);

    /**
     * 注册
     *
     * @param mobileNo         手机号
     * @param verCode          验证码
     * @param setPassword      设置密码
     * @param repeatedPassword 重复密码
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/Register")
    @FormUrlEncoded
    Observable<HttpResult<Object>> register(@Field("phone") String mobileNo, @Field("veri_code") String verCode, @Field("password") String setPassword, @Field("again_password") String repeatedPassword);

    /**
     * 忘记密码
     *
     * @param mobileNo         手机号
     * @param verCode          验证码
     * @param repeatedPassword 重复密码
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ForgetPassword")
    @FormUrlEncoded
    Observable<HttpResult<Object>> forgetPassword(@Field("phone") String mobileNo, @Field("veri_code") String verCode, @Field("new_password") String repeatedPassword);

    /**
     * 更新手机号
     *
     * @param mobileNo 手机号
     * @param verCode  验证码
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ModifyPhone")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updatePhone(@Field("phone") String mobileNo, @Field("veri_code") String verCode);

    /**
     * 校验用户短信验证码
     *
     * @param mobileNo 手机号
     * @param verCode  验证码
     * @param siteid   站点id
     * @param idcard   身份证号
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/VerifiedUserSms")
    @FormUrlEncoded
    Observable<HttpResult<Object>> verifyUserSms(@Field("phone") String mobileNo, @Field("veri_code") String verCode, @Field("siteid") String siteid, @Field("idcard") String idcard);

    /**
     * 首页
     *
     * @param map 请求参数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/HomeApi")
    @Headers("Connection:close")
    @FormUrlEncoded
    Observable<HttpResult<HomeDataBean>> home(@FieldMap Map<String, Object> map);

    /**
     * 我的 搜索服务机构信息
     *
     * @param org_id 机构id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/TeamDoctorInfo")
    @FormUrlEncoded
    Observable<HttpResult<CommunityHospitalBean>> teamDoctorInfo(@Field("org_id") String org_id);

    /**
     * 团队介绍
     *
     * @param org_id  机构id
     * @param team_id 团队id
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/TeamIntroduction")
    @FormUrlEncoded
    Observable<HttpResult<TeamIntroductionBean>> teamIntroduction(@Field("org_id") String org_id, @Field("team_id") String team_id);

    /**
     * 我的 (机构)获取服务机构的所有签约套餐信息
     *
     * @param org_id 医院id
     * @return {@link HttpResult}
     */
    @POST("ResidentApp/PersonOrgAllPackage")
    @FormUrlEncoded
    Observable<HttpResult<OrgAllPackageBean>> personOrgAllPackage(@Field("org_id") String org_id);

    /**
     * 获取个人信息
     *
     * @param idcard 身份证号
     * @return {@link HttpResult}
     */
    @POST("ResidentApp/PersonalInformation")
    @FormUrlEncoded
    Observable<HttpResult<MyInfoBean>> personalInformation(@Field("icard") String idcard);

    @POST("ResidentApp/PersonalInformation")
    Observable<HttpResult<MyInfoBean>> personalInformation(@Body PersonalInformationRequestBean body);
    /**
     * 我的 获取当前签约情况
     *
     * @return {@link HttpResult}
     */
    @POST("ResidentApp/MySignInfo")
    Observable<HttpResult<MySignBean>> mySignInfo();

    /**
     * 我的(机构与医生)医生团队详情(医生)
     *
     * @param org_id    机构id
     * @param doctor_id 医生id
     * @param issign    是否签约医生团队排班 0代表为现在排班，1代表为签约之后排班
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/GetDoctorTeamItems")
    @FormUrlEncoded
    Observable<HttpResult<DoctorBean>> getDoctorTeamItems(@Field("org_id") String org_id, @Field("doctor_id") String doctor_id, @Field("issign") String issign);

    /**
     * 医生信息
     *
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/DoctorInfo")
    @FormUrlEncoded
    Observable<HttpResult<DoctorBean>> doctorInfo(@Field("doctor_id") String doctor_id);

    /**
     * 我的：(个人)获取健康首页
     *
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/HealthHome")
    Observable<HttpResult<HealthHomeData>> healthHome();

    /**
     * 健康视图
     *
     * @param item_type  项目类型
     * @param begin_date 开始日期
     * @param end_date   结束日期
     * @param page       第几页
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/HealthView")
    @FormUrlEncoded
    Observable<HttpResult<HealthViewBean>> healthView(@Field("item_type") String item_type, @Field("begin_date") String begin_date, @Field("end_date") String end_date, @Field("page") int page);

    /**
     * 健康视图链接
     *
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/HealthViewLink")
    Observable<HttpResult<HealthViewLinkBean>> healthViewLink();

    /**
     * 居民健康计划
     *
     * @param size 条数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/RisideHealthPlan")
    @FormUrlEncoded
    Observable<HttpResult<RisideHealthScheduleBean>> risideHealthPlan(@Field("size") String size);

    /**
     * 根据签约编号获取签约套餐
     *
     * @param sign_no 签约编号
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/PersonSignNoPackage")
    @FormUrlEncoded
    Observable<HttpResult<OrgAllPackageBean>> getPersonSignNoPackage(@Field("sign_no") String sign_no);

    /**
     * 我的 医生排班信息
     *
     * @param doctor_id 医生id
     * @param date      某一天
     * @param orgid     医院id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/DoctorWorkPlan")
    @FormUrlEncoded
    Observable<HttpResult<DoctorWorkPlanBean>> doctorWorkPlan(@Field("doctor_id") String doctor_id, @Field("date") String date, @Field("orgid") String orgid );

    /**
     * 我的-我的消息-类型消息列表
     * @param map
     * @return
     */
    @POST("ResidentApp/GetPushListByType")
    @FormUrlEncoded
    Observable<HttpResult<MessageBean>> getPushListByType(@FieldMap Map<String, Object> map);

    /**
     * 我的-我的消息-消息详情
     * @param id 消息id
     * @return
     */
    @POST("ResidentApp/GetPushListById")
    @FormUrlEncoded
    Observable<HttpResult<SystemMessageDetailsBean>> getPushListById(@Field("id") String id);

    /**
     * 我的-我的消息-消息首页
     * @return
     */
    @POST("ResidentApp/GetReIndexPush")
    Observable<HttpResult<MessageHomeBean>> getReIndexPush();


    /**
     * 获取我的服务详情
     * @param service_id
     * @param service_type
     * @return
     */
    @POST("ResidentApp/GetReservationItem")
    @FormUrlEncoded
    Observable<HttpResult<ReservationDetailsBean>> getReservationItem(@Field("id") String service_id,@Field("type")String service_type);

    /**
     * 我的 预约周期内可约医生排班信息
     *
     * @param doctor_id 医生id
     * @param date      某一天
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/DoctorThreeWorkPlan")
    @FormUrlEncoded
    Observable<HttpResult<DoctorWorkPlanBean>> doctorThreeWorkPlan(@Field("doctor_id") String doctor_id, @Field("date") String date);

    /**
     * 我的 获取可预约的机构成员
     *
     * @param doctor_id  医生id
     * @param orgid      医院id
     * @param page_index 页码
     * @param page_size  每页条数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ReservationOrgMembers")
    @FormUrlEncoded
    Observable<HttpResult<ReservationOrgMembersBean>> reservationOrgMembers(@Field("doctor_id") String doctor_id, @Field("orgid") String orgid, @Field("page_index") int page_index, @Field("page_size") String page_size);

    /**
     * 我的 预约我的医生
     *
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ReservationMyDoctor")
    @FormUrlEncoded
    Observable<HttpResult<HomeDataBean.DoctorInfoBean>> reservationMyDoctor(@Field("doctor_id") String doctor_id);

    /**
     * 我的 服务预约
     *
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ServiceReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> serviceReservation(@Field("doctor_id") String doctor_id);

    /**
     * 我的 专家预约
     *
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/SpecialistReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> specialistReservation(@Field("doctor_id") String doctor_id);

    /**
     * 我的 诊疗预约
     *
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/TreatmentReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> treatmentReservation(@Field("doctor_id") String doctor_id);

    /**
     * 我的 上门服务预约
     *
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/VisitServiceReservation")
    @FormUrlEncoded
    Observable<HttpResult<TreatmentReservationBean>> visitServiceReservation(@Field("doctor_id") String doctor_id);

    /**
     * 我的 添加预约
     *
     */
    @POST("ResidentApp/AddServiceReservation")
    @FormUrlEncoded
    Observable<HttpResult<ReservationSuccessBean>> addServiceReservation(@FieldMap Map<String, Object> map);

    /**
     * 我的 添加专家预约
     *
     */
    @POST("ResidentApp/AddSpecialistReservation")
    @FormUrlEncoded
    Observable<HttpResult<ReservationSuccessBean>> addSpecialistReservation(@FieldMap Map<String, Object> map);

    /**
     * 我的 添加诊疗预约
     *
     */
    @POST("ResidentApp/AddTreatmentReservation")
    @FormUrlEncoded
    Observable<HttpResult<ReservationSuccessBean>> addTreatmentReservation(@FieldMap Map<String, Object> map);

    /**
     * 我的 添加上门服务预约
     *
     */
    @POST("ResidentApp/AddVisitServiceReservation")
    @FormUrlEncoded
    Observable<HttpResult<ReservationSuccessBean>> addVisitServiceReservation(@FieldMap Map<String, Object> map);

    /**
     * 我的 我的预约记录
     *
     * @param type     预约类型
     * @param page     第几页
     * @param pagesize 每页条数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetReservationItems")
    @FormUrlEncoded
    Observable<HttpResult<ReservationBean>> getReservationItems(@Field("type") int type, @Field("pageindex") int page, @Field("pagesize") int pagesize);

    /**
     * 我的 取消预约
     *
     * @param id     预约id
     * @param type   预约类型
     * @param remark 备注
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/CancelReservation")
    @FormUrlEncoded
    Observable<HttpResult<Object>> cancelReservation(@Field("id") String id, @Field("type") String type, @Field("remark") String remark);

    /**
     * 删除预约记录
     *
     * @param id   预约id
     * @param type 预约类型
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/DeleteReservation")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deleteReservation(@Field("id") String id, @Field("type") String type);

    /**
     * 问题反馈
     *
     * @param type             反馈类型
     * @param phone            手机号
     * @param feedback_content 反馈内容
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/Feedback")
    @FormUrlEncoded
    Observable<HttpResult<Object>> feedback(@Field("type") String type, @Field("phone") String phone, @Field("feedback_content") String feedback_content);

    /**
     * 投诉
     *
     * @param map 投诉内容
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/Complaint")
    @FormUrlEncoded
    Observable<HttpResult<Object>> complaint(@FieldMap Map<String, Object> map);

    /**
     * 投诉列表
     *
     * @param pageindex 页码
     * @param pagesize  每页条数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/SelectComplaint")
    @FormUrlEncoded
    Observable<HttpResult<ComplaintBean>> selectComplaint(@Field("pageindex") int pageindex, @Field("pagesize") int pagesize);

    /**
     * 修改密码
     *
     * @param user_account 用户名
     * @param old_password 旧密码
     * @param new_password 新密码
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/UpdatePassword")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updatePassword(@Field("user_account") String user_account, @Field("old_password") String old_password, @Field("new_password") String new_password);
    /**
     * 首页 搜索当前定位内的医生服务包列表
     * @param map 搜索条件
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/LocationPackageData")
    @FormUrlEncoded
    Observable<HttpResult<LocationPackageBean>> locationPackageData(@FieldMap Map<String, Object> map);

    /**
     * 首页 点击首页的医生图标后 搜索医生信息列表
     * @param map 搜索条件
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/LocationDoctorData")
    @FormUrlEncoded
    Observable<HttpResult<NearDoctorBean>> locationDoctorData(@FieldMap Map<String, Object> map);

    /**
     * 首页 点击首页的机构图标后 搜索机构信息列表
     * @param map 搜索条件
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/LocationOrgData")
    @FormUrlEncoded
    Observable<HttpResult<NearCommunityBean>> locationOrgData(@FieldMap Map<String, Object> map);

    /**
     * 社区动态列表
     * @param map 查询条件
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/CommunityDynamics")
    @FormUrlEncoded
    Observable<HttpResult<CommunityDynamicsBean>> communityDynamics(@FieldMap Map<String, Object> map);

    /**
     * 社区动态详情
     * @param row_id 动态id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/CommDynaDetail")
    @FormUrlEncoded
    Observable<HttpResult<CommunityDynamicsDetailsBean>> commDynaDetail(@Field("row_id") String row_id);

    /**
     * 我的-我的信息-个人信息修改
     *
     * @param key   要修改的key
     * @param value 修改数据
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ModifyPersonalInfo")
    @FormUrlEncoded
    Observable<HttpResult<Object>> editPersonalInfo(@Field("key") String key, @Field("value") String value);

    /**
     * 我的 我的设备绑定数据列表
     *
     * @param personal_id 必传
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/MyDevice")
    @FormUrlEncoded
    Observable<HttpResult<BluetoothDeviceBean>> myDevice(@Field("personal_id") String personal_id);

    /**
     * 我的 绑定状态
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/BluetoothDevice")
    @FormUrlEncoded
    Observable<HttpResult<Object>> bluetoothDevice(@FieldMap Map<String, Object> map);

    /**
     * 我的 血压数据
     *
     * @param page 第几页
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/BloodChart")
    @FormUrlEncoded
    Observable<HttpResult<BloodPressureBean>> getBloodChart(@Field("page") int page);

    /**
     * 我的 关键指标数据
     *
     * @param type 指标类型
     * @param page 第几页
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetUserKeyIndicators")
    @FormUrlEncoded
    Observable<HttpResult<BloodSugarBean>> getUserKeyIndicators(@Field("type") String type, @Field("page") String page);

    /**
     * 我的 健康监测图表数据
     * @param map 查询条件
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/HealthMonitoringBloodChart")
    @FormUrlEncoded
    Observable<HttpResult<HealthMonitoringBloodPressureBean>> getHealthMonitoringBloodChart(@FieldMap Map<String, Object> map);

    /**
     * 我的 根据类型获取标准值
     *
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/HealthMonitoringStandard")
    @FormUrlEncoded
    Observable<HttpResult<HealthMonitoringStandardBean>> getHealthMonitoringStandard(@FieldMap Map<String, Object> map);

    /**
     * 我的 体征指标录入
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ResidentsIndicators")
    @FormUrlEncoded
    Observable<HttpResult<Object>> residentsIndicators(@FieldMap Map<String, Object> map);

    /**
     * 我的 获取用户体征指标列表
     * @param doctor_id 医生id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetUserMetrics")
    @FormUrlEncoded
    Observable<HttpResult<UserMetricsListBean>> GetUserMetrics(@Field("doctor_id")String doctor_id );

    /**
     * 我的 获取用户指标数据
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetUserIndiData")
    @FormUrlEncoded
    Observable<HttpResult<UserIndidataBean>> getUserIndiData(@FieldMap Map<String, Object> map);

    /**
     * 保存健康问卷调查结果
     *
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/QuestionnaireResults")
    @FormUrlEncoded
    Observable<HttpResult<Object>> saveQuestionnaireResults(@FieldMap Map<String, Object> map);

    /**
     * 我的 我的的名片
     * @param type 名片类型
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/MyCard")
    @FormUrlEncoded
    Observable<HttpResult<BusinessCardBean>> myCard(@Field("type") String type);


    /**
     * 添加自然人与机构的好友关系
     * @return {@link HttpResult<Object>}
     */
    @POST("PublicAPI/AddImFrend")
    @FormUrlEncoded
    Observable<HttpResult<Object>> addImFrend(@FieldMap Map<String, Object> map);

    /**
     * 删除自然人与机构的好友关系
     * @return {@link HttpResult<Object>}
     */
    @POST("PublicAPI/DeleteImFrend")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deleteImFrend(@FieldMap Map<String, Object> map);

    /**
     * 我的-名片-我的家庭成员(个人)
     *
     * @param keyId 家庭id
     * @return {@link HttpResult<Object>}
     */

    @POST("ResidentApp/MyFamilyMember")
    @FormUrlEncoded
    Observable<HttpResult<Object>> myFamilyMember(@Field("family_id") String keyId);

    /**
     * 我的 家庭成员列表
     *
     * @param family_id 家庭id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/MyFamilyMember")
    @FormUrlEncoded
    Observable<HttpResult<FamilyBean>> getFamilyList(@Field("family_id") String family_id);

    /**
     * 我的-名片-自然人好友列表
     * @param type 类型
     * @return {@link HttpResult<Object>}
     */

    @POST("PublicAPI/PubFamilyMember")
    @FormUrlEncoded
    Observable<HttpResult<PublicFamilyBean>> pubFamilyMember(@Field("type") int type);

    /**
     * 取消订单
     *
     * @param orderid1 订单id
     * @param orderno  订单号
     * @return {@link HttpResult}
     */

    @POST("OrderAPI/CancelOrderById")
    @FormUrlEncoded
    Observable<HttpResult<Object>> cancelOrderById(@Field("orderid") String orderid1, @Field("orderno") String orderno);

    /**
     * 获取订单信息
     *
     * @param orderid 订单id
     * @param orderno 订单号
     * @return {@link HttpResult}
     */

    @POST("OrderAPI/GetOrderInfoById")
    @FormUrlEncoded
    Observable<HttpResult<OrderDetails1Bean>> getOrderInfoById(@Field("orderid") String orderid, @Field("orderno") String orderno);

    /**
     * 我的订单列表
     *
     * @param map 查询条件
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/MyOrder")
    @FormUrlEncoded
    Observable<HttpResult<OrderListBean>> getOrderList(@FieldMap Map<String, Object> map);

    /**
     * 我的订单详情
     *
     * @param row_id 订单id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/MyOrderDetails")
    @FormUrlEncoded
    Observable<HttpResult<OrderDetailsBean>> getOrderDetails(@Field("row_id") String row_id);

    /**
     * 获取门诊缴费项目
     *
     * @param icard 身份证号
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetClinicPayItems")
    @FormUrlEncoded
    Observable<HttpResult<PaymentOrderBean>> getClinicPayItems(@Field("icard") String icard);

    /**
     * 社会关系
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/SocialRelationship")
    Observable<HttpResult<SocialRelationshipBean>> socialRelationship();
    /**
     * 我的
     * 读取区域代码对应到指定等级的区划代码集
     *
     * @param adcode ID
     * @param level  0，代表只查询当前行政级别的行政区划；1，代表查询下级所有的行政区划；2，代表查询当前及更高行政级别的所有行政区划；3，所有行政区划。
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/GetAdInfosByAdcode")
    @FormUrlEncoded
    Observable<HttpResult<AdInfosByAdcodeBean>> getAdInfosByAdcode(@Field("adcode") String adcode, @Field("level") String level);

    /**
     * 我的
     * 读取当前区划代码的根父级区划代码、本身代码的数据字典
     *
     * @param adcode ID
     * @param level  0，代表只查询当前行政级别的行政区划；1，代表查询下级所有的行政区划；2，代表查询当前及更高行政级别的所有行政区划；3，所有行政区划。
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/GetAdInfoByAdcode")
    @FormUrlEncoded
    Observable<HttpResult<DicionsBean.CodingBean>> getAdInfoByAdcode(@Field("adcode") String adcode, @Field("level") String level);

    /**
     * 获取级联
     * @param adcode ID
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/GetDivisions")
    @FormUrlEncoded
    Observable<HttpResult<DicionsBean>> getDivisions(@Field("coding_id") String adcode);

    /**
     * 我的 签约医生列表
     *
     * @param org_id 机构id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/DoctorIntrod")
    @FormUrlEncoded
    Observable<HttpResult<SignDoctorListBean>> getSignDoctorList(@Field("org_id") String org_id);

    /**
     * 我的(名片) 添加家庭成员
     *
     * @param map 家庭成员信息
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/AddMyFamilyMember")
    @FormUrlEncoded
    Observable<HttpResult<Object>> addFamily(@FieldMap Map<String, Object> map);

    /**
     * 我的(分享设置) 是否设置分享
     *
     * @param type  类型
     * @param keyid 主键id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetShareSetting")
    @FormUrlEncoded
    Observable<HttpResult<ShareBean>> getShareSetting(@Field("type") int type, @Field("keyid") String keyid);

    /**
     * 我的(分享设置) 添加分享
     *
     * @param map 分享设置
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/AddShareItem")
    @FormUrlEncoded
    Observable<HttpResult<Object>> addShare(@FieldMap Map<String, Object> map);

    /**
     * 添加评价
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/AddCommentInfo")
    @FormUrlEncoded
    Observable<HttpResult<Object>> addCommentInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取评价详情
     *
     * @param commentid 评价id
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/GetAddMyCommentInfo")
    @FormUrlEncoded
    Observable<HttpResult<EvaluationBean>> getAddMyCommentInfo(@Field("commentid") String commentid);

    /**
     * 我的评价列表
     *
     * @param pageindex 页码
     * @param pagesize  每页条数
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/MyComment")
    @FormUrlEncoded
    Observable<HttpResult<CommentBean>> getComment(@Field("pageindex") int pageindex, @Field("pagesize") String pagesize);

    /**
     * 获取聊天的用户信息
     * @param map 请求参数
     * @return {@link HttpResult<Object>}
     */

    @POST("PublicAPI/GetUserHxInfo")
    @FormUrlEncoded
    Observable<HttpResult<ChatBean>> getUserHxInfo(@FieldMap Map<String, Object> map);

    /**
     * 改变通知状态
     *
     * @param user_id  接收者id
     * @param sendtype 推送类型
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/UpdateMessageStatus")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateMessageStatus(@Field("receiver_id") String user_id, @Field("push_type") int sendtype);

    /**
     * 远程医生
     *
     * @param idcard       身份证
     * @return {@link HttpResult}
     */

    @POST("PublicAPI/DoctorAssessmentInfor")
    @FormUrlEncoded
    Observable<HttpResult<DoctorAssessmentInforBean>> doctorAssessmentInfor(@Field("idcard") String idcard);

    /**
     * 健康管家 获取站点列表
     *
     * @param idcard 身份证号
     * @param idtype 证件类型
     * @return
     */
    @POST("ResidentApp/GetResidentsAllSites")
    @FormUrlEncoded
    Observable<HttpResult<List<SiteBean>>> getResidentsAllSites(@Field("idcard") String idcard, @Field("idtype") String idtype);

    /**
     * 实名认证
     *
     * @param request 认证请求
     */
    @POST("ResidentApp/Authentication")
    Observable<HttpResult<Object>> authentication(@Body AuthenticationRequestBean request);

    /**
     * 实名认证
     *
     * @param map 认证参数
     * @return
     */
    @POST("ResidentApp/Authentication")
    @FormUrlEncoded
    Observable<HttpResult<Object>> authentication(@FieldMap Map<String, Object> map);

    /**
     * 提交订单【阿里支付】
     *
     * @param orderid 订单id
     * @param orderno 订单号
     * @param paytype 支付类型
     * @return {@link HttpResult}
     */

    @POST("OrderAPI/OrderAppPayStart")
    @FormUrlEncoded
    Observable<HttpResult<OrderPayBean>> orderAppPayAlipay(@Field("orderid") String orderid, @Field("orderno") String orderno, @Field("paytype") int paytype);

    /**
     * 提交订单
     *
     * @param orderno 订单号
     * @param paytype 支付类型
     * @return {@link HttpResult}
     */

    @POST("OrderAPI/OrderAppPayStart")
    @FormUrlEncoded
    Observable<HttpResult<OrderPayBean>> orderAppPayStart(@Field("orderno") String orderno, @Field("paytype") int paytype);


    /**
     * 提交订单【微信支付】
     *
     * @param orderid 订单id
     * @param orderno 订单号
     * @param paytype 支付类型
     * @return {@link HttpResult}
     */

    @POST("OrderAPI/OrderAppPayStart")
    @FormUrlEncoded
    Observable<HttpResult<OrderPayBean.WXPayInfo>> orderAppPayWx(@Field("orderid") String orderid, @Field("orderno") String orderno, @Field("paytype") int paytype);

    /**
     * 支付接口
     *
     * @param request {@link OrderAppPayStartRequestBean}
     * @return {@link HttpResult}
     */
    @POST("ResidentApp/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean>> orderAppPayStart(@Body OrderAppPayStartRequestBean request);

    @POST("ResidentApp/OrderAppPayStart")
    Observable<HttpResult<OrderPayBean.WXPayInfo>> orderAppPayWx(@Body OrderAppPayStartRequestBean request);

    /**
     * 新增或修改家庭地址
     *
     * @param map 地址信息
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/AddModifyMyAddress")
    @FormUrlEncoded
    Observable<HttpResult<Object>> modifyMyAddress(@FieldMap Map<String, Object> map);


    /**
     * 查询家庭地址
     *
     * @return {@link HttpResult}
     */
    @POST("ResidentApp/SelectMyAddress")
    Observable<HttpResult<AddressBean>> selectMyAddress();

    /**
     * 删除家庭地址
     *
     * @param rowid 地址ID
     * @return {@link HttpResult}
     */
    @POST("ResidentApp/DelMyAddress")
    @FormUrlEncoded
    Observable<HttpResult<Object>> delMyAddress(@Field("rowid") String rowid);

    /**
     * 使用这个修改家庭信息
     *
     * @param family_id 家庭ID
     * @param idcard    身份证
     * @return {@link HttpResult}
     */

    @POST("ResidentApp/ChangeFamilyInfo")
    @FormUrlEncoded
    Observable<HttpResult<UserBean>> changeFamilyInfo(@Field("familyid") String family_id, @Field("idcard") String idcard);

    //购买健康服务包
    @POST("ResidentApp/BuyServicePack")
    @FormUrlEncoded
    Observable<HttpResult<ServicePackagePayBean>> buyServicePack(@FieldMap Map<String, Object> map);

    //发布任务到服务包
    @POST("ResidentApp/AddReleaseTask")
    @FormUrlEncoded
    Observable<HttpResult<ServicePackagePayBean>> addReleaseTask(@FieldMap Map<String, Object> map);


    //修改服务包里的任务
    @POST("ResidentApp/EditReleaseTask")
    @FormUrlEncoded
    Observable<HttpResult<ServicePackagePayBean>> editReleaseTask(@Field("task_price") String task_price, @Field("task_id") String task_id,
                                                                  @Field("order_number") String order_number);

    //申请处方
    @POST("ResidentApp/ApplyPrescription")
    @FormUrlEncoded
    Observable<HttpResult<Object>> applyPrescription(@Field("member_empi") String member_empi, @Field("img_guid") String img_guid);

    //查看处方列表（个人）
    @POST("ResidentApp/SelcetMyPrescription")
    Observable<HttpResult<PrescriptionBean>> getMyPrescription();

    //查看处方详情（个人）
    @POST("ResidentApp/SelcetMyPresDetails")
    @FormUrlEncoded
    Observable<HttpResult<PrescriptionDetailsBean>> getMyPresDetails(@Field("pres_id") String pres_id);

    //查看报告单(个人)
    @POST("ResidentApp/SelectRreport")
    @FormUrlEncoded
    Observable<HttpResult<ReportListBean>> selectRreport(@FieldMap Map<String, Object> map);

    //查看报告单详情(个人)
    @POST("ResidentApp/SelectRreport")
    @FormUrlEncoded
    Observable<HttpResult<ReportDetailsBean>> getReportDetails(@FieldMap Map<String, Object> map);

    //查看(发布)健康任务完成结果
    @POST("ResidentApp/SelectTaskResolution")
    @FormUrlEncoded
    Observable<HttpResult<ReportListBean>> selectTaskResolution(@FieldMap Map<String, Object> map);

    //查看健康任务详情
    @POST("ResidentApp/SelectTaskResolution")
    @FormUrlEncoded
    Observable<HttpResult<MissionDetailsBean>> getMissionDetails(@FieldMap Map<String, Object> map);

    //提交分析完成标记
    @POST("ResidentApp/AnalysisCompleted")
    @FormUrlEncoded
    Observable<HttpResult<Object>> analysisCompletedn(@Field("task_id") String task_id, @Field("record_id") String record_id, @Field("doctor_id") String doctor_id);

    //提交报告单信息(个人)
    @POST("ResidentApp/AddRreport")
    @FormUrlEncoded
    Observable<HttpResult<Object>> addRreport(@FieldMap Map<String, Object> map);
}
