/*
 * Builds a map from the check_type integer extra and the check_value string extra and posts it
 * through the residentsIndicators endpoint of the FactoryInters API. DefaultTransformer and
 * CommonSubscriber carry the call. The upload's own startId is passed back to stopSelf on
 * completion or error. Several starts may be in flight at once, each tied to its own startId.
 * Binding is not offered.
 */
package com.obtabex.healthtongliang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.logger.Logger;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.obtabex.healthtongliang.api.FactoryInters;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传设备测量数据: each start uploads one reading, the extras check_type (indicator code) and
 * check_value, through the indicator entry API. The service stops itself when the upload ends.
 */
public class UpdateDeviceDataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Started only. A bind request gets no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Map<String, Object> map = new HashMap<>();
        // A missing check_type extra becomes 0. A missing check_value extra becomes null and is
        // still put into the map.
        map.put("check_type", intent.getIntExtra("check_type", 0));
        map.put("check_value", intent.getStringExtra("check_value"));
        ServiceFactory.createService(FactoryInters.class).residentsIndicators(map)
                .compose(new DefaultTransformer<Object>())
                .subscribe(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onCompleted() {
                        // stopSelf(startId) stops the service only if this is the most recent
                        // start request, so an early-finishing upload does not end the service
                        // while a later one is still running.
                        stopSelf(startId);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed upload is logged and dropped. Nothing here retries it.
                        Logger.e("上传设备数据失败：" + ex.message);
                        stopSelf(startId);
                    }
                });
        // With START_NOT_STICKY the system does not restart the service after its process is
        // killed, so an interrupted upload is lost rather than resent.
        return START_NOT_STICKY;
    }
}
