/*
 * Shows the current user's family-doctor signing record: personal details, sign team, doctor, sign
 * date and a list of signed agreements. initView sets up the agreement adapter and asks the
 * presenter for the record. The record comes back through getSignData, which fills the text views
 * and replaces the adapter contents. The presenter also drives showLoading, hideLoading and
 * noNetWork. These use the full-screen loading layout only while isFirst is true, and getSignData
 * clears that flag. Returning from an activity triggers another fetch, and the title bar back
 * button can set a result for the caller depending on the "jump" extra.
 */
package com.obtabex.healthtongliang.ui.my;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.AgreementAdapter;
import com.obtabex.healthtongliang.bean.MySignBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.ServicePackageActivity;
import com.obtabex.healthtongliang.ui.message.ContinueSignActivity;
import com.obtabex.healthtongliang.widget.MyLinearLayoutManager;

import java.util.List;

public class MySignActivity extends BaseMvpActivity<MyContract.MySignView, MyPresenterContract.MySignPresenter> implements MyContract.MySignView {

    @BindView(R.id.signSure_iv_head)
    ImageView ivHead;
    @BindView(R.id.signSure_tv_userName)
    TextView tvUserName;
    @BindView(R.id.signSure_tv_userSex)
    TextView tvUserSex;
    @BindView(R.id.signSure_tv_userNational)
    TextView tvUserNational;
    @BindView(R.id.signSure_tv_userBirthday)
    TextView tvUserBirthday;
    @BindView(R.id.signSure_tv_userCardNumber)
    TextView tvUserCardNumber;
    @BindView(R.id.signSure_tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.signSure_tv_userAddress)
    TextView tvUserAddress;
    @BindView(R.id.signSure_tv_signTeam)
    TextView tvSignTeam;
    @BindView(R.id.signSure_tv_signDoctor)
    TextView tvSignDoctor;
    @BindView(R.id.signSure_tv_signTime)
    TextView tvSignTime;
    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.mySign_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.mySign_titleBar)
    TitleBar titleBar;
    @BindView(R.id.mySign_tv_continueSign)
    TextView tvContinueSign;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.signSure_tv_allServicePackage)
    TextView tvAllServicePackage;

    private AgreementAdapter adapter;
    /**
     * Filled from the "jump" intent extra in initData and null when that extra is absent.
     * TextUtils.equals tolerates null. Only the value "servicePackage" changes the title bar back
     * behaviour.
     */
    private String jump = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_sign;
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");
    }

    @Override
    protected void initView() {
        // initListener dereferences adapter when it registers the item handler, so this assignment
        // has to happen before initListener runs.
        recyclerViewService.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerViewService.setAdapter(adapter = new AgreementAdapter(context));
        // First fetch of the signing record; the data arrives in getSignData.
        presenter.getSignInfo();
    }

    @Override
    protected void initListener() {
        tvContinueSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(ContinueSignActivity.class, 0);
            }
        });
        // After the no-network state is shown, reload repeats the same request. A success then
        // replaces the record and the list.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getSignInfo();
            }
        });
        adapter.setOnHandleListener(new AgreementAdapter.OnHandleListener() {
            @Override
            public void onSeeAgreement(int position) {
                // The agreement page opens only when the item has a non-empty pro_url. A null or
                // empty URL shows a message instead of opening an empty page.
                if (!TextUtils.isEmpty(adapter.getItem(position).getPro_url())) {
                    WebActivity.openWeb(context, adapter.getItem(position).getPro_url());
                } else {
                    showMessage("协议暂未生成");
                }
            }

            @Override
            public void onSignPackages(int position) {
                Intent intent = new Intent(activity, AgreementServicePackagesActivity.class);
                // The item's sign number is handed over as the "sign_no" extra.
                intent.putExtra("sign_no", adapter.getItem(position).getSignno());
                backHelper.forward(intent);
            }
        });
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                // The caller gets result code 1 only when this screen was opened with jump
                // "servicePackage". Otherwise this path goes back without setting a result.
                if (TextUtils.equals(jump, "servicePackage")) {
                    setResult(1);
                }
                backHelper.backward();
            }
        });
    }

    @Override
    public MyPresenterContract.MySignPresenter initPresenter() {
        return new MyPresenterContract.MySignPresenter();
    }

    @Override
    public void getSignData(MySignBean data) {
        // Clearing isFirst stops later showLoading and noNetWork calls from covering the filled
        // page with the full-screen loading or no-network state.
        isFirst = false;
        MySignBean.PersonInfoBean person = data.getPerson_info();
        tvUserName.setText(person.getPerson_name());
        tvUserSex.setText(person.getPerson_sex());
        tvUserNational.setText(person.getPerson_nation());
        tvUserBirthday.setText(person.getPerson_birthe());
        // The ID card number is shown after passing through HUtil.idCardFormat, not as received.
        tvUserCardNumber.setText(HUtil.idCardFormat(person.getPerson_idcard()));
        tvUserPhone.setText(person.getPerson_phone());
        tvUserAddress.setText(person.getPerson_address());
        tvSignTeam.setText(person.getPerson_sign_team());
        tvSignDoctor.setText(person.getPerson_sign_doctor());
        tvSignTime.setText(person.getSign_date());
        // The avatar is loaded only when a URL is present. Otherwise the head view keeps whatever
        // it already shows.
        if (!TextUtils.isEmpty(person.getPerson_avatar())) {
            ImageLoadTool.picassoLoad(context, ivHead, person.getPerson_avatar(), R.mipmap.ic_default_head);
        }
        // Clearing before adding makes each refetch replace the agreement list, so a reload does
        // not append duplicates.
        adapter.clear();
        adapter.addAll(data.getSignitems());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches on every return, whatever the request code, result code or data. The record is
        // reloaded after any screen started from here closes.
        presenter.getSignInfo();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first successful load does a lost connection replace the page with the
        // no-network view and its reload action. Later failures keep the data already shown.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            // The floating button stays hidden during the first load, and hideLoading makes it
            // visible again.
            floatingActionButton.setVisibility(View.GONE);
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Runs after each request, so the button and the success state are restored even when
        // showLoading skipped its changes.
        floatingActionButton.setVisibility(View.VISIBLE);
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    private boolean isShowContuineSign(List<OrgAllPackageBean.PackagesBean> packages) {
        // Returns true as soon as one package has is_inval equal to "0". An empty list returns
        // false.
        for (OrgAllPackageBean.PackagesBean bean : packages) {
            if (TextUtils.equals("0", bean.getIs_inval())) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {
        Intent intent = new Intent(activity, ServicePackageActivity.class);
        // The org id comes from App.getInstance().getUser_2(), so a user object must be present
        // when the button is tapped.
        intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
        backHelper.forward(intent, 0);
    }
}
