/*
 * Stand-in for com.mylhyl.acp.AcpListener (not served by any registry), written from the project's
 * callers only: the answer to Acp.request.
 */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    /** Every asked permission is granted. */
    void onGranted();

    /** The permissions that were refused. */
    void onDenied(List<String> permissions);
}
