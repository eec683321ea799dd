/*
 * Part of the stand-in for the Acp permission library (not served by any registry): a see-through
 * activity with no views that shows the platform's permission request and hands the answer to
 * Acp. Declare it in the manifest with a translucent theme, e.g.
 * <activity android:name="com.mylhyl.acp.AcpActivity"
 *     android:theme="@android:style/Theme.Translucent.NoTitleBar" />
 */
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp_permissions";
    private static final int REQUEST_CODE = 0x0acb;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with no permissions: all asked ones count as refused.
        Acp.getInstance(this).onRequestResult(permissions.length == 0 ? this.permissions : permissions, grantResults);
        finish();
        overridePendingTransition(0, 0);
    }
}
