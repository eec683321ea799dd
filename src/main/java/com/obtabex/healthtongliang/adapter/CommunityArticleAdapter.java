/*
 * Lists community article items, each row showing a cover image, a title, a summary and a release
 * time. setData loads the cover through ImageLoadTool and builds the title as HTML. For a hot item
 * the HTML gets an img tag whose src is a drawable resource id, and the inline ImageGetter turns
 * that id back into a drawable. A title for an item that is not hot has no img tag.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.HomeDataBean;

public class CommunityArticleAdapter extends EasyRecyclerAdapter<HomeDataBean.CommDynaBean> {
    public CommunityArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one holder type; viewType is not used.
        return new CommunityArticleViewHolder(parent);
    }

    class CommunityArticleViewHolder extends BaseViewHolder<HomeDataBean.CommDynaBean> {
        @BindView(R.id.itemArticle_iv_logo)
        ImageView ivLogo;
        @BindView(R.id.itemArticle_tv_title)
        TextView tvTitle;
        @BindView(R.id.itemArticle_tv_subTitle)
        TextView tvSubTitle;
        @BindView(R.id.itemArticle_tv_time)
        TextView tvTime;

        public CommunityArticleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_article);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeDataBean.CommDynaBean data) {
            super.setData(data);

            // The cover comes straight from the item's cover field, with no empty check here.
            ImageLoadTool.load(getContext(), ivLogo, data.getDynamic_cover());
            // hot articles get an inline icon; the src is a drawable resource id
            String text = TextUtils.equals(data.getIs_hot(),"1") ? "<img src='" + R.mipmap.ic_hot + "'>  " : "";

            // The title itself is parsed as HTML too, so any markup in it is interpreted rather
            // than shown; no tag handler is given.
            tvTitle.setText(Html.fromHtml(text
                    + data.getDynamic_title(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    // A missing src yields no drawable.
                    if (TextUtils.isEmpty(source)) {
                        return null;
                    } else {
                        try {
                            // The src was written as a resource id above, so it parses back to an
                            // int. A non-numeric src or an id with no resource returns null
                            // instead of throwing.
                            int imageResId = Integer.parseInt(source);
                            drawable = ContextCompat.getDrawable(getContext(), imageResId);
                        } catch (NumberFormatException e) {
                            return null;
                        } catch (Resources.NotFoundException e) {
                            return null;
                        }
                        if (drawable == null) {
                            return null;
                        }
                        // A drawable with no bounds has zero size, so it is sized to its intrinsic
                        // width and height to appear inline.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    return drawable;
                }
            }, null));

            // Summary and time are shown as given; they are not parsed as HTML.
            tvSubTitle.setText(data.getDynamic_content());
            tvTime.setText(data.getRelease_time());
        }
    }
}
