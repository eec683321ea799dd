/*
 * Supplies a recycler-adapter header that shows one doctor's card: photo, name, role, score stars,
 * sign-up count, latest post title and a tag for each entry of the work plan. onCreateView
 * inflates the layout. onBindView binds the views only on its first call and then shows any bean
 * that setData stored before that. setData always stores the bean but fills the views only once
 * they are bound, so the two calls may come in either order. A tap on the doctor row returns the
 * bean to the hosting activity with result code 1024 and goes back through BackHelper.
 */
package com.obtabex.healthtongliang.ui.home.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.HomeDataBean;
import com.obtabex.healthtongliang.widget.MarqueeTextView;

public class SignDoctorHeader implements RecyclerArrayAdapter.ItemView {
    @BindView(R.id.home_doctor_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.home_doctor_tv_name)
    TextView tvName;
    @BindView(R.id.home_doctor_tv_type)
    TextView tvType;
    @BindView(R.id.home_doctor_star)
    StarBar doctorStar;
    @BindView(R.id.home_linear_doctorInfo)
    LinearLayout homeLinearDoctorInfo;
    @BindView(R.id.home_tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.home_doctor_tv_star)
    TextView tvStar;
    @BindView(R.id.home_doctor_tv_number)
    TextView tvNumber;
    @BindView(R.id.home_linear_doctor)
    LinearLayout homeLinearDoctor;
    @BindView(R.id.home_doctor_FluidLayout)
    FluidLayout fluidLayout;
    /**
     * Set once in onBindView; while null the header is unbound, and setData uses this as its gate.
     */
    private View view;
    private Context context;
    private Activity activity;
    /**
     * Latest bean from setData, kept so onBindView can show it later and onViewClicked can return
     * it.
     */
    private HomeDataBean.DoctorInfoBean doctorInfoBean;
    private BackHelper backHelper;


    /**
     * The activity serves as the context for image loading and tag creation, and as the screen
     * whose result is set.
     */
    public SignDoctorHeader(Activity activity, BackHelper backHelper) {
        this.activity = activity;
        this.context = activity;
        this.backHelper = backHelper;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sign_doctor, null);
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        // The adapter can call onBindView again for the same header; only the first call binds,
        // and later calls leave the views as they are.
        if (view == null) {
            this.view = headerView;
            ButterKnife.bind(this, headerView);
            doctorStar.setIsCanChange(false);
            // Shows data that arrived before the views existed.
            if (doctorInfoBean != null) setData(doctorInfoBean);
        }
    }

    /**
     * The bean must be non-null. Data set before onBindView has run is kept and shown there.
     */
    public void setData(HomeDataBean.DoctorInfoBean doctorInfoBean) {
        this.doctorInfoBean = doctorInfoBean;
        if (view == null) return;
        // An empty photo URL shows the default head directly; otherwise the image is loaded with
        // the default head passed in.
        if (!TextUtils.isEmpty(doctorInfoBean.getDoctor_photo()))
            ImageLoadTool.picassoLoad(context, ivHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
        else
            ivHead.setImageResource(R.mipmap.ic_default_head);
        tvName.setText(doctorInfoBean.getDoctor_name());
        // Wraps the role in full-width brackets, e.g. role X becomes "（X）".
        tvType.setText("（" + doctorInfoBean.getDoctor_role() + "）");
        doctorStar.setStarMark(doctorInfoBean.getDoctor_score());
        tvStar.setText(String.valueOf(doctorInfoBean.getDoctor_score()));
        tvNumber.setText("签约人数：" + doctorInfoBean.getSign_count());
        // The check is on the blog id, but the text shown is the blog title, so a present id with
        // an empty title shows blank text.
        tvMarquee.setText(TextUtils.isEmpty(doctorInfoBean.getBlog_id()) ? "医生暂无最新动态。" : doctorInfoBean.getBlog_title());

        // One params object is shared by every tag; the 10dp right and bottom margins give the
        // gaps between tags as the layout wraps them.
        FluidLayout.LayoutParams params1 = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(DisplayUtil.dip2px(context, 0f), DisplayUtil.dip2px(context, 0f), DisplayUtil.dip2px(context, 10f), DisplayUtil.dip2px(context, 10f));
        // Clearing first makes a repeated setData replace the tags instead of adding more.
        fluidLayout.removeAllViews();
        // A null plan hides the area; an empty list leaves it visible with no tags.
        if (doctorInfoBean.getWork_plan() == null) {
            fluidLayout.setVisibility(View.GONE);
        } else {
            fluidLayout.setVisibility(View.VISIBLE);
            for (HomeDataBean.DoctorInfoBean.WorkPlanBean work : doctorInfoBean.getWork_plan()) {
                String plan = "";
                // "1" maps to 上午, "2" to 下午 and "0" to 全天; any other value, null included, maps to
                // 未排班. For example, interval "2" gives the tag text date_short + " 下午".
                if (TextUtils.equals(work.getTime_interval(), "1")) {
                    plan = "上午";
                } else if (TextUtils.equals(work.getTime_interval(), "2")) {
                    plan = "下午";
                } else if (TextUtils.equals(work.getTime_interval(), "0")) {
                    plan = "全天";
                } else {
                    plan = "未排班";
                }
                // The text always contains at least the space and a label, so createTag never
                // returns null here.
                fluidLayout.addView(createTag(work.getDate_short() + " " + plan), params1);
            }
        }

    }

    @OnClick({R.id.home_tv_marquee, R.id.home_linear_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the marquee is accepted but does nothing.
            case R.id.home_tv_marquee:
                break;
            case R.id.home_linear_doctor:
                // Reuses the activity's own launching Intent as the result, so the extras it
                // arrived with go back along with "doctor"; the caller must check for result code
                // 1024.
                Intent intent = activity.getIntent();
                intent.putExtra("doctor", doctorInfoBean);
                activity.setResult(1024, intent);
                // The result is set before going back so it reaches the previous screen.
                backHelper.backward();
                break;
        }
    }

    /**
     * Builds a single-line tag capped at 120dp wide with an ellipsis at the end, 11sp
     * accent-coloured text and the text also stored as the view's tag; empty text yields null.
     */
    private TextView createTag(String text) {
        TextView tv = null;
        if (!TextUtils.isEmpty(text)) {
            tv = new TextView(context);
            tv.setText(text);
            tv.setTag(text);
            tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
            tv.setTextSize(11f);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxWidth(DisplayUtil.dip2px(context, 120f));
            tv.setPadding(DisplayUtil.dip2px(context, 8f), DisplayUtil.dip2px(context, 5f), DisplayUtil.dip2px(context, 8f), DisplayUtil.dip2px(context, 5f));
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        return tv;
    }
}
