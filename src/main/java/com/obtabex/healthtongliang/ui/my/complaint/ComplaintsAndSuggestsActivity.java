/*
 * A menu screen with no data or setup of its own. Its two entries open the complaint list or the
 * feedback screen through backHelper. The three init hooks are empty, and only click handling is
 * bound.
 */
package com.obtabex.healthtongliang.ui.my.complaint;

import android.view.View;

import butterknife.OnClick;

import com.loper7.base.ui.BaseActivity;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.ui.my.FeedBackActivity;

public class ComplaintsAndSuggestsActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaints_and_suggests;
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

    @OnClick({R.id.my_tv_complaints, R.id.my_tv_myFeedback})
    public void onViewClicked(View view) {
        // Any id other than the two bound entries falls through with no action.
        switch (view.getId()) {
            case R.id.my_tv_complaints:
                backHelper.forward(ComplaintsActivity.class);
                break;
            case R.id.my_tv_myFeedback:
                backHelper.forward(FeedBackActivity.class);
                break;
        }
    }
}
