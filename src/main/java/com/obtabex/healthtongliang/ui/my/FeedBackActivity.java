/*
 * Collects free-text feedback and sends it with the current user's phone number when submit is
 * tapped. On success the field is emptied, a thank-you message is shown and the screen closes.
 */
package com.obtabex.healthtongliang.ui.my;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseMvpActivity<MyContract.Feedback, MyPresenterContract.FeedbackPresenter> implements MyContract.Feedback {


    @BindView(R.id.feedBack_et_content)
    EditText etContent;
    @BindView(R.id.feedBack_btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void submitSuccess() {
        // The text is cleared before finish so it is not left in the field once it has been sent.
        etContent.setText("");
        showMessage("感谢您的反馈");
        finish();
    }

    @Override
    public MyPresenterContract.FeedbackPresenter initPresenter() {
        return new MyPresenterContract.FeedbackPresenter();
    }

    @OnClick(R.id.feedBack_btn_submit)
    public void onViewClicked() {
        // The phone comes from the app-wide user object and the content is read from the field;
        // empty content is not checked here, so any checks happen in the presenter.
        presenter.feedBack(App.getInstance().getUser_2().getPhone(), HUtil.ValueOf(etContent));
    }
}
