// Replacement for the app's backend, which can't be had: my devices and their data.
package healthserver;

/** The endpoints of my devices and their data. */
final class DeviceArea {
    DeviceArea(Router router, State state) {
    }
}
