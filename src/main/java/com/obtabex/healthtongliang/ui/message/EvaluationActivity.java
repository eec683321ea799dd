/*
 * Evaluation form for a message. It reads the message from the "message" intent extra, loads the
 * doctor and the selectable labels by the message's keystr, and shows each label as a toggle chip.
 * Each chip's tag is its label bean, and a tap flips that bean's choose flag; submit reads the
 * flags back from the chips along with the star mark and text. On success it returns result code
 * 1024 and goes back.
 */
package com.obtabex.healthtongliang.ui.message;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.EvaluationBean;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.iview.MessageContract;
import com.obtabex.healthtongliang.presenter.MessagePresenterContract;

/**
 *    desc:   EvaluationActivity 评价
 */
public class EvaluationActivity extends BaseMvpActivity<MessageContract.EvaluationView,
        MessagePresenterContract.EvaluationPresenter> implements MessageContract.EvaluationView {

    @BindView(R.id.evaluation_tv_title)
    TextView tvTitle;
    @BindView(R.id.evaluation_star)
    StarBar star;
    @BindView(R.id.evaluation_fluidLayout)
    FluidLayout fluidLayout;
    @BindView(R.id.evaluation_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.evaluation_et_content)
    EditText etContent;
    @BindView(R.id.evaluation_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Set in initData and used by initView and reload, so the intent must carry this extra.
     */
    private MessageBean.ItemsBean message;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initData() {
        message = (MessageBean.ItemsBean) getIntent().getSerializableExtra("message");
    }

    @Override
    protected void initView() {
        presenter.getEvaluationData(message.getKeystr());
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getEvaluationData(message.getKeystr());
            }
        });
    }

    @Override
    public MessagePresenterContract.EvaluationPresenter initPresenter() {
        return new MessagePresenterContract.EvaluationPresenter();
    }

    @OnClick(R.id.evaluation_btn_submit)
    public void onViewClicked() {
        // 拼接标签Id
        String labelIds = "";
        for (int i = 0; i < fluidLayout.getChildCount(); i++) {
            TextView textView = (TextView) fluidLayout.getChildAt(i);

            // Every child here was added by createTag, which stores its label bean as the tag.
            EvaluationBean.LablesBean labels = (EvaluationBean.LablesBean) textView.getTag();
            if (labels.isChoose()) {
                labelIds += labels.getId() + ",";
            }
        }
        // The star mark is cast to int, so 4.5 is sent as 4.
        presenter.addEvaluation(message.getId(), message.getKeystr(), HUtil.ValueOf(etContent),
                (int) star.getStarMark(), labelIds);
    }

    @Override
    public void setEvaluationData(EvaluationBean evaluationBean) {
        isFirst = false;
        // Messages whose sendtype is not -1 are marked read once their data loads.
        if (message.getSendtype() != -1)
            presenter.read(message);

        tvTitle.setText(evaluationBean.getDoctor().getName() + "-" + evaluationBean.getDoctor().getOrg_name());
        FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(
                FluidLayout.LayoutParams.WRAP_CONTENT,
                FluidLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp right and bottom margin spaces the chips in the flowing layout.
        layoutParams.setMargins(DisplayUtil.dip2px(context, 0),
                DisplayUtil.dip2px(context, 0),
                DisplayUtil.dip2px(context, 10),
                DisplayUtil.dip2px(context, 10));
        // Removing old chips first keeps a reload from adding duplicates.
        fluidLayout.removeAllViews();
        // With no label list the chip area is hidden; otherwise one chip is added per label.
        if (evaluationBean.getLables() == null) {
            fluidLayout.setVisibility(View.GONE);
        } else {
            for (EvaluationBean.LablesBean labelsBean : evaluationBean.getLables()) {
                fluidLayout.addView(createTag(labelsBean), layoutParams);
            }
        }
    }

    @Override
    public void evaluationSuccess() {
        showMessage("评价成功");
        // Result code 1024 tells the caller that the evaluation was saved.
        setResult(1024);
        backHelper.backward();
    }

    private TextView createTag(EvaluationBean.LablesBean labelsBean) {
        // A null label yields no chip.
        if (labelsBean == null)
            return null;
        final TextView textView = new TextView(context);

        textView.setText(labelsBean.getTitle());
        textView.setTag(labelsBean);
        textView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        textView.setTextSize(11);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // One line capped at 120dp wide, ending in an ellipsis when the title is longer.
        textView.setMaxWidth(DisplayUtil.dip2px(context, 120));
        textView.setPadding(DisplayUtil.dip2px(context,8),
                DisplayUtil.dip2px(context,5),
                DisplayUtil.dip2px(context,8),
                DisplayUtil.dip2px(context,5));
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the choose flag on the bean held in the tag, which submit reads later, and
                // swaps between the filled and hollow styles to match.
                EvaluationBean.LablesBean labelsBean = (EvaluationBean.LablesBean) textView.getTag();
                // 选中取反
                if (!labelsBean.isChoose()) {
                    labelsBean.setChoose(true);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    textView.setBackgroundResource(R.drawable.shape_btn_round_accent);
                } else {
                    labelsBean.setChoose(false);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    textView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
                }
            }
        });
        return textView;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-screen no-network state is shown only before the first successful load.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Before the first load the whole layout shows loading; later the base class's indicator
        // is used.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Switches the layout to its content state and lets the base class hide its own indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
