/*
 * Renewal screen for a doctor sign-up. On start it asks the presenter for the current doctor and
 * service packages, and setData fills the doctor card, the package list and the total price. The
 * user can swap the doctor or add packages through pickers started for a result (request codes 0
 * and 1), remove a package or open its details through adapter callbacks, and then submit. Submit
 * turns the listed packages into a JSON array and passes it, with the five doctor fields kept
 * here, to presenter.buyPackage. The presenter's buyServicePackage callback then opens payment and
 * closes this screen.
 */
package com.obtabex.healthtongliang.ui.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.ContinueSignAdapter;
import com.obtabex.healthtongliang.bean.ContinueSignBean;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.bean.OrgAllPackageBean;
import com.obtabex.healthtongliang.bean.ServicePackagePayBean;
import com.obtabex.healthtongliang.iview.MessageContract;
import com.obtabex.healthtongliang.presenter.MessagePresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.home.appointment.ChooseDoctorActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.PayActivity;
import com.obtabex.healthtongliang.ui.home.community.hospital.ServicePackageActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.widget.HSelector;

import java.util.List;

/**
 *    desc:   ContinueSignActivity 续签
 */
public class ContinueSignActivity extends BaseMvpActivity<MessageContract.ContinueSignView,
        MessagePresenterContract.ContinueSignPresenter> implements MessageContract.ContinueSignView{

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
    @BindView(R.id.seeDoctor_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.sign_tv_doctorTeam)
    TextView tvDoctorTeam;
    @BindView(R.id.sign_tv_morePackage)
    TextView tvMorePackage;
    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.sign_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.continueSign_tv_price)
    TextView tvPrice;
    @BindView(R.id.continueSign_tv_submit)
    TextView tvSubmit;

    /**
     * Holds the packages to renew; both the total price and the submit payload are computed from
     * its contents.
     */
    private ContinueSignAdapter adapter;

    /**
     * These five doctor fields are sent with the purchase. setData fills them from the server
     * reply and the doctor picker overwrites them, so submit uses whichever came last; before
     * either, they are null.
     */
    private String team_id;
    private String org_name;
    private String org_id;
    private String doctor_id;
    private String doctor_name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_continue_sign;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        // Puts a 10dp gap in the background colour between package rows.
        recyclerViewService.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround),
                DisplayUtil.dip2px(context,10)));
        // The adapter is created here and initListener registers its handler, so it must exist
        // before listeners are attached.
        recyclerViewService.setAdapter(adapter = new ContinueSignAdapter(context));

        // First load of the doctor and packages; the reply arrives in setData.
        presenter.getData();
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the loading layout repeats the same request as the first load.
                presenter.getData();
            }
        });

        adapter.setOnHandlerListener(new ContinueSignAdapter.OnHandlerListener() {
            @Override
            public void onRemove(int position) {
                // A package is removed only after the user confirms; cancelling leaves the list
                // unchanged.
                HSelector.choose(context, "您确认要删除此服务包吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        adapter.remove(position);
                        // Refreshes the list after the removal, then recomputes the total from the
                        // remaining items so the price matches what is shown.
                        adapter.notifyDataSetChanged();
                        // 修改总金额
                        tvPrice.setText("续签总金额：￥" + adapter.getSumPrice());
                    }
                });
            }

            @Override
            public void onDetails(int position) {
                OrgAllPackageBean.PackagesBean item = adapter.getItem(position);
                // Opens the package's detail page from its link in a web screen.
                WebActivity.openWeb(activity, item.getLinkurl());
            }
        });
    }

    @Override
    public MessagePresenterContract.ContinueSignPresenter initPresenter() {
        return new MessagePresenterContract.ContinueSignPresenter();
    }

    @OnClick({R.id.seeDoctor_tv_updateDoctor, R.id.sign_tv_morePackage, R.id.continueSign_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor://选择医生
                // Request code 0; the chosen doctor comes back in onActivityResult case 0.
                backHelper.forward(ChooseDoctorActivity.class, 0);
                break;
            case R.id.sign_tv_morePackage:// 更多服务包
                Intent intent = new Intent(context, ServicePackageActivity.class);
                // Limits the package picker to the org id read from the app's current user, passes
                // "select" as the jump mode, and uses request code 1 for the result.
                intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                intent.putExtra("jump", "select");
                backHelper.forward(intent, 1);
                break;
            case R.id.continueSign_tv_submit:// 提交
                // With an empty list the user is prompted and no request is sent.
                if (adapter.getAllData().size() <= 0) {
                    showMessage("请选择服务包");
                    return;
                }
                // A user who is not logged in is sent to login instead; the list stays, so submit
                // can be tried again after returning.
                if (!App.getInstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                    return;
                }

                // Each package becomes one object. The discount is fixed at 0 and personal_payment
                // equals the price. For example, packages priced 120 and 80 give two objects whose
                // personal_payment values are 120 and 80.
                JsonArray array = new JsonArray();
                for (OrgAllPackageBean.PackagesBean packagesBean : adapter.getAllData()) {
                    JsonObject object = new JsonObject();
                    object.addProperty("Service_Pack_ID", packagesBean.getPackage_id());
                    object.addProperty("Service_Pack_Nmae", packagesBean.getPackage_name());
                    object.addProperty("total_price", packagesBean.getPrice());
                    object.addProperty("discounted_prices", 0);
                    object.addProperty("personal_payment", packagesBean.getPrice());
                    array.add(object);
                }
                // Sends the serialized array with the current doctor fields; a successful reply
                // arrives in buyServicePackage.
                presenter.buyPackage(array.toString(), team_id, org_name, org_id, doctor_id, doctor_name);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers report a selection with result code 1024; any other code leaves the screen
        // unchanged.
        if (resultCode != 1024) return;

        switch (requestCode) {
            case 0:// 选择医生
                // A picked doctor replaces the stored doctor fields and the card, and the package
                // list is left as it is.
                HomeDataBean.DoctorInfoBean doctor = (HomeDataBean.DoctorInfoBean) data.getSerializableExtra("doctor");
                team_id = doctor.getTeam_id();
                org_name = doctor.getOrg_name();
                org_id = doctor.getOrg_id();
                doctor_id = doctor.getDoctor_id();
                doctor_name = doctor.getDoctor_name();
                // 展示界面
                if (!TextUtils.isEmpty(doctor.getDoctor_photo())) {
                    // The photo is loaded only when non-empty, with the default head as
                    // placeholder; otherwise the current image stays.
                    ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
                }
                tvDoctorName.setText(doctor.getDoctor_name());
                tvDoctorSignNumber.setText("签约人数：" + doctor.getSign_count());
                tvDoctorStar.setText(String.valueOf(doctor.getDoctor_score()));
                tvDoctorTeam.setText("所属机构：" + doctor.getOrg_name());
                starBarDoctorStar.setStarMark(doctor.getDoctor_score());
                break;
            case 1:// 选择其他服务包
                // Backing out of the picker also answers 1024, with no packages.
                if (data == null) break;
                // Merges the picked packages. hasItem skips any already listed, so picking a
                // package again does not duplicate it, and the total is recomputed after the
                // merge.
                List<OrgAllPackageBean.PackagesBean> packages = (List<OrgAllPackageBean.PackagesBean>) data.getSerializableExtra("packages");
                for (OrgAllPackageBean.PackagesBean aPackage : packages) {
                    if (!adapter.hasItem(aPackage))
                        adapter.add(aPackage);
                }
                tvPrice.setText("续签总金额：￥" + adapter.getSumPrice());
                break;
        }
    }

    @Override
    public void setData(ContinueSignBean continueBean) {
        // After the first successful load, showLoading and noNetWork stop using the full-screen
        // loading layout and fall back to the base class.
        isFirst = false;
        team_id = continueBean.getDoctorintr().getTeam_id();
        org_name = continueBean.getDoctorintr().getOrg_name();
        org_id = continueBean.getDoctorintr().getOrg_id();
        doctor_id = continueBean.getDoctorintr().getDoctor_id();
        doctor_name = continueBean.getDoctorintr().getDoctor_name();
        // 展示界面
        if (!TextUtils.isEmpty(continueBean.getDoctorintr().getImg())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, continueBean.getDoctorintr().getImg(), R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(continueBean.getDoctorintr().getDoctor_name());
        tvDoctorSignNumber.setText("签约人数：" + continueBean.getDoctorintr().getNumber_sign());
        tvDoctorStar.setText(continueBean.getDoctorintr().getRated_star_rating());
        tvDoctorTeam.setText("所属机构：" + continueBean.getDoctorintr().getOrg_name());
        starBarDoctorStar.setStarMark(Double.parseDouble(continueBean.getDoctorintr().getRated_star_rating()));
        // Clearing before addAll replaces the list, so a reload discards packages that were added
        // or removed locally.
        adapter.clear();
        adapter.addAll(continueBean.getPackages());

        tvPrice.setText("续签总金额：￥" + adapter.getSumPrice());
    }

    @Override
    public void buyServicePackage(ServicePackagePayBean packageBean) { // 立即支付
        // Opens payment with the order number and the total price as a string, then finishes this
        // screen so going back from payment does not return to the renewal form.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("jump", "servicePackage");
        intent.putExtra("orderNumber", packageBean.getOrder_number());
        intent.putExtra("orderPrice", packageBean.getTotal_price() + "");
        backHelper.forward(intent);
        finish();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-screen no-network state is shown only before the first successful load.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Before the first load the whole layout shows loading; later the base class's indicator
        // is used.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Switches the layout to its content state and lets the base class hide its own indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
