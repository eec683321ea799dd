// Replacement for the app's backend, which can't be had: health management: reports, tasks for a doctor's analysis, devices and their readings.
package healthserver;

/** The endpoints of health management: reports, tasks for a doctor's analysis, devices and their readings. */
final class HealthManageArea {
    HealthManageArea(Router router, State state) {
    }
}
