/*
 * Lists the members of the current user's family. The user can add a member or switch to one, and
 * when the screen is opened with type 5555 the user can pick a member to return. The list loads
 * from the presenter in initView, again on pull-to-refresh, and again when AddFamilyActivity
 * returns result 1024; setFamilyList fills the adapter. The inherited isFirst and isRefresh flags
 * decide how loading and network errors appear. While isFirst is set, the full-list progress or
 * error view is used; once it is cleared, the base behaviour applies.
 */
package com.obtabex.healthtongliang.ui.my.family;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.adapter.FamilyAdapter;
import com.obtabex.healthtongliang.bean.FamilyBean;
import com.obtabex.healthtongliang.bean.SocialRelationshipBean;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.bean.YoutuCardBean;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;

import java.io.File;
import java.io.Serializable;

public class FamilyActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.family_btn_add)
    TextView familyBtnAdd;

    private FamilyAdapter adapter;
    /**
     * Read from the "type" extra. 5555 turns on picking mode, which the adapter also receives as a
     * flag; with any other value, item taps do nothing.
     */
    private int jumpType = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_family;
    }

    @Override
    protected void initData() {
        jumpType = getIntent().getIntExtra("type", 0);
    }


    @Override
    protected void initView() {

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        // The adapter is created here and used by initListener's handlers. Its boolean argument is
        // true only in picking mode.
        easyRecyclerView.setAdapter(adapter = new FamilyAdapter(context, jumpType == 5555));

        presenter.getFamilyList(App.getInstance().getUser_2().getFamily_id());

    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isFirst again makes showLoading and noNetWork use the full-list progress
                // and error views for this reload too.
                isFirst = true;
                isRefresh = true;
                presenter.getFamilyList(App.getInstance().getUser_2().getFamily_id());
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (jumpType) {
                    case 5555:
                        // Members whose member_state is "0" (being verified) or "2" (returned)
                        // can't be picked. Any other state puts the member on the calling intent
                        // as "family" and returns it with result code 1024.
                        if (TextUtils.equals("0", adapter.getItem(position).getMember_state())) {
                            showMessage("该家庭成员正在认证中");
                        } else if (TextUtils.equals("2", adapter.getItem(position).getMember_state())) {
                            showMessage("该家庭成员的认证已退回");
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("family", (Serializable) adapter.getItem(position));
                            setResult(1024, intent);
                            backHelper.backward();
                        }
                        break;
                }

            }
        });
        adapter.setOnHandleListener(new FamilyAdapter.OnHandleListener() {
            @Override
            public void onChangeFamilyMember(int position) {
                // Switches to the tapped member by family id and that member's ID-card number. On
                // success, changeFamilyMemberSuccess stores the returned user.
                presenter.changeFamilyMember(App.getInstance().getUser_2().getFamily_id(), adapter.getItem(position).getMember_id_card());
            }
        });
    }


    @OnClick(R.id.family_btn_add)
    public void onViewClicked() {
        // Request code 0; AddFamilyActivity answers with 1024 after a successful submit.
        backHelper.forward(AddFamilyActivity.class, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1024) {
            // isRefresh makes setFamilyList replace the rows. isFirst is left as it is, so the
            // base loading indicator is used instead of the full-list progress view.
            isRefresh = true;
            presenter.getFamilyList(App.getInstance().getUser_2().getFamily_id());
        }
    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setCardInfo(int side, File file, YoutuCardBean cardBean) {

    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean data) {

    }

    @Override
    public void setFamilyList(FamilyBean data) {
        // Clearing isFirst moves later loading and errors to the non-initial display. When
        // isRefresh is unset, new rows are appended to those already shown.
        isFirst = false;
        // A whole reload sets isRefresh, so the old rows are cleared first.
        if (isRefresh)
            adapter.clear();
        adapter.addAll(data.getRow_data());
    }

    @Override
    public void addFamilySuccess() {

    }

    @Override
    public void changeFamilyMemberSuccess(UserBean userBean) {
        showMessage("切换家庭成员成功");
        // Replaces the stored login with the member user returned by the server.
        App.getInstance().setLogin(userBean);
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, whichever indicator was shown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure while isFirst is set swaps the list for the error view; later failures
        // keep the rows already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
