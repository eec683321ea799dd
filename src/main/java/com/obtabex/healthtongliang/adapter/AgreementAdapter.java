/*
 * Shows a user's family-doctor signing records as list rows and reports taps on each row's two
 * buttons to a listener by data position. OnCreateViewHolder makes one AgreementViewHolder per
 * row, whose constructor inflates item_agreetment and binds its views through ButterKnife. setData
 * then fills those views from one SignitemsBean. The state code picks the colour of the state text
 * here, while its label comes from StateCodeUtils. The listener set with setOnHandleListener is
 * shared by all rows and is read only when a button is clicked.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MySignBean;
import com.obtabex.healthtongliang.utils.StateCodeUtils;

/**
 * 家庭签约列表
 */
public class AgreementAdapter extends EasyRecyclerAdapter<MySignBean.SignitemsBean> {

    private OnHandleListener onHandleListener;

    public AgreementAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgreementViewHolder(parent);
    }

    class AgreementViewHolder extends BaseViewHolder<MySignBean.SignitemsBean> {

        @BindView(R.id.item_agreement_signNo)
        TextView tvSignNo;

        @BindView(R.id.item_agreement_state)
        TextView tvState;

        @BindView(R.id.item_agreement_signOrg)
        TextView tvSignOrg;

        @BindView(R.id.item_agreement_familyDoctor)
        TextView tvFamilyDoctor;

        @BindView(R.id.item_agreement_signTime)
        TextView tvSignTime;

        @BindView(R.id.item_agreement_signValidityPeriod)
        TextView tvSignValidityPeriod;

        @BindView(R.id.item_agreement_signPackages)
        LinearLayout btnSignPackages;

        @BindView(R.id.item_agreement_seeAgreement)
        LinearLayout btnSeeAgreement;

        AgreementViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_agreetment);
            // Binding must follow super, which inflates the layout into itemView, so that the
            // @BindView fields below are filled before setData can run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MySignBean.SignitemsBean data) {
            super.setData(data);

            tvSignNo.setText("签约编号：" + data.getSignno());

            // Codes -1 to 1 and any unlisted code give white text, and codes 2 to 5 give orange;
            // for example, state 3 turns orange.
            switch (data.getSignstate()) {
                case -1:
                case 0:
                case 1:
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextOrange));
                    break;
                default:
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                    break;
            }
            tvState.setText(StateCodeUtils.getAgreementStateName(data.getSignstate()));

            tvSignOrg.setText(data.getTeam_name());
            tvFamilyDoctor.setText(data.getDoctor_name());
            tvSignTime.setText(data.getSigntime());
            // The period is the begin and end times joined by a spaced dash, exactly as the bean
            // returns them.
            tvSignValidityPeriod.setText(data.getBegintime() + " - " + data.getEndtime());

            // Listeners are set again on each bind so that a recycled row reports its current
            // item; getDataPosition is read when the click happens, not when the row is bound.
            btnSeeAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHandleListener.onSeeAgreement(getDataPosition());
                }
            });
            btnSignPackages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHandleListener.onSignPackages(getDataPosition());
                }
            });
        }
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * The positions passed to these callbacks are data positions taken from the holder through
     * getDataPosition.
     */
    public interface OnHandleListener {

        void onSeeAgreement(int position);

        void onSignPackages(int position);
    }
}
