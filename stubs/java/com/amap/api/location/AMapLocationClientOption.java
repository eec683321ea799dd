// Stand-in for the AMap location SDK's AMapLocationClientOption (not served by any registry). The
// stand-in client always answers once from the last known fix, so the options are only kept.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private long httpTimeOut;
    private AMapLocationMode locationMode;

    public enum AMapLocationMode {
        Battery_Saving
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
