/*
 * Lists user accounts as rows and lets the user pick one by tapping a row. Each bind colors the
 * row by the item's selected flag. It shows the ID card number after IDCardUtils.encryptIdCard,
 * the user name and the organization. Touches on the row's horizontal scroll view go through a
 * gesture detector. A single tap clears the flag on every item, sets it on the tapped one and
 * refreshes the list; getSelectUser then reads the flag back.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.UserBean;
import com.obtabex.healthtongliang.utils.IDCardUtils;

public class LoginVerifyAdapter extends EasyRecyclerAdapter<UserBean> {
    public LoginVerifyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginVerifyViewHolder(parent);
    }

    class LoginVerifyViewHolder extends BaseViewHolder<UserBean> {
        @BindView(R.id.item_loginVerify_number)
        TextView tvNumber;
        @BindView(R.id.item_loginVerify_scrollView)
        HorizontalScrollView scrollView;
        @BindView(R.id.item_loginVerify_name)
        TextView tvName;
        @BindView(R.id.item_loginVerify_org)
        TextView tvOrg;
        /**
         * Holds the item last bound here. The tap handler reads it, so rebinding a recycled holder
         * points the tap at the current item.
         */
        private UserBean data;

        /**
         * Taps are detected through a GestureDetector, so scrolling the row horizontally is not
         * taken as a selection; only a single tap-up changes anything.
         */
        GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Every flag is cleared before the tapped one is set, which keeps at most one item
                // selected across the list.
                for (UserBean userBean : getAllData()) {
                    userBean.setSelected(false);
                }
                data.setSelected(true);
                notifyDataSetChanged();
                // The colors are also set directly, so the tapped row turns accent at once instead
                // of waiting for the rebind from notifyDataSetChanged.
                tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvOrg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        public LoginVerifyViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_login_verify_info);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserBean data) {
            super.setData(data);
            this.data = data;
            if (data.isSelected()) {
                tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvOrg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            } else {
                tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
                tvOrg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
            }
            tvNumber.setText(IDCardUtils.encryptIdCard(data.getIcard()));
            tvName.setText(data.getUser_name());
            tvOrg.setText(data.getOrg_name());

            // The listener is attached again on every bind. It returns the detector's result, so
            // whenever the detector consumes an event the scroll view does not handle that event
            // itself.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Returns the last item whose flag is set, which under single selection is the tapped one.
     * When none is selected it returns a new empty UserBean, never null, so callers must check its
     * fields.
     */
    public UserBean getSelectUser() {
        UserBean userBean = new UserBean();
        for (UserBean datum : getAllData()) {
            if (datum.isSelected()) {
                userBean = datum;
            }
        }
        return userBean;
    }
}
