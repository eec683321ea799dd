/*
 * Shows a resident's health assessment report. initView asks the presenter for the assessment,
 * keyed by the card value of App's user object, and the result arrives through
 * setDoctorAssessmentInfo. That method loads the questionnaire result page into the web view and
 * fills the symptom tags, the assessment text, the service-package tags and the signing rows. The
 * loaded DoctorAssessmentInforBean is kept in a field, so the chat, doctor-home and phone handlers
 * act on the latest report. While isFirst is set, the LoadingLayout shows the loading, empty,
 * no-network or error state, and its reload button repeats the same request.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.http.ServiceFactory;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.DoctorAssessmentInforBean;
import com.obtabex.healthtongliang.bean.QuestionnaireBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.nim.session.SessionHelper;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.ui.home.doctor.DoctorActivity;

public class HealthAssessmentReportActivity extends BaseMvpActivity<CommunityContract.HealthAssessmentReportView, CommunityPresenterContract.HealthAssessmentReportPresenter> implements CommunityContract.HealthAssessmentReportView {

    @BindView(R.id.webView)
    AgentWebView webView;
    /**
     * A new AgentWeb is built on the bound webView each time a non-null report arrives, and that
     * includes reloads.
     */
    private AgentWeb mAgentWeb;

    @BindView(R.id.assessmentReport_symptom_fluidLayout)
    FluidLayout fluidLayoutSymptom;//症状
    @BindView(R.id.assessmentReport_assessmentInfo_tv)
    TextView tvAssessmentInfo;//评估信息
    @BindView(R.id.assessmentReport_package_fluidLayout)
    FluidLayout fluidLayoutPackage;
    @BindView(R.id.assessmentReport_signInfo_stv_time)
    SuperTextView stvSignInfoTime;//签约时间
    @BindView(R.id.assessmentReport_signInfo_stv_place)
    SuperTextView stvSignInfoPlace;//签约地点
    @BindView(R.id.assessmentReport_signInfo_stv_org)
    SuperTextView stvSignInfoOrg;//签约机构
    @BindView(R.id.assessmentReport_signInfo_stv_doctorName)
    SuperTextView stvSignInfoDoctorName;//签约医生
    @BindView(R.id.assessmentReport_signInfo_stv_doctorPhone)
    SuperTextView stvSignInfoDoctorPhone;//联系电话
    @BindView(R.id.assessmentReport_doctorHome_btn)
    TextView btnDoctorHome;//医生详情
    @BindView(R.id.assessmentReport_chat_btn)
    TextView btnChat;//咨询
    @BindView(R.id.assessmentReport_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.assessmentReport_package_intro)
    TextView tvPackageIntro;

    /**
     * Set to an empty bean in initData, so click handlers that fire before any report arrives call
     * getters on an object rather than on null.
     */
    private DoctorAssessmentInforBean assessmentInforBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_assessment_report;
    }

    @Override
    protected void initData() {
        assessmentInforBean = new DoctorAssessmentInforBean();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initView() {
        // The request key is the user's card value, and the answer is handled by
        // setDoctorAssessmentInfo.
        presenter.doctorAssessmentInfor(App.getInstance().getUser_2().getIcard());

    }

    @Override
    protected void initListener() {
        // The reload button on the empty, error and no-network states sends the same request as
        // initView.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.doctorAssessmentInfor(App.getInstance().getUser_2().getIcard());
            }
        });
    }

    @Override
    public CommunityPresenterContract.HealthAssessmentReportPresenter initPresenter() {
        return new CommunityPresenterContract.HealthAssessmentReportPresenter();
    }

    @Override
    public void setDoctorAssessmentInfo(DoctorAssessmentInforBean data) {
        // Cleared first, so later loading, no-network and error callbacks no longer cover the page
        // with a LoadingLayout state.
        isFirst = false;
        if (data == null) {
            // A null report shows the empty state and keeps the previous bean and views as they
            // were.
            loadingLayout.setStatus(LoadingLayout.Empty);
        } else {
            assessmentInforBean = data;

            // Example: host H, idcard C and site S give H +
            // "ResidentApp/Health/QuestionResult?cardno=C&siteid=S&type=0", with the values
            // appended as they are.
            String url = ServiceFactory.host() + "ResidentApp/Health/QuestionResult?cardno=" + assessmentInforBean.getIdcard() + "&siteid=" + assessmentInforBean.getSite_id() + "&type=" + 0;
            // Attaches the page to webView at MATCH_PARENT in both directions (-1), turns off the
            // progress indicator and starts loading the url.
            mAgentWeb =
                    AgentWeb.with(this)
                            .setAgentWebParent(webView, new LinearLayout.LayoutParams(-1, -1))
                            .closeIndicator()
                            .createAgentWeb()
                            .ready()
                            .go(url);

            // The questionnaire comes as a JSON string inside the bean and is parsed here; a null
            // parse result hides the symptom area.
            QuestionnaireBean questionnaire = GsonUtils.fromJson(data.getQuestionnaire(), QuestionnaireBean.class);
            // One set of params with a 5dp margin on every side is shared by all tags added to
            // both FluidLayouts below.
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5),
                    DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
            // Cleared before filling, so a reload does not add a second copy of the symptom tags.
            fluidLayoutSymptom.removeAllViews();
            if (questionnaire == null) {
                fluidLayoutSymptom.setVisibility(View.GONE);
            } else {
                // Every option of every question becomes one tag, in question order, and createTag
                // returns null for an option with a null title, so that option is skipped.
                for (int i = 0; i < questionnaire.getQuestions().size(); i++) {
                    for (int j = 0; j < questionnaire.getQuestions().get(i).getOptions().size(); j++) {
                        TextView textView = createTag(questionnaire.getQuestions().get(i).getOptions().get(j).getTitle());
                        if (textView != null) fluidLayoutSymptom.addView(textView, params);
                    }
                }

            }

            //评估信息
            if (!TextUtils.isEmpty(data.getDoctor_assessment_infor())) {
                tvAssessmentInfo.setText(data.getDoctor_assessment_infor());
            } else {
                // Fallback text, shown in the accent color, when the report has no assessment
                // text.
                tvAssessmentInfo.setText("  暂无评估信息");
                tvAssessmentInfo.setTextColor(getResources().getColor(R.color.colorAccent));
            }


            //套餐
            if (TextUtils.isEmpty(data.getServicepack())) {
                fluidLayoutPackage.setVisibility(View.GONE);
                tvPackageIntro.setVisibility(View.VISIBLE);
            } else {
                tvPackageIntro.setVisibility(View.GONE);
                // servicepack is a comma-separated list, so "A,B" gives two tags, A and B.
                String[] packages = data.getServicepack().split(",");
                fluidLayoutPackage.removeAllViews();
                for (String aPackage : packages) {
                    TextView textView = createTag(aPackage);
                    fluidLayoutPackage.addView(textView, params);
                }
            }

            // The signing details are copied into the right-hand text of each row as they arrive.
            stvSignInfoDoctorName.setRightString(data.getSign_doctor_name());
            stvSignInfoDoctorPhone.setRightString(data.getDoctor_phone());
            stvSignInfoOrg.setRightString(data.getSign_org_name());
            stvSignInfoPlace.setRightString(data.getSign_location());
            stvSignInfoTime.setRightString(data.getSign_time());

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves three views, and each branch reads assessmentInforBean, that is, the
     * latest report or the empty placeholder.
     */
    @OnClick({R.id.assessmentReport_chat_btn, R.id.assessmentReport_doctorHome_btn, R.id.assessmentReport_signInfo_stv_doctorPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assessmentReport_chat_btn:
                // Without an IM account no chat session opens, and the user sees a message
                // instead.
                if (TextUtils.isEmpty(assessmentInforBean.getIm_account())) {
                    showMessage("医生暂时不能提供咨询服务");
                } else {
                    SessionHelper.startP2PSession(context, assessmentInforBean.getIm_account());
                }
                break;
            case R.id.assessmentReport_doctorHome_btn:
                // DoctorActivity gets the signing doctor's id under "doctorId" and the site id
                // under "doctor_site".
                Intent intent = new Intent(activity, DoctorActivity.class);
                intent.putExtra("doctorId", assessmentInforBean.getSign_doctor_id());
                intent.putExtra("doctor_site",assessmentInforBean.getSite_id());
                backHelper.forward(intent);
                break;
            case R.id.assessmentReport_signInfo_stv_doctorPhone:
                if (!TextUtils.isEmpty(assessmentInforBean.getDoctor_phone())) {
                    // Dials the doctor's stored number; an empty number shows a message instead.
                    HUtil.call(context, assessmentInforBean.getDoctor_phone());
                } else {
                    showMessage("医生还未绑定电话号码");
                }
                break;
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only while isFirst is set does a network failure replace the screen with the no-network
        // state; otherwise only the base class handling runs.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        if (isFirst) {
            // The error text is set before the status changes, so the error page shows the
            // exception's message.
            loadingLayout.setErrorText(e.message);
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Switches to Success whether or not this is the first load, then lets the base class hide
        // its own indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Builds one tag: 11sp accent-colored text on an outlined accent background, one line ending
     * in an ellipsis, at most 120dp wide, with 10dp horizontal and 5dp vertical padding; a null
     * label returns null so callers can skip it.
     */
    private TextView createTag(String lable) {
        if (lable == null) {
            return null;
        } else {
            TextView textView = new TextView(context);
            textView.setText(lable);
            textView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
            textView.setTextSize(11);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxWidth(DisplayUtil.dip2px(context, 120));
            textView.setPadding(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5),
                    DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            return textView;
        }
    }
}
