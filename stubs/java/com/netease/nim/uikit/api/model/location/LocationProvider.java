// Stand-in for the NetEase IM UIKit's location provider type (not served by any registry). The
// stand-in session sends no location messages, so nothing is asked of the provider.
package com.netease.nim.uikit.api.model.location;

public interface LocationProvider {
}
