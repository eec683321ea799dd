/*
 * Shows a business card (head image, name with a sex icon, address and an image from getQr_code)
 * inside a LoadingLayout that switches between loading, empty, no-network and success states.
 * initListener asks the presenter for the card, and setBusiness fills the views from the bean. The
 * inherited isFirst flag links the callbacks: until a non-null card arrives, loading and network
 * failure take over the whole layout, and after that they defer to the base activity.
 */
package com.obtabex.healthtongliang.ui.my;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.BusinessCardBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

public class MyBusinessActivity extends BaseMvpActivity<MyContract.MyBusinessView, MyPresenterContract.MyBusinessPresenter> implements MyContract.MyBusinessView {

    @BindView(R.id.business_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.business_tv_name)
    TextView tvName;
    @BindView(R.id.business_tv_area)
    TextView tvArea;
    @BindView(R.id.business_iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.business_loadingLayout)
    LoadingLayout loadingLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The card request starts here, because initData and initView are both left empty.
        presenter.getBusiness();
    }

    @Override
    public MyPresenterContract.MyBusinessPresenter initPresenter() {
        return new MyPresenterContract.MyBusinessPresenter();
    }

    @Override
    public void setBusiness(BusinessCardBean business) {
        // A null card shows the empty state and leaves isFirst true, so a later failure still
        // shows the full-page no-network state.
        if (business == null) {
            loadingLayout.setStatus(LoadingLayout.Empty);
        } else {
            loadingLayout.setStatus(LoadingLayout.Success);
            isFirst = false;
            // Images are requested only for non-empty URLs; with an empty one the view keeps
            // whatever the layout gave it.
            if (!TextUtils.isEmpty(business.getMember_relation())) {
                ImageLoadTool.load(context, ivHead, business.getMember_relation(), R.mipmap.ic_default_head);
            }
            tvName.setText(business.getMember_name());
            if (TextUtils.equals("1", business.getMember_sex())) {//男
                HUtil.setTextViewDrawable(context, tvName, R.mipmap.ic_boy_big, 0, 10);
            } else if (TextUtils.equals("2", business.getMember_sex())) {//女
                HUtil.setTextViewDrawable(context, tvName, R.mipmap.ic_girl_big, 0, 10);
            } else {
                HUtil.setTextViewDrawable(context, tvName, R.mipmap.ic_girl_big, 0, 10);
            }
            tvArea.setText(business.getAddress());
            if (!TextUtils.isEmpty(business.getQr_code())) {
                ImageLoadTool.load(context, ivErweima, business.getQr_code(), R.drawable.ic_default_icon);
            }
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Before the first card arrives the whole layout turns to its no-network state; after that
        // only the base handling runs.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

}
