// Replacement for the app's backend, which can't be had: signing with a family doctor, service packages, a doctor's profile, renewing and my contract.
package healthserver;

/** The endpoints of signing with a family doctor, service packages, a doctor's profile, renewing and my contract. */
final class SignArea {
    SignArea(Router router, State state) {
    }
}
