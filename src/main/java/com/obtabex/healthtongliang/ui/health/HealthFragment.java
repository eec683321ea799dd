/*
 * Home tab of the health area: it loads the profile header through the presenter, shows it, and
 * sends the five entry rows to their screens. Loading starts in initView while isFirst is set and
 * again on each pull-to-refresh. The refresh sets isFirst so that showLoading turns on the swipe
 * spinner. setHomeData clears isFirst and stores the year report link that the report row reads
 * later. Opening the health view depends on real-name verification, and each other row first
 * checks the family doctor sign status.
 */
package com.obtabex.healthtongliang.ui.health;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.ServiceFactory;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.HealthHomeData;
import com.obtabex.healthtongliang.bean.HealthViewLinkBean;
import com.obtabex.healthtongliang.iview.HealthContract;
import com.obtabex.healthtongliang.presenter.HealthPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.health.index.HealthIndexActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.HealthAssessmentReportActivity;
import com.obtabex.healthtongliang.ui.home.doctor.NearDoctorActivity;
import com.obtabex.healthtongliang.ui.home.healthmanage.HealthManageActivity;
import com.obtabex.healthtongliang.widget.HSelector;

public class HealthFragment extends BaseMvpFragment<HealthContract.HomeView, HealthPresenterContract.HomePresenter>
        implements HealthContract.HomeView {
    @BindView(R.id.health_iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.health_tv_userName)
    TextView tvUserName;
    @BindView(R.id.health_tv_userAge)
    TextView tvUserAge;
    @BindView(R.id.health_tv_myHealthView)
    SuperTextView tvMyHealthView;
    @BindView(R.id.health_tv_index)
    SuperTextView tvIndex;
    @BindView(R.id.health_tv_presentation)
    SuperTextView tvPresentation;
    @BindView(R.id.health_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.health_tv_healthPlan)
    SuperTextView tvHealthPlan;
    @BindView(R.id.health_tv_yearReport)
    SuperTextView tvYearReport;

    @Override
    protected int getlayout() {
        return R.layout.fragment_health;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Once setHomeData has cleared isFirst, initView no longer fetches the header again.
        if (isFirst)
            presenter.getHomeData();
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                isFirst = true;
                // Setting isFirst before fetching makes showLoading show the swipe spinner for
                // this request.
                presenter.getHomeData();
            }
        });
    }

    @Override
    public HealthPresenterContract.HomePresenter initPresenter() {
        return new HealthPresenterContract.HomePresenter();
    }

    @OnClick({R.id.health_tv_yearReport, R.id.health_tv_myHealthView, R.id.health_tv_index, R.id.health_tv_presentation, R.id.health_tv_healthPlan})
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is dropped here, on top of the
        // debouncing listener in the view binding.
        if (InputUtils.isQuickClick())
            return;
        switch (view.getId()) {
            case R.id.health_tv_myHealthView: {//我的健康视图
                // A user who is unverified, under review or failed gets the record link from the
                // server through healthViewLink. Any other verification state opens the record
                // page directly with the user's empi.
                switch (App.getInstance().isVerified()) {
                    case Constants.Verified.UNVERIFIED:
                    case Constants.Verified.VERIFIEDING:
                    case Constants.Verified.VERIFIEDFAILURE:
                        // The base class indicator is used because the overridden showLoading only
                        // shows the swipe spinner while isFirst is set; hideLoading clears both.
                        super.showLoading();
                        presenter.healthViewLink();
                        break;
                    default:
                        WebActivity.openWeb(getActivity(), ServiceFactory.host() + "Views/EHR/EHR_Home.html?empi=" + App.getInstance().getUser_2().getEmpi());
                        break;
                }
                break;
            }
            default: {
                // EXPIRED or UNSIGN users are asked to sign, or only told that verification is
                // under review. SIGNING users are pointed at their pending sign information. Only
                // the remaining statuses reach the row's own screen.
                if (App.getInstance().isSign() == Constants.Sign_Status.EXPIRED || App.getInstance().isSign() == Constants.Sign_Status.UNSIGN) {
                    switch (App.getInstance().isVerified()) {
                        case Constants.Verified.VERIFIEDING:     //实名认证审核中
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        default:
                            HSelector.choose(context, "此功能需要签约家庭医生！", "取消", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(HealthFragment.this.context, NearDoctorActivity.class);
                                    intent.putExtra("jump", "sign");
                                    backHelper.forward(intent);
                                }
                            });
                            break;
                    }

                } else if (App.getInstance().isSign() == Constants.Sign_Status.SIGNING) {
                    HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            backHelper.forward(HealthAssessmentReportActivity.class);
                        }
                    });
                } else {
                    switch (view.getId()) {
                        case R.id.health_tv_index: {//  健康指数
                            backHelper.forward(HealthIndexActivity.class);
                            break;
                        }
                        case R.id.health_tv_presentation: {//    我的报表
                            Intent intent = new Intent(context, HealthManageActivity.class);
                            intent.putExtra("type", "look");
                            backHelper.forward(intent);
                            break;
                        }
                        case R.id.health_tv_healthPlan: {//      健康计划
                            WebActivity.openWeb(getActivity(), ServiceFactory.host() + "ResidentApp/Health/TaskItems?empi=" + App.getInstance().getUser_2().getEmpi() + "&siteid=" + App.getInstance().getUser_2().getRegister_site());
                            break;
                        }
                        case R.id.health_tv_yearReport: {//      年度报告
                            // year_report_url stays empty until setHomeData stores a link, so a
                            // tap before data arrives, or with no report, shows 年度报告尚未生成.
                            if (!TextUtils.isEmpty(year_report_url))
                                WebActivity.openWeb(context, year_report_url);
                            else
                                showMessage("年度报告尚未生成");
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void showLoading() {
        // Shows the swipe spinner only during the first load or a pull-to-refresh, when isFirst is
        // set; at other times this method shows nothing.
        if (isFirst)
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // unbind sets swipeRefreshLayout to null, and a request can finish after that, so it is
        // checked first.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Link for the year report row; empty or null means there is no report to open.
     */
    private String year_report_url = "";

    @Override
    public void setHomeData(HealthHomeData data) {
        // Clearing isFirst stops later showLoading calls from turning on the spinner and stops
        // initView from loading again.
        isFirst = false;
        //头像
        if (!TextUtils.isEmpty(data.getAvatar()))
            ImageLoadTool.picassoLoad(context, ivUserHead, data.getAvatar(), R.mipmap.ic_default_head);

        //真实姓名
        tvUserName.setText(data.getName());

        // The age label is hidden unless both age and gender are present, since a gender icon is
        // drawn beside the age.
        if (TextUtils.isEmpty(data.getAge()) || TextUtils.isEmpty(data.getGender()))
            tvUserAge.setVisibility(View.INVISIBLE);
        else
            tvUserAge.setVisibility(View.VISIBLE);

        //年龄
        tvUserAge.setText(data.getAge());

//        男
        if (TextUtils.equals("1", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        }
//        女
        else if (TextUtils.equals("2", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_white, 0, 10);
        }
//        其他情况（不明或未说明）
        else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        }

        // Read later by the year report row, which treats an empty or null value as no report.
        year_report_url = data.getYear_report_url();
    }

    @Override
    public void setHealthViewLink(HealthViewLinkBean data) {
        // An empty or null link means no health record was found; otherwise the link opens in
        // WebActivity.
        if (TextUtils.isEmpty(data.getLink_url())) {
            showMessage("未找到你的健康档案信息");
        } else {
            WebActivity.openWeb(getActivity(), data.getLink_url());
        }
    }

}
