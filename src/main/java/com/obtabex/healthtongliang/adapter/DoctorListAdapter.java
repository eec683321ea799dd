/*
 * Shows the doctors available for signing. Each row gets an avatar, name, hospital and a
 * collapsible introduction, and shows or hides its sign and chat buttons according to the app-wide
 * sign status and the doctor's role. Row, sign and chat taps go to one OnHandlerListener as data
 * positions. The expand arrow is handled inside the row by switching the introduction between two
 * and 100 lines.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.SignDoctorListBean;

/**
 * Description:签约医生列表适配器
 */
public class DoctorListAdapter extends EasyRecyclerAdapter<SignDoctorListBean.DoctorChooseBean> {
    /**
     * Null until setOnHandlerListener is called; every callback site checks it, so taps are
     * ignored while it is unset and a listener set after binding still takes effect.
     */
    private OnHandlerListener onHandlerListener;

    public DoctorListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorListViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Each method receives getDataPosition(), the item's index in the adapter's data list rather
     * than the raw adapter position.
     */
    public interface OnHandlerListener {
        void onClick(int position);

        void onChatClick(int position);

        void onSignClick(int position);
    }

    class DoctorListViewHolder extends BaseViewHolder<SignDoctorListBean.DoctorChooseBean> {

        @BindView(R.id.item_doctor_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_doctor_tv_name)
        TextView tvName;
        @BindView(R.id.item_doctor_tv_hospital)
        TextView tvHospital;
        @BindView(R.id.item_doctor_tv_desc)
        TextView tvDesc;
        @BindView(R.id.item_doctor_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_doctor_btn_sign)
        TextView btnSign;
        @BindView(R.id.item_doctor_btn_chat)
        TextView btnChat;

        public DoctorListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SignDoctorListBean.DoctorChooseBean data) {
            super.setData(data);
            // The arrow appears only for introductions longer than 50 characters: 51 characters
            // shows it, while 50, an empty one or a null one hides it.
            if (!TextUtils.isEmpty(data.getIntroduction()) && data.getIntroduction().length() > 50) {
                ivMore.setVisibility(View.VISIBLE);
            } else {
                ivMore.setVisibility(View.GONE);
            }
            // When the user already holds a signed or signed-again status, both buttons are hidden
            // for every doctor; otherwise chat is always offered and sign depends on the role.
            if (App.getInstance().isSign() == Constants.Sign_Status.SIGNED || App.getInstance().isSign() == Constants.Sign_Status.SIGNEDAGAIN) {
                btnChat.setVisibility(View.GONE);
                btnSign.setVisibility(View.GONE);
            } else {
                // The role test is a substring match, so any role text that merely contains the
                // phrase also shows the sign button.
                if (!data.getDoctor_role().contains("家庭医生")) {//非家庭医生
                    btnChat.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.GONE);
                } else {//家庭医生
                    btnChat.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.VISIBLE);
                }
            }
            // The row tap reads getDataPosition at click time, so the reported index stays correct
            // after the list shifts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });

            // A null or empty image URL skips loading and sets the default head directly;
            // otherwise the URL is loaded with the default head resource passed alongside.
            if (!TextUtils.isEmpty(data.getImg()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            else
                ivHead.setImageResource(R.mipmap.ic_default_head);
            tvName.setText(data.getDoctor_name());
            tvHospital.setText(data.getWhere_hospital());
            // An empty introduction shows the fixed placeholder text instead, which is also never
            // long enough to show the arrow.
            tvDesc.setText(TextUtils.isEmpty(data.getIntroduction()) ? "暂无医生简介。" : data.getIntroduction());
        }

        @OnClick({R.id.item_doctor_iv_more, R.id.item_doctor_btn_sign, R.id.item_doctor_btn_chat})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_doctor_iv_more: {
                    // Exactly 2 lines means collapsed, so it expands to 100 lines and points the
                    // arrow up. Any other limit, including a layout default other than 2,
                    // collapses to 2 lines with the arrow down.
                    if (tvDesc.getMaxLines() == 2) {
                        ivMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvDesc.setMaxLines(100);
                    } else {
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvDesc.setMaxLines(2);
                    }
                    break;
                }
                case R.id.item_doctor_btn_sign: {
                    if (onHandlerListener != null) {
                        onHandlerListener.onSignClick(getDataPosition());
                    }
                    break;
                }
                case R.id.item_doctor_btn_chat: {
                    if (onHandlerListener != null) {
                        onHandlerListener.onChatClick(getDataPosition());
                    }
                    break;
                }
            }
        }


    }
}
