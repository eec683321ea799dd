/*
 * Header view for the dynamic detail list that shows the title, release time, content, founder and
 * cover image of one dynamic. Data can arrive through setData before or after the adapter binds
 * the header, so the record is cached and rendered by whichever call comes second. The join button
 * uses the cached record's org id to open the community hospital screen through the BackHelper
 * passed in by the activity.
 */
package com.obtabex.healthtongliang.ui.home.community.dynamics;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.CommunityDynamicsDetailsBean;
import com.obtabex.healthtongliang.ui.home.community.hospital.CommunityHospitalActivity;

/**
 * 攻能：社区动态详情头部
 */
public class CommunityDynamicsDetailsHeader implements RecyclerArrayAdapter.ItemView {
    @BindView(R.id.communityDynamics_tv_name)
    TextView tvName;
    @BindView(R.id.communityDynamics_tv_time)
    TextView tvTime;
    @BindView(R.id.communityDynamics_tv_content)
    TextView tvContent;
    @BindView(R.id.communityDynamics_iv_logo)
    ImageView ivLogo;
    @BindView(R.id.communityDynamics_tv_from)
    TextView tvFrom;
    @BindView(R.id.communityDynamics_btn_join)
    TextView btnJoin;
    private View view;


    private Context context;
    private BackHelper backHelper;
    private CommunityDynamicsDetailsBean.CommDynaDetailBean detailBean;

    public CommunityDynamicsDetailsHeader(Context context, BackHelper backHelper) {
        this.context = context;
        this.backHelper = backHelper;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated with no parent, so the view is not attached here; the adapter adds the returned
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_community_dynamics_details_header, null);

        return view;
    }

    @Override
    public void onBindView(View headerView) {
        this.view = headerView;
        // Views are bound here, not in onCreateView, so the fields stay null until the adapter
        // first binds the header. Data set before that is shown here.
        ButterKnife.bind(this, headerView);
        // Replays data that arrived before the first bind.
        if (detailBean != null) setData(detailBean);


    }

    public void setData(CommunityDynamicsDetailsBean.CommDynaDetailBean data) {
        this.detailBean = data;
        // A null view field means the header is not bound yet; the record is kept for onBindView
        // to apply.
        if (tvName == null) return;
        tvName.setText(detailBean.getDynamic_title());
        tvTime.setText(detailBean.getRelease_time());
        tvContent.setText(detailBean.getDynamic_content());
        // The founder is shown after a fixed "来自：" label.
        tvFrom.setText("来自：" + detailBean.getFounder());

        // The default icon resource is passed to ImageLoadTool together with the cover address.
        ImageLoadTool.load(context, ivLogo, detailBean.getDynamic_cover(), R.drawable.ic_default_icon);
    }

    @OnClick(R.id.communityDynamics_btn_join)
    public void onViewClicked() {
        // Clicks before any detail record has arrived do nothing.
        if (null != detailBean) {
            Intent intent = new Intent(context, CommunityHospitalActivity.class);
            intent.putExtra("id", detailBean.getOrg_id());
            backHelper.forward(intent);
        }
    }
}
