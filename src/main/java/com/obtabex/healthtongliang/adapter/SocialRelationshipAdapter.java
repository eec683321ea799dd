/*
 * Shows one row per SocialRelationshipBean.ItemBean, and each row is a single text view holding
 * the item's name. The adapter only creates holders. Each holder inflates the row layout, binds
 * its text view, and then writes the name whenever setData gives it an item.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;

/**
 * 社会关系列表: one row per relationship name.
 */
public class SocialRelationshipAdapter extends EasyRecyclerAdapter<SocialRelationshipBean.ItemBean> {

    public SocialRelationshipAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder class and the same
        // item_social_relationship layout.
        return new SocialRelationshipViewHolder(parent);
    }

    class SocialRelationshipViewHolder extends BaseViewHolder<SocialRelationshipBean.ItemBean> {

        @BindView(R.id.item_socialRelationship_name)
        TextView tvName;

        SocialRelationshipViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_social_relationship);
            // The bind must come after super, because super inflates the layout into itemView;
            // until then tvName is still null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SocialRelationshipBean.ItemBean data) {
            super.setData(data);
            // data must not be null, since getName() is called on it directly.
            tvName.setText(data.getName());
        }
    }
}
