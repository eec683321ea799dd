/*
 * Message centre home screen: two header rows show the latest system and doctor push previews with
 * unread badges, and below them a tabbed pager holds three chat pages (sessions, friends, group
 * chats). initView hands the fragments and titles lists to the pager adapter, so initFragments
 * must have filled them first through initData. Each onResume asks the presenter for fresh data,
 * which comes back through setData. The title bar menu offers adding a friend or creating a group,
 * and tapping a header row opens SystemMessageActivity for that sender type.
 */
package com.obtabex.healthtongliang.ui.message;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.widget.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.ContactsFragment;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.teamlist.TeamListFragment;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.MessageHomeBean;
import com.obtabex.healthtongliang.iview.MessageContract;
import com.obtabex.healthtongliang.nim.contact.AddFriendActivity;
import com.obtabex.healthtongliang.presenter.MessagePresenterContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心首页
 */
public class MessageFragment extends BaseMvpFragment<MessageContract.MessageHomeView, MessagePresenterContract.MessageHomePresenter>
    implements MessageContract.MessageHomeView {

  @BindView(R.id.message_tv_systemTitle)
  TextView tvSystemTitle;  //系统推送标题
  @BindView(R.id.message_tv_systemTime)
  TextView tvSystemTime;   //系统推送时间
  @BindView(R.id.message_tv_systemContent)
  TextView tvSystemContent; //系统推送预览

  @BindView(R.id.message_tv_doctorTitle)
  TextView tvDoctorTitle;  //医生推送标题
  @BindView(R.id.message_tv_doctorTime)
  TextView tvDoctorTime;   //医生推送时间
  @BindView(R.id.message_tv_doctorContent)
  TextView tvDoctorContent; //医生推送预览

  @BindView(R.id.message_system_unread_number)
  DropFake tvSystemUnreadNumber;
  //系统推送未读条数
  @BindView(R.id.message_doctor_unread_number)
  DropFake tvDoctorUnreadNumber; //医生推送未读条数

  @BindView(R.id.message_tabLayout)
  TabLayout tabLayout;

  @BindView(R.id.message_appbar)
  AppBarLayout appBar;

  @BindView(R.id.message_viewPager)
  ViewPager viewPager;

  @BindView(R.id.message_coordinator)
  CoordinatorLayout coordinator;

  @BindView(R.id.title_bar)
  TitleBar titleBar;
  private boolean isRefresh = false;
  private List<Fragment> fragments;
  private List<String> titles;
  /**
   * Request code passed to the contact selector when creating a group, so its result can be told
   * apart.
   */
  public final static int REQUEST_CODE_ADVANCED = 2;
  @Override
  protected int getlayout() {
    return R.layout.fragment_message;
  }

  @Override
  protected void initData() {
    initFragments();
  }

  @Override
  protected void initView() {
    // With three pages, a limit of 3 keeps every page alive, so switching tabs does not rebuild
    // the chat lists.
    viewPager.setOffscreenPageLimit(3);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    // The child fragment manager is used because the pages are nested inside this fragment.
    ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getActivity(), getChildFragmentManager());
    pagerAdapter.setmFragments(fragments, titles);
    viewPager.setAdapter(pagerAdapter);
    // Creates one tab per adapter page, taking the tab text from titles.
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setCurrentItem(0);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume refreshes previews and badges after messages are read in
    // SystemMessageActivity.
    presenter.getData();
  }

  @Override
  protected void initListener() {
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
      @Override
      public void onMenuClick() {
        List<PopupMenuItem> popupMenuItemList = new ArrayList<>();
        // The numeric tags identify the items in the click handler; any tag other than 1 leads to
        // group creation.
        popupMenuItemList.add(new PopupMenuItem(1, "添加好友"));
        popupMenuItemList.add(new PopupMenuItem(2, "创建群组"));
        NIMPopupMenu nimPopupMenu = new NIMPopupMenu(context, popupMenuItemList,
            new NIMPopupMenu.MenuItemClickListener() {
              @Override
              public void onItemClick(PopupMenuItem item) {
                if (item.getTag() == 1) {
                  AddFriendActivity.start(context);
                } else {
                  // The selector is started with REQUEST_CODE_ADVANCED, so its result returns
                  // under code 2.
                  ContactSelectActivity.Option advancedOption = TeamHelper.getCreateContactSelectOption(null, 50);
                  NimUIKit.startContactSelector(getContext(), advancedOption, REQUEST_CODE_ADVANCED);
                }
              }
            }
        );
        // The popup is anchored to the title bar's menu text view.
        nimPopupMenu.show(titleBar.getTv_menu());
      }
    });
  }

  @OnClick({R.id.message_linear_system, R.id.message_linear_doctor})
  public void onViewClicked(View view) {
    // Both rows open the same list screen; the sendType extra (1 for system, 2 for doctor) decides
    // which messages it loads.
    Intent intent = new Intent(context, SystemMessageActivity.class);
    switch (view.getId()) {
      case R.id.message_linear_doctor:
        intent.putExtra("sendType", 2);
        break;
      case R.id.message_linear_system:
        intent.putExtra("sendType", 1);
        break;
    }
    backHelper.forward(intent);
  }

  @Override
  public void setData(MessageHomeBean data) {
    // Clears the inherited isFirst flag once a response has arrived.
    isFirst = false;
    // A null response or item list leaves the current previews unchanged.
    if (data != null&&data.getItems()!=null) {
      // Each item updates the row matching its sendtype; other sendtype values are ignored, and if
      // two items share a type the later one wins.
      for (MessageHomeBean.ItemsBean message : data.getItems()) {
        if (message.getSendtype() == 1) {
          tvSystemContent.setText(message.getTitle());
          tvSystemTime.setText(message.getSendtime());
          tvSystemContent.setVisibility(View.VISIBLE);
          // The badge shows only a nonzero count, e.g. nums 3 shows "3", while 0 hides it.
          if (message.getNums() != 0) {
            tvSystemUnreadNumber.setVisibility(View.VISIBLE);
            tvSystemUnreadNumber
                .setText(String.valueOf(message.getNums()));
          } else {
            tvSystemUnreadNumber.setVisibility(View.GONE);
          }
        } else if (message.getSendtype() == 2) {
          tvDoctorContent.setText(message.getTitle());
          tvDoctorTime.setText(message.getSendtime());
          tvDoctorContent.setVisibility(View.VISIBLE);
          if (message.getNums() != 0) {
            tvDoctorUnreadNumber.setVisibility(View.VISIBLE);
            tvDoctorUnreadNumber
                .setText(String.valueOf(message.getNums()));
          } else {
            tvDoctorUnreadNumber.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  @Override
  public MessagePresenterContract.MessageHomePresenter initPresenter() {
    return new MessagePresenterContract.MessageHomePresenter();
  }

  /**
   * Intentionally empty, so this screen shows no loading indicator.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  /**
   * The two lists are index-aligned: page 0 is recent sessions under "会话", page 1 contacts under
   * "好友", page 2 teams under "群聊".
   */
  private void initFragments(){
    fragments=new ArrayList<>();
    titles = new ArrayList<>();
    fragments.add(RecentContactsFragment.newInstance());
    fragments.add(ContactsFragment.newInstance());
    fragments.add(TeamListFragment.newInstance());
    titles.add("会话");
    titles.add("好友");
    titles.add("群聊");
  }
}
