/*
 * Robolectric tests that drive the message tab and the screens it leads to, against a fresh server
 * with the first seeded phone number logged in. setUp builds and resumes MainActivity and waits
 * for the total unread badge to read 3, so every later count is measured from that baseline.
 * Screens are reached by tapping views and taking the started activity with follow, or by passing
 * a screen's result back with receiveResult. The helpers at the end find the push list's
 * RecyclerView and adapter, look up rows by title, and scroll rows into view before they are used.
 */
package com.obtabex.healthtongliang;

import static com.obtabex.healthtongliang.Ui.follow;
import static com.obtabex.healthtongliang.Ui.logIn;
import static com.obtabex.healthtongliang.Ui.screen;
import static com.obtabex.healthtongliang.Ui.tap;
import static com.obtabex.healthtongliang.Ui.text;
import static com.obtabex.healthtongliang.Ui.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.widget.StarBar;
import com.netease.nim.uikit.business.contact.ContactsFragment;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.teamlist.TeamListFragment;
import com.obtabex.healthtongliang.bean.MessageBean;
import com.obtabex.healthtongliang.nim.contact.AddFriendActivity;
import com.obtabex.healthtongliang.ui.MainActivity;
import com.obtabex.healthtongliang.ui.WebActivity;
import com.obtabex.healthtongliang.ui.message.EvaluationActivity;
import com.obtabex.healthtongliang.ui.message.SystemMessageActivity;
import com.obtabex.healthtongliang.ui.message.SystemMessageDetailsActivity;
import com.obtabex.healthtongliang.ui.message.prescription.AddPrescriptionActivity;
import com.obtabex.healthtongliang.ui.my.MyCommentActivity;
import com.obtabex.healthtongliang.ui.my.MySignActivity;
import com.obtabex.healthtongliang.ui.my.UserInfoActivity;
import com.obtabex.healthtongliang.utils.ImageSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The 消息 tab: push messages (list, detail, read, delete), rating a service, the IM tabs, and
 * applying for a prescription; 我的评价 on the 我的 tab. 张三 has 1 unread platform push and 2
 * unread doctor pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Kept next to the activity so backToMain can pause and resume this same MainActivity rather
     * than build a new one.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        // A fresh server for each test stops reads, deletions and ratings made by one test from
        // changing the counts another test expects.
        Idle.freshServer();
        logIn("13800000001", "123456");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The badge sums the unread pushes from the class comment, 1 platform plus 2 doctor, which
        // gives 3. Waiting for it makes sure the first load has finished before any test taps.
        assertTrue(Idle.until(() -> "3".equals(text(main, R.id.main_tv_unread))));
    }

    @Test
    public void messageTabShowsPushesAndImFriendsChatsAndGroups() {
        tap(main.findViewById(R.id.main_tab_message));
        // Waits for the doctor summary to load before its unread count is read.
        assertTrue(Idle.until(() -> "李明医生：随访提醒".equals(text(main, R.id.message_tv_doctorContent))));
        assertEquals("2", text(main, R.id.message_doctor_unread_number));

        // Item 0 of the title menu opens the add-friend screen.
        menu(0);
        AddFriendActivity add = follow(main, AddFriendActivity.class);
        type(add, R.id.addFriend_et_account, "nobody");
        tap(add.findViewById(R.id.addFriend_btn_add));
        // An unknown account only raises a toast and leaves the screen open. The known account
        // below then closes it.
        assertTrue(Idle.until(() -> "该账号不存在".equals(ShadowToast.getTextOfLatestToast())));
        type(add, R.id.addFriend_et_account, "doc_d1");
        tap(add.findViewById(R.id.addFriend_btn_add));
        assertTrue(Idle.until(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // 好友 → chat with the friend; the chat then is a conversation under 会话.
        ListView friends = list(ContactsFragment.class);
        // list() runs backToMain first, so the new friend shows once the main screen has resumed
        // and reloaded.
        assertEquals("doc_d1", friends.getAdapter().getItem(0));
        friends.performItemClick(null, 0, 0);
        P2PMessageActivity chat = follow(main, P2PMessageActivity.class);
        // The chat screen's input and send button are taken as the first EditText and first Button
        // found depth-first in its window.
        find(chat.getWindow().getDecorView(), EditText.class).setText("医生您好");
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        // list() resumes the main screen again, so the conversation just started now appears under
        // 会话.
        ListView recent = list(RecentContactsFragment.class);
        assertEquals("doc_d1", recent.getAdapter().getItem(0));
        recent.performItemClick(null, 0, 0);
        P2PMessageActivity again = follow(main, P2PMessageActivity.class);
        // Settling lets the reopened chat load its history before the screen text is searched for
        // the sent words.
        Idle.settle();
        assertTrue(screen(again).contains("医生您好"));

        // 创建群组: the selector lists the friends; the group shows under 群聊.
        menu(1);
        ContactSelectActivity select = follow(main, ContactSelectActivity.class);
        // Row 0 picks the only friend, and the first Button found confirms the selection.
        find(select.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        find(select.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(select.isFinishing());
        // The selector's result code and intent are handed to MainActivity as the result of the
        // intent that started it. The success toast must come from handling that result.
        shadowOf(main).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("群组创建成功", ShadowToast.getTextOfLatestToast());
        ListView groups = list(TeamListFragment.class);
        // The new group is checked at the last position of the group list. Its label is expected
        // to carry a count of 2.
        assertEquals("doc_d1（2人）", groups.getAdapter().getItem(groups.getCount() - 1));
    }

    @Test
    public void pushListPagesAndOpensTheScreenEachTypeNames() {
        SystemMessageActivity list = openList(R.id.message_linear_system);
        // The first page holds 10 pushes. Asking for row 10, one past the last loaded item,
        // scrolls to the end of the list. The test then expects an eleventh item to have loaded.
        assertEquals(10, adapter(list).getCount());
        row(list, 10);
        assertTrue(Idle.until(() -> adapter(list).getCount() == 11));
        // Items keep the server's order: the first page starts with the upgrade notice, and the
        // item loaded later lands at index 10.
        assertEquals("系统升级通知", adapter(list).getItem(0).getTitle());
        assertEquals("欢迎使用健康服务", adapter(list).getItem(10).getTitle());

        // Each pair maps a push title to the activity class a tap on it must start. Several push
        // types share the detail screen.
        String[][] routes = {{"系统升级通知", SystemMessageDetailsActivity.class.getName()},
                {"健康知识：春季高血压注意事项", WebActivity.class.getName()}, {"签约成功", MySignActivity.class.getName()},
                {"请完善个人资料", UserInfoActivity.class.getName()}, {"服务包即将到期", SystemMessageDetailsActivity.class.getName()},
                {"平台服务公告", SystemMessageDetailsActivity.class.getName()}};
        // position looks each title up, so the check does not depend on row order.
        // getNextStartedActivity removes the intent it returns, so each pass reads only its own
        // tap's intent.
        for (String[] route : routes) {
            tap(row(list, position(list, route[0])));
            Intent next = shadowOf(list).getNextStartedActivity();
            // The push title is used as the assertion message, so a failure names the route that
            // broke.
            assertEquals(route[0], route[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void messageDetailShowsItsImagesZoomedAndSaved() {
        SystemMessageActivity list = openList(R.id.message_linear_system);
        tap(row(list, position(list, "义诊活动通知")));
        SystemMessageDetailsActivity details = follow(list, SystemMessageDetailsActivity.class);
        assertTrue(Idle.until(() -> "义诊活动通知".equals(text(details, R.id.messageDetails_tv_title))));
        assertTrue(text(details, R.id.messageDetails_tv_content).startsWith("本周六上午 9:00-11:30"));
        RecyclerView images = details.findViewById(R.id.reportDetails_recycler_img);
        // The pushed notice carries two images, shown in a RecyclerView.
        assertEquals(2, images.getAdapter().getItemCount());

        // Settling lets the RecyclerView lay out its rows, so the first view holder exists before
        // its image is taken.
        Idle.settle();
        View image = images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_messageImage_image);
        tap(image);
        // Tapping an image shows the zoom overlay with id parent. Back first hides that overlay
        // rather than finishing the screen, which is why the screen is still open afterwards.
        assertEquals(View.VISIBLE, details.findViewById(R.id.parent).getVisibility());
        details.onBackPressed();
        Idle.settle();
        assertEquals(View.GONE, details.findViewById(R.id.parent).getVisibility());
        assertFalse(details.isFinishing());

        // A long click asks whether to save the image. Confirming the dialog saves it and shows a
        // toast.
        image.performLongClick();
        assertEquals("您要保存该图片至相册吗？", textOf(ShadowDialog.getLatestDialog(), R.id.dialog_select_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingAServiceFromItsMessageRefusesASecondRating() {
        SystemMessageActivity list = openList(R.id.message_linear_doctor);
        int at = position(list, "请评价：高血压随访");
        // Before a rating, the row's action label reads 去评价. After one, the row is expected to
        // read 已评价.
        assertEquals("去评价", textOf(row(list, at), R.id.item_message_tv_look));
        tap(row(list, at));
        EvaluationActivity rate = follow(list, EvaluationActivity.class);
        assertTrue(Idle.until(() -> "李明-城南社区卫生服务中心".equals(text(rate, R.id.evaluation_tv_title))));
        // Submitting with no star score is refused by a toast, before anything is sent.
        tap(rate.findViewById(R.id.evaluation_btn_submit));
        assertEquals("请为本次服务评分", ShadowToast.getTextOfLatestToast());

        rateAndSubmit(rate, "随访很仔细");
        assertTrue(Idle.until(rate::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // On success the rating screen sets result code 1024. Passing that code back to the list
        // makes it reload and relabel the row.
        assertEquals(1024, shadowOf(rate).getResultCode());
        shadowOf(list).receiveResult(rate.getIntent(), 1024, null);
        assertTrue(Idle.until(() -> "已评价".equals(textOf(row(list, at), R.id.item_message_tv_look))));

        tap(row(list, at));
        // A rated row answers with a toast only, and assertNull shows the tap started no activity.
        assertEquals("您已经评价过了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The same message opened from before it was rated: the server refuses too.
        EvaluationActivity stale = Robolectric.buildActivity(EvaluationActivity.class, rate.getIntent()).setup().get();
        assertTrue(Idle.until(() -> !text(stale, R.id.evaluation_tv_title).isEmpty()));
        rateAndSubmit(stale, "再评一次");
        assertTrue(Idle.until(() -> "您已经评价过了".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(stale.isFinishing());
    }

    @Test
    public void myCommentsShowARatingMadeFromTheList() {
        tap(main.findViewById(R.id.main_tab_my));
        assertTrue(Idle.until(() -> "张三".equals(text(main, R.id.my_tv_userName))));
        tap(main.findViewById(R.id.my_tv_myComment));
        MyCommentActivity comments = follow(main, MyCommentActivity.class);
        // Waits for the comment list to load. One entry is already rated and one is still waiting
        // for a rating.
        assertTrue(Idle.until(() -> screen(comments).contains("评价内容:医生讲解很耐心")));
        assertTrue(screen(comments).contains("评价内容:待评价，点击进入评价界面"));

        // The test relies on the entry waiting for a rating being row 0. After the rating, that
        // row shows the new words and stars.
        tap(row(comments, 0));
        EvaluationActivity rate = follow(comments, EvaluationActivity.class);
        assertTrue(Idle.until(() -> !text(rate, R.id.evaluation_tv_title).isEmpty()));
        rateAndSubmit(rate, "随访很仔细");
        assertTrue(Idle.until(rate::isFinishing));
        shadowOf(comments).receiveResult(rate.getIntent(), shadowOf(rate).getResultCode(), null);
        assertTrue(Idle.until(() -> "评价内容:随访很仔细".equals(textOf(row(comments, 0), R.id.itemComment_tv_content))));
        // rateAndSubmit touches the star bar at 70% of its width, and the row is expected to
        // record that as 4 stars.
        assertEquals(4f, ((StarBar) row(comments, 0).findViewById(R.id.itemComment_starBar)).getStarMark(), 0f);
    }

    @Test
    public void prescriptionGoesForTheDefaultMemberWithItsPictures() throws Exception {
        // Built directly rather than from a tab. It loads the default member from the server and
        // shows the name and the 本人 tag.
        AddPrescriptionActivity apply = Robolectric.buildActivity(AddPrescriptionActivity.class).setup().get();
        assertTrue(Idle.until(() -> "张三".equals(text(apply, R.id.addPrescription_tv_patientName))));
        assertEquals("本人", text(apply, R.id.addPrescription_tv_patientTag));
        // With no prescription picture, submitting is refused by a toast.
        tap(apply.findViewById(R.id.addPrescription_btn_submit));
        assertEquals("请添加处方图片", ShadowToast.getTextOfLatestToast());

        GridView grid = apply.findViewById(R.id.addPrescription_gridView_image);
        // The grid's first cell holds the add button. Tapping it starts the image selector, and
        // the test supplies that selector's result.
        tap(grid.getChildAt(0).findViewById(R.id.itemImage_image_add));
        Intent pick = shadowOf(apply).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A real 40×40 PNG is written to the cache directory so the upload has a readable file.
        // Its path goes back as a one-item list under the extra key result.
        File photo = new File(apply.getCacheDir(), "prescription.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        tap(apply.findViewById(R.id.addPrescription_btn_submit));
        assertTrue(Idle.until(apply::isFinishing));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // The request answers with a platform push.
        tap(main.findViewById(R.id.main_tab_message));
        // Tapping the tab on the main screen built in setUp is expected to reload it, showing the
        // new push and raising the platform unread count from 1 to 2.
        assertTrue(Idle.until(() -> "处方申请已提交".equals(text(main, R.id.message_tv_systemContent))));
        assertEquals("2", text(main, R.id.message_system_unread_number));
    }

    @Test
    public void readingMessagesLowersTheTabBadge() {
        SystemMessageActivity list = openList(R.id.message_linear_system);
        // The unLook dot marks an unread row.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_message_unLook).getVisibility());
        tap(row(list, 0));
        follow(list, SystemMessageDetailsActivity.class);
        // Returning resumes MainActivity, and its reload takes the total from 3 to 2. It also
        // hides the platform count, which is now 0.
        backToMain();
        assertTrue(Idle.until(() -> "2".equals(text(main, R.id.main_tv_unread))));
        assertEquals(View.GONE, main.findViewById(R.id.message_system_unread_number).getVisibility());

        // 全部已读 on the doctors' pushes.
        SystemMessageActivity doctors = openList(R.id.message_linear_doctor);
        // The title bar's menu text on the doctor list is the mark-all-read action.
        tap(((com.loper7.base.widget.TitleBar) doctors.findViewById(R.id.titleBar)).getTv_menu());
        assertTrue(Idle.until(() -> row(doctors, 0).findViewById(R.id.item_message_unLook).getVisibility() == View.GONE));
        backToMain();
        // With every push read, the total badge is hidden rather than showing 0.
        assertTrue(Idle.until(() -> main.findViewById(R.id.main_tv_unread).getVisibility() == View.GONE));
        assertEquals(View.GONE, main.findViewById(R.id.message_doctor_unread_number).getVisibility());
    }

    @Test
    public void deletingAMessageRemovesIt() {
        SystemMessageActivity list = openList(R.id.message_linear_doctor);
        // The doctor list starts with 5 pushes.
        assertEquals(5, adapter(list).getCount());
        // A long click on a row asks to delete it. Confirming the dialog removes the row after the
        // server answers.
        row(list, 0).performLongClick();
        assertEquals("您确认要删除此条消息吗？", textOf(ShadowDialog.getLatestDialog(), R.id.dialog_select_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_submit));
        assertTrue(Idle.until(() -> adapter(list).getCount() == 4));
        // position returns -1 when no row has the title, which shows the deleted push is gone.
        assertEquals(-1, position(list, "李明医生：随访提醒"));

        backToMain();
        // The summary moves on to the next doctor push. The deleted push was unread, so the doctor
        // count drops from 2 to 1 and the total from 3 to 2.
        assertTrue(Idle.until(() -> "李明医生：请按时测量血压".equals(text(main, R.id.message_tv_doctorContent))));
        assertEquals("1", text(main, R.id.message_doctor_unread_number));
        assertEquals("2", text(main, R.id.main_tv_unread));
        tap(main.findViewById(R.id.message_linear_doctor));
        // Reopening the list shows that the deletion holds on the server and was not just removed
        // from the adapter.
        SystemMessageActivity again = follow(main, SystemMessageActivity.class);
        assertTrue(Idle.until(() -> adapter(again).getCount() == 4));
    }

    // ---- helpers ----

    private SystemMessageActivity openList(int row) {
        // Opens the push list behind one row of the message tab and waits until its first page has
        // items, so callers can read the adapter at once.
        tap(main.findViewById(R.id.main_tab_message));
        tap(main.findViewById(row));
        SystemMessageActivity list = follow(main, SystemMessageActivity.class);
        assertTrue(Idle.until(() -> adapter(list).getCount() > 0));
        return list;
    }

    /** Back on the main screen, which resumes and reloads. */
    private void backToMain() {
        // Pausing then resuming runs the main screen's resume-time reload without recreating it.
        // Settling lets the reload's requests finish.
        mainController.pause().resume();
        Idle.settle();
    }

    /** Chooses an item of the message tab's title menu: 0 添加好友, 1 创建群组. */
    private void menu(int item) {
        // The popup's item is fired through its click listener, since no real touch reaches the
        // popup.
        tap(((com.loper7.base.widget.TitleBar) main.findViewById(R.id.title_bar)).getTv_menu());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }

    /** The list of one IM tab, after the main screen resumed. */
    private ListView list(Class<? extends Fragment> tab) {
        // The IM tabs are child fragments of the fragment tagged tab2, and each tab's root view is
        // cast to its ListView. A missing tab fails with the tab's class name.
        backToMain();
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("tab2").getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (ListView) f.getView();
            }
        }
        throw new AssertionError(tab.getName());
    }

    private void rateAndSubmit(EvaluationActivity rate, String words) {
        // Tapping the first label, then releasing a touch at 70% of the star bar's width and y=1,
        // sets the score before the text is typed and the form submitted.
        ViewGroup labels = rate.findViewById(R.id.evaluation_fluidLayout);
        tap(labels.getChildAt(0));
        StarBar stars = rate.findViewById(R.id.evaluation_star);
        // uptimeMillis supplies the down time and event time that MotionEvent.obtain expects. The
        // meta state is 0.
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        type(rate, R.id.evaluation_et_content, words);
        tap(rate.findViewById(R.id.evaluation_btn_submit));
    }

    private static RecyclerView recycler(Activity a) {
        // The list container wraps a RecyclerView, which is found by a depth-first search.
        return find(a.findViewById(R.id.easyRecyclerView), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<MessageBean.ItemsBean> adapter(Activity a) {
        return (RecyclerArrayAdapter<MessageBean.ItemsBean>) recycler(a).getAdapter();
    }

    private static int position(Activity a, String title) {
        // A linear search that returns the first row whose title matches, or -1 if none does.
        for (int i = 0; i < adapter(a).getCount(); i++) {
            if (adapter(a).getItem(i).getTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /** The row at this position, scrolled into view. */
    private static View row(Activity a, int position) {
        RecyclerView r = recycler(a);
        // Scrolling and then settling makes the RecyclerView bind the row, since
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        r.scrollToPosition(position);
        Idle.settle();
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search that returns the view itself if it matches, then the first match
        // among its children in order, and null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
