/*
 * Shows a confirmation screen for signing with a doctor. It reads org_id and doctor_id from the
 * Intent, asks the presenter for the doctor's details, and loads a questionnaire page into an
 * embedded AgentWeb view. The user picks a team in TeamListActivity, and its result fills team_id
 * and team_name; sticky MessageEvent objects from EventBus may supply chosen service packages. On
 * submit, the page's GetRecordOption JavaScript function is called, and its returned string goes
 * with the bean, the team and the packages to presenter.sign. The isFirst flag decides whether
 * load states fill the LoadingLayout or use the base class handling.
 */
package com.obtabex.healthtongliang.ui.home.community.hospital;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.http.ServiceFactory;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MessageEvent;
import com.obtabex.healthtongliang.bean.SignSureBean;
import com.obtabex.healthtongliang.iview.CommunityContract;
import com.obtabex.healthtongliang.presenter.CommunityPresenterContract;
import com.obtabex.healthtongliang.widget.WebLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignSureActivity extends BaseMvpActivity<CommunityContract.SignSureView, CommunityPresenterContract.SignSurePresenter> implements CommunityContract.SignSureView {

    @BindView(R.id.signSure_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.signSure_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.signSure_starBar_DoctorStar)
    StarBar starBarDoctorStar;
    @BindView(R.id.signSure_tv_doctorStar)
    TextView tvDoctorStar;
    @BindView(R.id.signSure_tv_doctorSignNumber)
    TextView tvDoctorSignNumber;
    @BindView(R.id.signSure_stv_time)
    SuperTextView stvTime;
    @BindView(R.id.signSure_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.signSure_stv_org)
    SuperTextView stvOrg;
    @BindView(R.id.signSure_stv_servicePackage)
    SuperTextView signSureStvServicePackage;

    /**
     * Read from the launching Intent in initData, reused for every detail request and passed on to
     * TeamListActivity.
     */
    private String orgId, doctorId;
    /**
     * Null until setSignSureView runs; submit is refused while it is null.
     */
    private SignSureBean signSureBean;
    private WebLayout webLayout;
    private LinearLayout linearContainer;
    @BindView(R.id.signSure_webview)
    AgentWebView webview;
    protected AgentWeb mAgentWeb;
    /**
     * Request code for TeamListActivity; onActivityResult matches it to fill the team fields.
     */
    private final int REQUEST_CHOOSE_TEAM = 1001;
    @BindView(R.id.signSure_stv_team)
    SuperTextView stvTeam;
    /**
     * Set to true only by a type 102 event; it decides which sign call submit makes.
     */
    private boolean isPackage = false;//是否有服务包
    /**
     * Comma-joined ids and names built in onStickyEvent, e.g. package ids 5 and 8 become "5,8".
     */
    private String servicepack = "", servicepack_id = "";//打包后的服务包
    /**
     * Filled only from the TeamListActivity result; an empty team_id blocks submit.
     */
    private String team_id = "";//签约团队id
    private String team_name= "";//签约团队name
    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_info_sure;
    }

    @Override
    protected void initData() {
        // Registering here delivers sticky events that were posted before this Activity started;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        orgId = getIntent().getStringExtra("org_id");
        doctorId = getIntent().getStringExtra("doctor_id");
    }

    @Override
    protected void initView() {
        starBarDoctorStar.setIsCanChange(false);

        // First load; its loading and error states go to the LoadingLayout while isFirst is still
        // true.
        presenter.getSignSureData(orgId, doctorId);

        // The questionnaire page is loaded into the bound AgentWebView; submit later calls its
        // GetRecordOption function to get the value sent with the sign request.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webview, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(ServiceFactory.host() + "ResidentApp/Health/SignQuestionnaire?siteid=2017");
    }

    @Override
    protected void initListener() {
        // Retry from the error or no-network page repeats the same detail request.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getSignSureData(orgId, doctorId);
            }
        });
    }

    /**
     * Sticky with POSTING mode: runs on the posting thread, and also at registration for an event
     * that is already held.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onStickyEvent(MessageEvent messageEvent) {
        // Type 102 carries the chosen packages: the row shows the first name, plus " 等" when there
        // are more, and the ids and names are appended with commas.
        if (messageEvent.getType() == 102) {
            signSureStvServicePackage.setVisibility(View.VISIBLE);
            List<MessageEvent.ServicePackageInfo> info = messageEvent.getInfo();
            signSureStvServicePackage.setRightString(info.size() == 1 ? info.get(0).getService_package_name() : info.get(0).getService_package_name() + " 等");
            for (MessageEvent.ServicePackageInfo servicePackageInfo : info) {
                servicepack_id = servicepack_id + servicePackageInfo.getService_package_id() + ",";
                servicepack = servicepack + servicePackageInfo.getService_package_name() + ",";
            }
            // Drops the trailing comma left by the loop, e.g. "5,8," becomes "5,8".
            servicepack_id = servicepack_id.substring(0, servicepack_id.length() - 1);
            servicepack = servicepack.substring(0, servicepack.length() - 1);
            isPackage = true;
        } else if (messageEvent.getType() == 103) {
            signSureStvServicePackage.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.signSure_btn_submit, R.id.signSure_stv_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signSure_btn_submit:
                // Submit checks run in order: detail data loaded, then a team id from
                // TeamListActivity, then the team row's text. Each failure shows a message and
                // stops.
                if (signSureBean == null) {
                    showMessage("签约信息错误，无法完成签约");
                    return;
                }

                if (TextUtils.isEmpty(team_id)) {
                    showMessage("请选择签约团队");
                    return;
                } else if (TextUtils.isEmpty(stvTeam.getRightString())) {
                    showMessage("请选择签约团队");
                    return;
                }

                // The questionnaire value comes back asynchronously from the page script, so the
                // sign request is made only inside this callback.
                mAgentWeb.getJsAccessEntrace().quickCallJs("GetRecordOption", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (isPackage) {
                            // With packages chosen, an empty name string only shows a wait
                            // message.
                            if (TextUtils.isEmpty(servicepack)) {
                                showMessage("请稍等");
                                return;
                            } else {
                                // Posting a 103 sticky event replaces the held 102 event, so a
                                // later registration gets the hide case instead of the old
                                // packages.
                                EventBus.getDefault().postSticky(new MessageEvent(103, null));
                                presenter.sign(signSureBean, team_id,team_name, value, servicepack, servicepack_id);

                            }
                        } else {
                            // With no packages, empty strings are sent for both package fields.
                            presenter.sign(signSureBean, team_id,team_name, value, "", "");
                        }
                    }
                });
                break;
            case R.id.signSure_stv_team:
                // Opens the team list for this org and doctor, passing REQUEST_CHOOSE_TEAM as the
                // request code.
                Intent intent = new Intent(activity, TeamListActivity.class);
                intent.putExtra("org_id", orgId);
                intent.putExtra("doctor_id", doctorId);
                backHelper.forward(intent, REQUEST_CHOOSE_TEAM);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is used. The chosen team's id and name are stored, the name is
        // shown in the team row, and the row's text colour is changed.
        if (resultCode == 1024) {

            switch (requestCode) {
                case REQUEST_CHOOSE_TEAM:
                    team_id = data.getStringExtra("team_id");
                    team_name = data.getStringExtra("team_name");
                    stvTeam.setRightString(team_name);
                    stvTeam.setRightTextColor(ContextCompat.getColor(context,R.color.colorTextBlack));
                    break;
            }
        }
    }

    @Override
    public CommunityPresenterContract.SignSurePresenter initPresenter() {
        return new CommunityPresenterContract.SignSurePresenter();
    }


    @Override
    public void setSignSureView(SignSureBean data) {
        // Stores the bean for submit and clears isFirst, so later loading and error states use the
        // base class handling instead of the LoadingLayout.
        this.signSureBean = data;
        isFirst = false;
        SignSureBean.DoctorintrBean doctor = data.getDoctorintr();
        // The head image is loaded only when the image string is not empty.
        if (!TextUtils.isEmpty(doctor.getImg())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getImg(), R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorSignNumber.setText("签约人数：" + doctor.getNumber_sign() + "人");

        // The same rating is shown as text and as the star bar's mark, cast to float.
        tvDoctorStar.setText(doctor.getRated_star_rating() + "");
        starBarDoctorStar.setStarMark((float) doctor.getRated_star_rating());
        stvOrg.setRightString(data.getDoctorintr().getOrg_name());
    }

    @Override
    public void signSuccess() {
        // User info is refreshed, then SignWaitActivity is opened through forwardAndFinish.
        App.getInstance().updateUserInfoByAPI();
        backHelper.forwardAndFinish(SignWaitActivity.class);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches the page to the no-network state; later failures rely on
        // super.noNetWork.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
        // On the first load, the exception's message is shown on the error page.
        if (isFirst) {
            loadingLayout.setErrorText(ex.message);
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void showLoading() {
        // Before the first data arrives, the LoadingLayout shows its loading state; after that,
        // the base class loading display is used.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Sets Success on every call, whether or not isFirst is set.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }


    @Override
    protected void onPause() {
        // The web view is paused before the Activity's own onPause, and in onResume it is resumed
        // before super.onResume.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, then destroys the AgentWeb web view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
