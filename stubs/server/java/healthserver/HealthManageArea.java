// Replacement for the app's backend, which can't be had: health management: reports, tasks for a doctor's analysis, health monitoring.
package healthserver;

/** The endpoints of health management: reports, tasks for a doctor's analysis, health monitoring. */
final class HealthManageArea {
    HealthManageArea(Router router, State state) {
    }
}
