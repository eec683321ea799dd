// Replacement for the app's backend, which can't be had: the Health tab: key indicators, the health-record timeline, report browsing.
package healthserver;

/** The endpoints of the Health tab: key indicators, the health-record timeline, report browsing. */
final class HealthArea {
    HealthArea(Router router, State state) {
    }
}
