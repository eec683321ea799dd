// Replacement for the app's backend, which can't be had: the My tab: evaluations, complaints and feedback, settings.
package healthserver;

/** The endpoints of the My tab: evaluations, complaints and feedback, settings. */
final class MyRecordsArea {
    MyRecordsArea(Router router, State state) {
    }
}
