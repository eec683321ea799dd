/*
 * Calls the app's own API interface, built by ServiceFactory, against the local health server and
 * blocks on each reply to check that the server keeps what is posted and answers from it. The
 * account test needs its calls in order. An SMS code must be sent before registering with it. The
 * login token must be added to ParamsInterceptor before the personal-information request.
 */
package com.obtabex.healthtongliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.obtabex.healthtongliang.api.FactoryInters;
import com.obtabex.healthtongliang.bean.UserBean;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.interceptor.ParamsInterceptor;

import healthserver.HealthServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The replacement server through the app's own ServiceFactory and FactoryInters: it keeps what is
 * posted and answers from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private HealthServer server;
    private FactoryInters api;

    @Before
    public void setUp() {
        server = Idle.freshServer();
        // The interface is built for each test after setUp has started the server.
        api = ServiceFactory.createService(FactoryInters.class);
    }

    @Test
    public void postedAccountIsReadBack() {
        String phone = "13900000009";
        api.sendSMS(phone).toBlocking().first();
        // The code is read back from the server itself, so registration uses exactly what sendSMS
        // produced; a reply code of 0 means success.
        assertEquals(0, api.register(phone, server.smsCode(phone), "abc123", "abc123").toBlocking().first().getCode());

        UserBean user = api.login(phone, "abc123", "1").toBlocking().first().getData();
        assertEquals(phone, user.getPhone());
        // The token and account fields from the login reply are attached before the next request,
        // which must answer with the phone just registered.
        ParamsInterceptor.addTokenParam(user.getToken(), user.getEmpi(), "1", "", user.getPhone(), user.getRegister_site());
        assertEquals(phone, api.personalInformation(user.getIcard()).toBlocking().first().getData().getTel());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        String phone = "13800000002";
        api.sendSMS(phone).toBlocking().first();
        // Whichever code the server issued, the other of two fixed six-digit values is sent, so
        // the attempt is always wrong.
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";

        HttpResult<Object> reply = api.verifyUserSms(phone, wrong, "2017", "500101199002020023").toBlocking().first();

        assertNotEquals(0, reply.getCode());
        assertEquals("验证码错误或已失效", reply.getErrormessage());
        assertNull(reply.getData());
    }
}
