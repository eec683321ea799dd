/*
 * Shows one reservation in full and lets the user act on it according to its state. The id and
 * type read from the launching Intent drive each presenter.getDetails request. The presenter
 * answers through getReservationDetails, which fills the header, the package item list, the
 * contact block and the two action buttons, and keeps the record in details for the click handler.
 * Cancel and remove go back to the presenter, and handleSuccess then either closes the screen or
 * reloads it. Result code 1024 is set whenever the reservation changed, so the caller can refresh.
 */
package com.obtabex.healthtongliang.ui.my.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.AppointmentDetailsItemAdapter;
import com.obtabex.healthtongliang.bean.ReservationBean;
import com.obtabex.healthtongliang.bean.ReservationSuccessBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.obtabex.healthtongliang.ui.home.appointment.ReservationSuccessActivity;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * Implements the MyReservation view, but only the details callback does any work here; the list
 * callback is left empty.
 */
public class AppointmentDetailsActivity
        extends BaseMvpActivity<MyContract.MyReservation,
        MyPresenterContract.MyReservationPresenter>
        implements MyContract.MyReservation {

    @BindView(R.id.itemDoctorDesc_iv_head)
    ImageView ivHead;
    @BindView(R.id.itemDoctorDesc_tv_name)
    TextView tvName;
    @BindView(R.id.itemReservation_tv_status)
    TextView tvStatus;
    @BindView(R.id.itemReservation_tv_timeDesc)
    TextView tvTimeDesc;
    @BindView(R.id.details_RecyclerView_packageInfo)
    RecyclerView recyclerView;
    @BindView(R.id.details_tv_personName)
    TextView tvPersonName;
    @BindView(R.id.details_tv_personPhone)
    TextView tvPersonPhone;
    @BindView(R.id.details_tv_personTime)
    TextView tvPersonTime;
    @BindView(R.id.details_tv_personAddress)
    TextView tvPersonAddress;
    @BindView(R.id.details_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.details_tv_price)
    TextView tvPrice;
    @BindView(R.id.itemReservation_tv_cellDoctor)
    TextView tvCellDoctor;
    @BindView(R.id.itemReservation_tv_cancel)
    TextView tvCancel;
    @BindView(R.id.details_tv_type)
    TextView tvType;
    @BindView(R.id.details_linear_personRemark)
    LinearLayout linearRemark;
    @BindView(R.id.details_tv_personRemark)
    TextView tvRemark;
    /**
     * Reservation id and reservation type passed by the caller under the extras "id" and "type";
     * both are sent unchanged with every details request and every reload.
     */
    private String id, type;
    private AppointmentDetailsItemAdapter adapter;
    /**
     * Last record received from the presenter. onViewClicked reads its state, id, price, order
     * number and phone from here, so it is null until the first details response arrives.
     */
    private ReservationBean.ItemsBean details;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider half a dip high in the border colour, inset 16 dip on the left and not inset on
        // the right.
        recyclerView.addItemDecoration(new DividerDecoration(
                ContextCompat.getColor(context, R.color.colorBorder), DisplayUtil.dip2px(context, .5F), DisplayUtil.dip2px(context, 16), 0));
        recyclerView.setAdapter(adapter = new AppointmentDetailsItemAdapter(context));
        // First load; initData must already have set id and type from the Intent.
        presenter.getDetails(id, type);
    }

    @Override
    protected void initListener() {
        // Retry from the loading layout's error page repeats the same request with the stored
        // keys.
        loadingLayout.setOnReloadListener(v -> presenter.getDetails(AppointmentDetailsActivity.this.id, AppointmentDetailsActivity.this.type));
    }

    @Override
    public MyPresenterContract.MyReservationPresenter initPresenter() {
        return new MyPresenterContract.MyReservationPresenter();
    }

    /**
     * The list callback is not used on this screen.
     */
    @Override
    public void getReservationItems(ReservationBean data) {

    }

    @Override
    public void getReservationDetails(ReservationBean.ItemsBean data) {
        details = data;
        // The avatar is only loaded when a URL is present; otherwise the image view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(data.getDoctorimg()))
            ImageLoadTool.picassoLoad(context, ivHead, data.getDoctorimg(), R.mipmap.ic_default_head);
        tvName.setText(data.getR_doctorname());
        tvTimeDesc.setText(data.getEndday());
        tvStatus.setText(formatState(data.getState()));
        // reservationtype must be a numeric string, because parseInt throws on anything else;
        // numbers outside 1 to 4 map to the unknown-type label.
        tvType.setText(formatType(Integer.parseInt(data.getReservationtype())));
        // An isff flag of "1" shows the numeric price with the yuan suffix, so price "50" becomes
        // "50元"; any other flag shows the free-text priceremark instead.
        tvPrice.setText(TextUtils.equals("1", data.getIsff()) ? data.getPrice() + "元" : data.getPriceremark());
        // Clearing before adding keeps a reload after cancel from duplicating the package rows.
        adapter.clear();
        adapter.addAll(data.getDetailitems());
        tvPersonAddress.setText(data.getAddress());
        tvPersonName.setText(data.getR_username());
        tvPersonPhone.setText(data.getT_mobile());
        tvPersonTime.setText(data.getR_time());
        // The remark block is shown whenever reservationtype is not exactly the empty string, with
        // a placeholder text when the remark itself is empty or null.
        if (!TextUtils.equals(data.getReservationtype(), "")) {
            linearRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(TextUtils.isEmpty(data.getRemark()) ? "未填写备注" : data.getRemark());
        } else {
            linearRemark.setVisibility(View.GONE);
        }

        // Button setup by state: 1 offers pay and cancel, 2 offers contact and cancel, 3 offers
        // contact and hides cancel, and 4 to 6 hide contact and turn the other button into delete.
        // Any other state leaves both buttons as the layout or an earlier response set them.
        switch (data.getState()) {
            case 1://待支付
                tvCellDoctor.setVisibility(View.VISIBLE);
                tvCellDoctor.setText("立即支付");
                tvCancel.setText("取消预约");
                break;
            case 2:
                tvCellDoctor.setVisibility(View.VISIBLE);
                tvCellDoctor.setText("联系医生");
                tvCancel.setText("取消预约");
                break;
            case 3:
                tvCellDoctor.setVisibility(View.VISIBLE);
                tvCellDoctor.setText("联系医生");
                tvCancel.setVisibility(View.GONE);
                break;
            case 4://已完成
            case 5:
            case 6:
                tvCellDoctor.setVisibility(View.GONE);
                tvCancel.setText("删除");
                break;
        }
    }


    /**
     * The presenter calls this after a cancel or a remove succeeds. Result 1024 tells the caller
     * to reload. "remove" leaves the screen because the record no longer exists; any other type
     * reloads the details to show the new state.
     */
    @Override
    public void handleSuccess(String type) {
        setResult(1024);
        if (type.equals("remove"))
            backHelper.backward();
        else
            presenter.getDetails(id, this.type);
    }

    /**
     * The full-page no-network state is only used while the first load is pending; later failures
     * rely on the base class handling alone.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * The first load uses the page-wide loading layout; later loads use the base class indicator.
     */
    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Always switches the layout to its content state, which also clears an earlier error or
        // no-network page.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Maps the numeric state codes 1 to 6 to display labels, and any other value to the unknown
     * label. These are the same codes that getReservationDetails and onViewClicked switch on.
     */
    private String formatState(int state) {
        String _state;
        switch (state) {
            case 1://待支付
                _state = "待付款";
                break;
            case 2:
                _state = "预约中";
                break;
            case 3://受理中
                _state = "受理中";
                break;
            case 4://已完成
                _state = "已完成";
                break;
            case 5:
                _state = "受理失败";
                break;
            case 6:
                _state = "已撤销";
                break;
            default:
                _state = "未知类型";
                break;
        }
        return _state;
    }

    /**
     * Maps reservation type codes 1 to 4 to display labels, and any other value to the unknown
     * label.
     */
    private String formatType(int type) {
        String _type;
        switch (type) {
            case 1:
                _type = "预约就诊";
                break;
            case 2:
                _type = "预约上门";
                break;
            case 3:
                _type = "预约专家";
                break;
            case 4:
                _type = "预约服务";
                break;
            default:
                _type = "未知类型";
                break;
        }
        return _type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to the inflated layout after the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Both action buttons share this handler and branch on the stored record's state, so it relies
     * on details having been set by a details response.
     */
    @OnClick({R.id.itemReservation_tv_cancel, R.id.itemReservation_tv_cellDoctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemReservation_tv_cancel:
                // States 1 to 3 ask to cancel and 4 to 6 ask to delete. Each asks for confirmation
                // first, then sends the record's id and type to the presenter.
                switch (details.getState()) {
                    case 1:
                    case 2:
                    case 3:
                        HSelector.choose(context, "您确认要取消该预约吗？", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                presenter.cancel(details.getId(), details.getReservationtype());
                            }
                        });
                        break;
                    case 4:
                    case 5:
                    case 6:
                        HSelector.choose(context, "删除之后您将无法查看此条预约信息，您确认要删除吗？", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                presenter.remove(details.getId(), details.getReservationtype());
                            }
                        });
                        break;
                }
                break;
            case R.id.itemReservation_tv_cellDoctor:
                switch (details.getState()) {
                    case 1://待支付
                        // Pending payment: builds a payment item with state "1" and the record's
                        // price and order number, then opens the payment screen with request code
                        // 121.
                        ReservationSuccessBean.ItemBean itemBean = new ReservationSuccessBean.ItemBean();
                        itemBean.setState("1");
                        itemBean.setPrice(details.getPrice());
                        itemBean.setOrderno(details.getOrderno());
                        Intent intent = new Intent(context, ReservationSuccessActivity.class);
                        intent.putExtra("data", itemBean);
                        backHelper.forward(intent, 121);
                        break;
                    case 2:
                    case 3:
                        // States 2 and 3 dial the doctor's phone number from the record.
                        HUtil.call(context, details.getR_doctormobile());
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the payment request 121, or a 1024 result from any request, closes this
        // screen and passes 1024 on so the list behind it reloads.
        if (resultCode == 1024 || requestCode == 121) {
            setResult(1024);
            finish();
        }
    }
}
