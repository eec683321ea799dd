/*
 * Lists complaint records, each row showing the respondent and organisation, processing status,
 * handler, time, complaint text and handler's opinion. The complaint and the opinion start
 * collapsed to two lines, each with an arrow image. onViewClicked, wired through the generated
 * binding, toggles a text between two lines and 100 lines and swaps the arrow. setData resets that
 * collapsed state on every bind, because holders are reused between items.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.annotation.RequiresApi;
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
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.ComplaintBean;

public class ComplaintAdapter extends EasyRecyclerAdapter<ComplaintBean.ItemsBean> {
    public ComplaintAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this holder.
        return new ComplaintViewHolder(parent);
    }

    class ComplaintViewHolder extends BaseViewHolder<ComplaintBean.ItemsBean> {
        @BindView(R.id.itemComplaint_tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.itemComplaint_tv_processing_status)
        TextView tvProcessingStatus;
        @BindView(R.id.itemComplaint_tv_processing_person)
        TextView tvProcessingPerson;
        @BindView(R.id.itemComplaint_tv_processing_time)
        TextView tvProcessingTime;
        @BindView(R.id.itemComplaint_tv_complaint_content)
        TextView tvComplaintContent;
        @BindView(R.id.itemComplaint_tv_processing_person_opinion)
        TextView tvProcessingPersonOpinion;
        @BindView(R.id.itemComplaint_btn_complaint_content_more)
        ImageView btnComplaintContentMore;
        @BindView(R.id.itemComplaint_btn_processing_person_opinion_more)
        ImageView btnProcessingPersonOpinionMore;

        public ComplaintViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_complaint);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getMaxLines on TextView exists only from API level 16.
         */
        @RequiresApi(api = 16)
        @OnClick({
                R.id.itemComplaint_btn_complaint_content_more,
                R.id.itemComplaint_btn_processing_person_opinion_more})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itemComplaint_btn_complaint_content_more:
                    // Exactly 2 is the collapsed state set in setData; expanding raises the cap to
                    // 100, so a five-line complaint shows in full. Any other value counts as
                    // expanded and collapses back to 2 lines.
                    if (tvComplaintContent.getMaxLines() == 2) {
                        btnComplaintContentMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvComplaintContent.setMaxLines(100);
                    } else {
                        btnComplaintContentMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvComplaintContent.setMaxLines(2);
                    }
                    break;
                case R.id.itemComplaint_btn_processing_person_opinion_more:
                    // Same toggle for the opinion text and its arrow.
                    if (tvProcessingPersonOpinion.getMaxLines() == 2) {
                        btnProcessingPersonOpinionMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvProcessingPersonOpinion.setMaxLines(100);
                    } else {
                        btnProcessingPersonOpinionMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvProcessingPersonOpinion.setMaxLines(2);
                    }
                    break;
            }
        }

        @Override
        public void setData(ComplaintBean.ItemsBean data) {
            super.setData(data);

            // The arrow is made visible only for text longer than 50 characters. Shorter or empty
            // text hides it.
            btnComplaintContentMore.setVisibility(View.GONE);
            btnProcessingPersonOpinionMore.setVisibility(View.GONE);
            // The threshold checks the raw field, not the prefixed text: a 51-character complaint
            // shows the arrow, a 50-character one does not. A null field is caught by isEmpty
            // before length is read.
            if (!TextUtils.isEmpty(data.getComplaints()))
                if (data.getComplaints().length() > 50)
                    btnComplaintContentMore.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(data.getProcessing_person_opinion()))
                if (data.getProcessing_person_opinion().length() > 50)
                    btnProcessingPersonOpinionMore.setVisibility(View.VISIBLE);

            // The organisation comes from the app's current user rather than from the item, so
            // every row shows the same organisation.
            tvDoctor.setText(data.getRespondent_name() + " - " + App.getInstance().getUser_2().getOrg_name());
            // The numeric processing status is turned into display text by
            // Constants.ProcessingStatus.
            tvProcessingStatus.setText(Constants.ProcessingStatus.getProcessingStatus(data.getProcessing_status()));
            // Null fields appear as the text "null" after the label.
            tvProcessingPerson.setText("处理人: " + data.getProcessing_person());
            tvProcessingTime.setText("处理时间: " + data.getProcessing_time());
            tvComplaintContent.setText("投诉内容: " + data.getComplaints());
            tvProcessingPersonOpinion.setText("处理人意见: " + data.getProcessing_person_opinion());
            // Without this reset, a reused holder would keep the expanded state and up arrow of
            // the item it showed before.
            tvComplaintContent.setMaxLines(2);
            btnComplaintContentMore.setImageResource(R.mipmap.ic_jiantou_down);
            tvProcessingPersonOpinion.setMaxLines(2);
            btnProcessingPersonOpinionMore.setImageResource(R.mipmap.ic_jiantou_down);
        }
    }
}
