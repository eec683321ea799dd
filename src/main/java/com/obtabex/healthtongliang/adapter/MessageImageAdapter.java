/*
 * Shows message attachment images from a list of url strings and forwards taps on them to one
 * listener shared by the whole adapter. Each holder inflates item_message_image and loads its url
 * with a default icon. On every bind it installs new click and long-click listeners that read the
 * adapter's listener field only when fired, so setOnHandleListener works whether it is called
 * before or after rows are shown.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;

/**
 * 消息附图: one image per url. A tap and a long press are handed to the listener with the image
 * view, so the caller can zoom from it.
 */
public class MessageImageAdapter extends EasyRecyclerAdapter<String> {

    /**
     * Shared by all holders and read when an event fires; while it is null, taps are ignored.
     */
    private OnHandleListener onHandleListener;

    public MessageImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageImageViewHolder(parent);
    }

    class MessageImageViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.item_messageImage_image)
        ImageView ivImage;

        MessageImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message_image);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // ic_default_icon is passed to the loader as the fallback image for this url.
            ImageLoadTool.load(getContext(), ivImage, data, R.drawable.ic_default_icon);
            // getDataPosition() is read at tap time, so it matches the row's current place.
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandleListener != null) {
                        onHandleListener.onClick(ivImage, getDataPosition());
                    }
                }
            });
            // Returns true even when there is no listener, so the long press is always consumed
            // and Android does not also deliver a click for it.
            ivImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onHandleListener != null) {
                        onHandleListener.onLongClick(ivImage, getDataPosition());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Replaces any earlier listener for every cell; passing null turns off both callbacks.
     */
    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {

        void onClick(ImageView imageView, int position);

        void onLongClick(ImageView imageView, int position);
    }
}
