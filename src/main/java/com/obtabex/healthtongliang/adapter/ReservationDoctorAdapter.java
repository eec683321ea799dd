/*
 * Shows a list of doctors for booking. Each row has a photo, name and role, a star rating with its
 * number, the signed count, team and organization, and a row of tags for scheduled work slots.
 * setData fills the fixed fields from the bean, then rebuilds the tag area from the work plan,
 * turning each entry into a small text view made by createTag. The adapter sets no click handling
 * of its own.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.HomeDataBean;

public class ReservationDoctorAdapter extends EasyRecyclerAdapter<HomeDataBean.DoctorInfoBean> {
    public ReservationDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReservationDoctorViewHolder(parent);
    }

    /**
     * ButterKnife binds the views right after the row layout is inflated.
     */
    class ReservationDoctorViewHolder extends BaseViewHolder<HomeDataBean.DoctorInfoBean> {
        @BindView(R.id.home_doctor_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.home_doctor_tv_name)
        TextView tvName;
        @BindView(R.id.home_doctor_tv_type)
        TextView tvType;
        @BindView(R.id.home_doctor_star)
        StarBar doctorStar;
        @BindView(R.id.home_doctor_tv_star)
        TextView tvStar;
        @BindView(R.id.home_doctor_tv_number)
        TextView tvNumber;
        @BindView(R.id.home_doctor_FluidLayout)
        FluidLayout fluidLayout;
        @BindView(R.id.home_linear_doctor)
        LinearLayout linearDoctor;
        @BindView(R.id.home_doctor_tv_team)
        TextView tvTeam;
        @BindView(R.id.home_doctor_tv_org)
        TextView tvOrg;

        public ReservationDoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reservation_doctor);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeDataBean.DoctorInfoBean data) {
            super.setData(data);
            doctorStar.setIsCanChange(false);

            // A null or empty photo address shows the default head directly. Otherwise the loader
            // gets the address together with the same default resource.
            if (!TextUtils.isEmpty(data.getDoctor_photo())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getDoctor_photo(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            tvName.setText(data.getDoctor_name());
            // The role appears inside full-width parentheses, so a role R shows as （R）.
            tvType.setText("（" + data.getDoctor_role() + "）");
            doctorStar.setStarMark(data.getDoctor_score());
            // The same score drives both the star bar and the number beside it.
            tvStar.setText(String.valueOf(data.getDoctor_score()));
            tvNumber.setText("签约人数：" + data.getSign_count());
            //团队信息
            tvTeam.setText("团队名称：" + data.getTeam_name());
            tvOrg.setText("机构名称：" + data.getOrg_name());
            //fluidLayout的layoutParams
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 0), DisplayUtil.dip2px(getContext(), 0), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
            // Holders are recycled, so old tags must go before new ones are added; without this,
            // each rebind would append another doctor's slots.
            fluidLayout.removeAllViews();
            // A null plan hides the tag area. An empty plan shows it with no tags.
            if (data.getWork_plan() == null) {
                fluidLayout.setVisibility(View.GONE);
            } else {
                fluidLayout.setVisibility(View.VISIBLE);
                for (HomeDataBean.DoctorInfoBean.WorkPlanBean workPlanBean : data.getWork_plan()) {
                    // "1" labels the slot 上午, "2" 下午, "0" 全天, and any other value, null
                    // included, 未排班. For example, date D with "1" becomes "D 上午".
                    String interval = workPlanBean.getTime_interval();
                    fluidLayout.addView(createTag(workPlanBean.getDate() + " " + (TextUtils.equals("1", interval) ? "上午"
                            : TextUtils.equals("2", interval) ? "下午" : TextUtils.equals("0", interval) ? "全天" : "未排班")), layoutParams);
                }
            }
        }
    }

    private TextView createTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        tagView.setTag(tag);
        tagView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        tagView.setTextSize(11);
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setMaxWidth(DisplayUtil.dip2px(getContext(), 120));
        tagView.setPadding(DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 5), DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 5));
        tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        return tagView;
    }
}
