// Replacement for the app's backend, which can't be had: the Messages tab: push messages, their details, prescriptions.
package healthserver;

/** The endpoints of the Messages tab: push messages, their details, prescriptions. */
final class MessageArea {
    MessageArea(Router router, State state) {
    }
}
