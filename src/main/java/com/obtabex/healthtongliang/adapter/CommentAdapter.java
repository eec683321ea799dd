/*
 * Shows a list of comment records, one row per item. OnCreateViewHolder builds a CommentViewHolder
 * for every row, which inflates item_my_comment and binds its views through ButterKnife. setData
 * then fills those views from one CommentDataBean each time the row is bound. Holders are reused
 * between items, so setData sets every view it touches, including the star bar and the head image.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.CommentBean;

/**
 * 评论
 */

public class CommentAdapter extends EasyRecyclerAdapter<CommentBean.CommentDataBean> {
    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new CommentViewHolder(parent);
    }

    class CommentViewHolder extends BaseViewHolder<CommentBean.CommentDataBean> {
        @BindView(R.id.itemComment_tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.itemComment_iv_userHead)
        CircleImageView ivUserHead;
        @BindView(R.id.itemComment_tv_userName)
        TextView tvUserName;
        @BindView(R.id.itemComment_starBar)
        StarBar starBar;
        @BindView(R.id.itemComment_tv_time)
        TextView tvTime;
        @BindView(R.id.itemComment_tv_content)
        TextView tvContent;
        @BindView(R.id.itemComment_tv_title)
        TextView tvTitle;

        public CommentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_comment);
            // Binding must follow the super call, which inflates itemView; without it the fields
            // stay null when setData runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommentBean.CommentDataBean data) {
            super.setData(data);
            starBar.setStarMark(5);
            // The bar is made read-only so a user cannot change a shown rating from the list.
            starBar.setIsCanChange(false);

            // Doctor and organisation are joined by a hyphen; by Java string concatenation a null
            // part appears as the text "null".
            tvDoctor.setText(data.getComment_doctor() + "-" + data.getDoctor_org());
            tvUserName.setText(data.getName());
            tvTime.setText(data.getRelease_interval());
            tvTitle.setText("服务项目:" + data.getTitle());

            // State 1 always shows the prompt to go and review, whatever rated content exists; any
            // other state shows the content, or a placeholder when it is null or empty.
            if (data.getState() == 1) {
                tvContent.setText("评价内容:待评价，点击进入评价界面");
            } else {
                tvContent.setText(TextUtils.isEmpty(data.getRated_content()) ?
                        "评价内容:暂无评价" : "评价内容:" + data.getRated_content());
            }

            // A null or empty rating shows zero stars. Otherwise the string is parsed, e.g. "4.5"
            // gives 4.5 stars; a non-numeric string makes parseDouble throw and the bind fails.
            if (TextUtils.isEmpty(data.getRated_star_rating())) {
                starBar.setStarMark(0);
            } else {
                starBar.setStarMark(Double.parseDouble(data.getRated_star_rating()));
            }

            // With an empty or null URL the loader is not called and the default head is shown.
            if (!TextUtils.isEmpty(data.getImg())) {
                // The default head resource is passed along with the URL to the loader.
                ImageLoadTool.picassoLoad(getContext(), ivUserHead, data.getImg(), R.mipmap.ic_default_head);
            } else {
                // Setting the default explicitly keeps a reused holder from showing the previous
                // item's head.
                ivUserHead.setImageResource(R.mipmap.ic_default_head);
            }
        }
    }
}
