// Replacement for the app's backend, which can't be had: the My tab: profile, business card, personal info, addresses, authentication, family members.
package healthserver;

/** The endpoints of the My tab: profile, business card, personal info, addresses, authentication, family members. */
final class MyArea {
    MyArea(Router router, State state) {
    }
}
