package com.obtabex.healthtongliang.nim.session;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * 云信地理位置提供者. The app sends no location messages, so nothing is provided.
 */
public class NimDemoLocationProvider implements LocationProvider {
}
