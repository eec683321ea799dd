/*
 * Drives two presenters against the local health server and checks which view callbacks arrive,
 * and in what order, through a recording view. setUp starts each test with its own server. The
 * success case checks that the loading callbacks wrap the data callback. The refusal case checks
 * that the server's message reaches apiException instead of setUserInfo. The unreachable case
 * stops the server and restarts it in a finally block, so later tests still find a running one.
 */
package com.obtabex.healthtongliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtabex.healthtongliang.bean.SitePersonalizationBean;
import com.obtabex.healthtongliang.iview.LoginContract;
import com.obtabex.healthtongliang.iview.MyContract;
import com.obtabex.healthtongliang.presenter.LoginPresenterContract;
import com.obtabex.healthtongliang.presenter.MyPresenterContract;
import com.rxmvp.http.exception.ApiException;

import java.util.Arrays;

import healthserver.HealthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A presenter's request goes through ServiceFactory, DefaultTransformer and RxSubscriber to the
 * server, and the reply comes back to the view on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private HealthServer server;

    @Before
    public void setUp() {
        // The server is kept so the unreachable case can stop it.
        server = Idle.freshServer();
    }

    @Test
    public void successfulReplyHandsItsDataToTheView() {
        ViewRecorder<LoginContract.Login> recorder = new ViewRecorder<>(LoginContract.Login.class);
        LoginPresenterContract.LoginPresenter presenter = new LoginPresenterContract.LoginPresenter();
        presenter.attach(recorder.view);

        presenter.getSitePersonalization("2017");

        // The wait ends on hideLoading, the last callback expected, so the order assertion below
        // sees the whole sequence.
        assertTrue(Idle.until(() -> recorder.calls.contains("hideLoading")));
        assertEquals(Arrays.asList("showLoading", "setSitePersonalization", "hideLoading"), recorder.calls);
        SitePersonalizationBean bean = recorder.arg("setSitePersonalization");
        assertEquals(Constants.Function_Code.APPOINTMENT, bean.getRows().get(0).getId());
    }

    @Test
    public void refusalGoesToApiExceptionWithTheServersMessage() {
        ViewRecorder<MyContract.MyView> recorder = new ViewRecorder<>(MyContract.MyView.class);
        MyPresenterContract.MyPresenter presenter = new MyPresenterContract.MyPresenter();
        presenter.attach(recorder.view);

        // The refusal must come back as an ApiException carrying the server's own text, and no
        // data callback may follow it.
        presenter.getUserInfo(null);

        assertTrue(Idle.until(() -> recorder.calls.contains("apiException")));
        assertFalse(recorder.calls.contains("setUserInfo"));
        ApiException ex = recorder.arg("apiException");
        assertEquals("请重新登录", ex.message);
    }

    @Test
    public void unreachableServerGoesToNoNetWork() {
        ViewRecorder<MyContract.MyView> recorder = new ViewRecorder<>(MyContract.MyView.class);
        MyPresenterContract.MyPresenter presenter = new MyPresenterContract.MyPresenter();
        presenter.attach(recorder.view);
        server.stop();
        try {
            presenter.getUserInfo(null);
            assertTrue(Idle.until(() -> recorder.calls.contains("noNetWork")));
            // With no server, hideLoading still comes before noNetWork, and no data callback
            // appears between them.
            assertEquals(Arrays.asList("showLoading", "hideLoading", "noNetWork"), recorder.calls);
        } finally {
            // Restarting in finally keeps a server running for the tests that follow, even when an
            // assertion above fails; the static start is used, not the stopped instance.
            HealthServer.start();
        }
    }
}
