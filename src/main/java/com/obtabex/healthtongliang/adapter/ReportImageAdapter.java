/*
 * Shows a report's images in a recycler; each cell loads the img field of one ImgdataBean and
 * forwards taps to a listener shared by the adapter. Holders inflate item_report_image and get
 * ivImage from Butter Knife. Each setData reloads the image and replaces the cell's click and
 * long-click listeners, which look up onHandleListener only when fired, so the listener can be set
 * at any time.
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
import com.obtabex.healthtongliang.bean.ReportDetailsBean;

/**
 * 报告图片: one image per ImgdataBean. A tap and a long press are handed to the listener with
 * the image view, so the caller can zoom from it.
 */
public class ReportImageAdapter extends EasyRecyclerAdapter<ReportDetailsBean.ImgdataBean> {

    /**
     * One listener for every cell; while it is null, taps and long presses are still consumed but
     * do nothing else.
     */
    private OnHandleListener onHandleListener;

    public ReportImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportImageViewHolder(parent);
    }

    class ReportImageViewHolder extends BaseViewHolder<ReportDetailsBean.ImgdataBean> {

        @BindView(R.id.item_reportImage_image)
        ImageView ivImage;

        ReportImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_image);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReportDetailsBean.ImgdataBean data) {
            super.setData(data);
            // Only getImg() is used from the bean, and ic_default_icon is the fallback passed to
            // the loader.
            ImageLoadTool.load(getContext(), ivImage, data.getImg(), R.drawable.ic_default_icon);
            // getDataPosition() is read at tap time, so it matches the row's current place.
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandleListener != null) {
                        onHandleListener.onClick(ivImage, getDataPosition());
                    }
                }
            });
            // Returning true marks the long press as handled, so Android does not also deliver a
            // click for it.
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
     * A later call replaces the earlier listener for all cells, including those already bound.
     */
    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {

        void onClick(ImageView imageView, int position);

        void onLongClick(ImageView imageView, int position);
    }
}
