/*
 * Shows system-message items as recycler rows. The adapter creates one holder per row. Each holder
 * inflates the item_message layout and binds its view fields by annotation. In setData it fills
 * time, title and intro, hides the logo when there is no image URL, picks the action label from
 * the message type and state, and shows unLook for one state value.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MessageBean;

public class SystemMessageAdapter extends EasyRecyclerAdapter<MessageBean.ItemsBean> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new SystemMessageViewHolder(parent);
    }

    class SystemMessageViewHolder extends BaseViewHolder<MessageBean.ItemsBean> {
        @BindView(R.id.item_message_time)
        TextView time;
        @BindView(R.id.item_message_title)
        TextView title;
        @BindView(R.id.item_message_message)
        TextView message;
        @BindView(R.id.item_message_tv_look)
        TextView tvLook;
        @BindView(R.id.item_message_content)
        LinearLayout messageContent;
        @BindView(R.id.item_message_unLook)
        ImageView unLook;
        @BindView(R.id.item_message_iv_logo)
        ImageView ivLogo;

        public SystemMessageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message);
            // Binding runs after super has inflated itemView. setData writes to these fields, so
            // without this call it would throw NullPointerException.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MessageBean.ItemsBean data) {
            super.setData(data);
            time.setText(data.getSendtime());
            title.setText(data.getTitle());
            message.setText(data.getIntro());
            // 无图片时隐藏logo
            ivLogo.setVisibility(TextUtils.isEmpty(data.getImgurl())? View.GONE: View.VISIBLE);
            // The load is still requested when the URL is empty; the logo is GONE in that case, so
            // the placeholder is not seen.
            ImageLoadTool.load(getContext(), ivLogo, data.getImgurl(), R.drawable.ic_default_icon);
            // 1、3-去看看   2-去评价
            switch (data.getType()) {
                case 1:
                case 3:
                    tvLook.setText("去看看");
                    break;
                case 2:
                    tvLook.setText(data.getState() == 4? "已评价" : "去评价");
                    break;

                default:
                    break;
            }
            // unLook is visible only when state is 2. For example, a type 2 item in state 4 hides
            // unLook and reads 已评价.
            unLook.setVisibility(data.getState() == 2? View.VISIBLE : View.GONE);

        }
    }
}
