/*
 * Shows nearby organisations in a recycler list. Every position gets the same holder, which
 * inflates item_near_community and has Butter Knife fill its view fields. setData then writes one
 * item's logo, name, address and distance and rebuilds a wrap of label tags. The distance string
 * passes through formatDistance, and each label name goes through createTag. Rows are recycled, so
 * setData resets each view it touches instead of relying on earlier state.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.NearCommunityBean;

/**
 * 附近企业
 */

public class NearCommunityAdapter extends EasyRecyclerAdapter<NearCommunityBean.ItemsBean> {
    public NearCommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearCommunityViewHolder(parent);
    }

    class NearCommunityViewHolder extends BaseViewHolder<NearCommunityBean.ItemsBean> {

        @BindView(R.id.itemArticle_iv_logo)
        ImageView ivLogo;
        @BindView(R.id.itemArticle_tv_title)
        TextView tvTitle;
        @BindView(R.id.itemArticle_tv_address)
        TextView tvAddress;
        @BindView(R.id.itemArticle_tv_distance)
        TextView tvDistance;

        @BindView(R.id.home_doctor_FluidLayout)
        FluidLayout fluidLayout;

        public NearCommunityViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_near_community);
            // Binding has to follow super(), which inflates the layout into itemView; without it
            // the annotated fields stay null and setData fails.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NearCommunityBean.ItemsBean data) {
            super.setData(data);
            ImageLoadTool.load(getContext(), ivLogo, data.getOrgimg(), R.drawable.ic_default_icon);
            tvTitle.setText(data.getOrgname());
            tvAddress.setText(data.getOrgaddress());
            // A distance of "800" shows as 距离800m, and an empty one as 距离0m.
            tvDistance.setText("距离" + formatDistance(data.getDistance()));

            // One params object serves every tag of this row: no margin left or top and 10dp right
            // and bottom, which spaces the tags apart.
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 0), DisplayUtil.dip2px(getContext(), 0), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
            // Clearing first keeps tags from an earlier item out of a recycled row.
            fluidLayout.removeAllViews();
            //设置FlowLayout的内容
            if (data.getLables()==null){
                // Only a null label list hides the layout; an empty list leaves it visible and
                // empty.
                fluidLayout.setVisibility(View.GONE);
            }else {
                fluidLayout.setVisibility(View.VISIBLE);
                for (NearCommunityBean.ItemsBean.LablesBean lables : data.getLables()) {
                    TextView tag = createTag(lables.getLablename());
                    // Labels with a null or empty name give a null tag and are skipped.
                    if (tag != null) {
                        fluidLayout.addView(tag, layoutParams);
                    }
                }
            }

        }
    }

    /**
     * Turns a metre count held as a string into display text. Null or empty input returns "0m" at
     * once. Input that Long.parseLong rejects, such as "1.5", also ends as "0m", because the
     * exception is swallowed and dist keeps its start value.
     */
    private String formatDistance(String dis) {
        String dist = "0m";
        if (TextUtils.isEmpty(dis)) {
            return dist;
        }

        try {
            long metres = Long.parseLong(dis);
            // The kilometre value keeps its fraction: "2500" gives 2500 / 1000.0 = 2.5, and 2.5 is
            // what HUtil.Double2String receives. "-5" gives 0, so it shows as "-5m".
            dist = (metres / 1000) > 0 ? HUtil.Double2String(metres / 1000.0) + "km" : metres + "m";
        } catch (Exception e) {

        }
        return dist;
    }

    /**
     * Builds one label tag: a single line of 11sp white text on the oval background, cut with an
     * ellipsis past 120dp, with 5dp padding at the sides and 2dp at top and bottom.
     */
    private TextView createTag(String msg) {
        TextView txt = null;
        if (TextUtils.isEmpty(msg)) {

        } else {
            txt = new TextView(getContext());
            txt.setText(msg);
            txt.setTag(msg);
            txt.setBackgroundResource(R.drawable.shape_bg_account_oval);
            txt.setTextSize(11);
            txt.setMaxLines(1);
            txt.setEllipsize(TextUtils.TruncateAt.END);
            txt.setMaxWidth(DisplayUtil.dip2px(getContext(), 120));
            txt.setPadding(DisplayUtil.dip2px(getContext(), 5), DisplayUtil.dip2px(getContext(), 2), DisplayUtil.dip2px(getContext(), 5), DisplayUtil.dip2px(getContext(), 2));
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
        }

        return txt;
    }
}
