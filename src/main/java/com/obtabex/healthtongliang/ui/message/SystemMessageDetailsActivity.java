/*
 * Screen showing one system message: title, send time, text with clickable links, and a two-column
 * grid of attached images. The message id comes from the intent, and initView asks the presenter
 * for the details. setMessageDetails fills the views, rewrites link spans so they open in
 * WebActivity, and then asks the presenter to mark the message read. Tapping a thumbnail zooms it
 * into a full-screen PhotoView over a fading background. A tap on the photo or the back key
 * reverses that animation using the thumbnail geometry saved in mInfo. The inherited isFirst flag
 * decides whether loading and no-network states cover the whole page or use the base indicator.
 */
package com.obtabex.healthtongliang.ui.message;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.MessageImageAdapter;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.bean.SystemMessageDetailsBean;
import com.obtabex.healthtongliang.iview.MessageContract;
import com.obtabex.healthtongliang.presenter.MessagePresenterContract;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.widget.HSelector;

/**
 * Class: 系统消息详情
 */
public class SystemMessageDetailsActivity extends BaseMvpActivity<MessageContract.MessageListView, MessagePresenterContract.MessageListPresenter> implements MessageContract.MessageListView {

    @BindView(R.id.messageDetails_titleBar)
    TitleBar titleBar;
    @BindView(R.id.messageDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.messageDetails_tv_time)
    TextView tvTime;
    @BindView(R.id.messageDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.messageDetails_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImgTag;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.parent)
    FrameLayout mParent;

    // 数据
    private MessageImageAdapter imageAdapter;

    // 消息ID
    private String message_id;


    @Override
    public MessagePresenterContract.MessageListPresenter initPresenter() {
        return new MessagePresenterContract.MessageListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initData() {
        // Read from the "msg_id" extra; if the extra is absent this stays null and is passed to
        // the presenter unchanged.
        message_id = getIntent().getStringExtra("msg_id");
        // The fade animations are field initializers, so they already exist here and only need
        // their duration set.
        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void initView() {
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new MessageImageAdapter(context));
        mPhotoView.enable();
        // Starts the first details request; the reload listener below repeats the same call with
        // the same id.
        presenter.getMessageDetails(message_id);
    }

    @Override
    protected void initListener() {
        // Only the fade-out hides the background when it ends; the fade-in leaves it visible.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        imageAdapter.setOnHandleListener(new MessageImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // Saves the thumbnail's on-screen geometry; the photo-tap and back-key handlers
                // reuse it to shrink the photo back to the same spot.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView, (String) imageAdapter.getItem(position), R.drawable.ic_default_icon);
                // The background fades in and the container is shown before animaFrom, so the zoom
                // is visible from its first frame.
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, int position) {
                // Long press asks for confirmation first; only the confirm callback saves the
                // image at this position and shows the toast.
                HSelector.choose(context, "您要保存该图片至相册吗？", new HSelector.TransparentDialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        ImageLoadTool.savePicture(context, (String) imageAdapter.getItem(position));
                        showMessage("图片已保存");
                    }
                });
            }
        });

        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the fade-out and the shrink back to the thumbnail at the same time; the
                // container is hidden only once the photo animation finishes.
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });


        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getMessageDetails(message_id);
            }
        });
    }

    /**
     * Callbacks of the shared message-list view contract that this details screen does not use,
     * left empty.
     */
    @Override
    public void setMessageList(MessageBean data) {

    }

    @Override
    public void setMessageDetails(SystemMessageDetailsBean details) {
        // After the first successful load, later loading and no-network events use the base
        // handling instead of the full-page states.
        isFirst = false;
        tvTitle.setText(details.getItem().getTitle());
        tvContent.setText(details.getItem().getContent());
        tvTime.setText(details.getItem().getSendtime());
        // When the content text carries spans, such as links found by auto-linking, all spans are
        // cleared and each URLSpan is put back as a MyURLSpan over the same start and end. For
        // example, a link at characters 10 to 30 becomes a MyURLSpan at 10 to 30. Any spans that
        // are not URLSpans are dropped.
        CharSequence text = tvContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }

        imageAdapter.clear();
        imageAdapter.addAll(details.getItem().getFile_urls());
        // The "images" tag is hidden only when the URL list is null; a non-null empty list keeps
        // it visible.
        tvImgTag.setVisibility(details.getItem().getFile_urls() == null ? View.GONE : View.VISIBLE);
        // Marks the message read only after its details have been shown, passing along the send
        // type and state from the same response.
        presenter.read(message_id, details.getItem().getSendtype(), details.getItem().getState());
    }

    @Override
    public void deleteMessageSuccess(MessageBean.ItemsBean message) {

    }

    @Override
    public void setNoMoreMessage() {

    }

    @Override
    public void updateMessageStatusSuccess() {

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page is shown only before the first load succeeds; later failures get
        // just the base handling.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load covers the page with the loading state; later loads use the base
        // indicator.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Always switches the page to its content state, including after a reload from the
        // no-network page.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Messages equal to "操作失败" are suppressed on this screen; all others go to the base
        // implementation.
        if (!message.equals("操作失败"))
            super.showMessage(message);
    }


    /**
     * Shared between opening and closing the photo viewer: set on thumbnail tap and read by the
     * photo-tap and back-key handlers.
     */
    Info mInfo;
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    @Override
    public void onBackPressed() {
        // While the zoomed photo is open, back closes it with the reverse animation instead of
        // leaving the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else
            super.onBackPressed();
    }

    /**
     * Replaces the default link click: the stored URL is opened through WebActivity.openWeb
     * instead.
     */
    private class MyURLSpan extends ClickableSpan {
        private String url;

        MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View arg0) {
            WebActivity.openWeb(activity, url);
        }
    }

}
