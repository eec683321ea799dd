/*
 * Shows a list of family members, one row per FamilyBean.RowDataBean, with relation, name, age, a
 * formatted ID card number and a sex icon, plus a state label or, for state "1", possibly a change
 * button. FamilyViewHolder inflates item_my_family, binds its views through ButterKnife and fills
 * them in setData from the row's member fields. Two things decide whether the change button may
 * appear: the isChooseFamilyMember flag, fixed at construction, and the current user's empi. Taps
 * are passed to the OnHandleListener with the row's data position.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.FamilyBean;

/**
 * 家庭成员
 */
public class FamilyAdapter extends EasyRecyclerAdapter<FamilyBean.RowDataBean> {

    /**
     * Receives change-button taps. Set it through setOnHandleListener before any row can be
     * tapped, because onClick calls it without a null check.
     */
    private OnHandleListener onHandleListener;
    /**
     * When true, the change button stays hidden on every row, whatever the member state.
     */
    private boolean isChooseFamilyMember;

    public FamilyAdapter(Context context, boolean isChooseFamilyMember) {
        super(context);
        this.isChooseFamilyMember = isChooseFamilyMember;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new FamilyViewHolder(parent);
    }


    class FamilyViewHolder extends BaseViewHolder<FamilyBean.RowDataBean> {
        @BindView(R.id.item_family_tv_relation)
        TextView tvRelation;
        @BindView(R.id.item_family_tv_name)
        TextView tvName;
        @BindView(R.id.item_family_tv_age)
        TextView tvAge;
        @BindView(R.id.item_family_tv_cardNumber)
        TextView tvCardNumber;
        @BindView(R.id.item_family_tv_state)
         TextView tvState;
        @BindView(R.id.item_family_btn_change)
        TextView btnChange;

        public FamilyViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_family);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(FamilyBean.RowDataBean data) {
            super.setData(data);
            // member_state must not be null, because a switch on a null String throws
            // NullPointerException. Only "0", "1" and "2" have their own label; any other value
            // shows the fallback text. Each row starts with the state shown and no change button.
            tvState.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.GONE);
            switch (data.getMember_state()) {
                case "0":
                    tvState.setText("申请中");
                    break;
                case "1":
                    tvState.setVisibility(View.GONE);
                    // The button appears only outside choose mode and only when the member's empi
                    // differs from the logged-in user's. TextUtils.equals treats two nulls as
                    // equal, so a row where both are null keeps it hidden.
                    if (!isChooseFamilyMember && !TextUtils.equals(data.getMember_empi(),App.getInstance().getUser_2().getEmpi()) ) {
                        btnChange.setVisibility(View.VISIBLE);
                    }
                    break;
                case "2":
                    tvState.setText("已退回");
                    break;
                default :
                    tvState.setText("无效");
                    break;
            }

            tvRelation.setText(data.getMember_relation());
            tvName.setText(data.getMember_name());
            tvAge.setText(data.getMember_age());
            tvCardNumber.setText(HUtil.idCardFormat(data.getMember_id_card()));
            // Sex "1" selects the boy icon; any other value, null included, selects the girl icon.
            HUtil.setTextViewDrawable(getContext(), tvAge, TextUtils.equals("1", data.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getDataPosition is read at tap time, not when the listener is attached, so a
                    // recycled holder reports the row it currently shows.
                    onHandleListener.onChangeFamilyMember(getDataPosition());
                }
            });
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onChangeFamilyMember(int pos);
    }
}
