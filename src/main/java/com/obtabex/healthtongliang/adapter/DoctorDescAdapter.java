/*
 * Shows a list of plain strings in doctor-description rows inflated from item_doctor_desc. The
 * holder binds the head image, name, star bar, star text and sign-count views once, on creation.
 * setData only passes the string to the base holder and writes to none of those views, so each row
 * shows what the layout itself defines.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;

public class DoctorDescAdapter extends EasyRecyclerAdapter<String> {

    public DoctorDescAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorDescViewHolder(parent);
    }

    class DoctorDescViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.itemDoctorDesc_iv_head)
        ImageView ivHead;
        @BindView(R.id.itemDoctorDesc_tv_name)
        TextView tvName;
        @BindView(R.id.itemDoctorDesc_starBar)
        StarBar itemDoctorDescStarBar;

        @BindView(R.id.itemDoctorDesc_tv_star)
        TextView tvStar;
        @BindView(R.id.itemDoctorDesc_signNumber)
        TextView tvSignNumber;

        public DoctorDescViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_desc);
            // Binding comes after super, which inflates the row layout into itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);



        }
    }
}
