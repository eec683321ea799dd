// Replacement for the app's backend, which can't be had: the Home tab: dashboard, community news, nearby communities, community hospital, team, signing report (issue 9).
package healthserver;

/** The endpoints of the Home tab: dashboard, community news, nearby communities, community hospital, team, signing report (issue 9). */
final class HomeArea {
    HomeArea(Router router, State state) {
    }
}
