// Replacement for the app's backend, which can't be had: paying orders, clinic bills, my orders.
package healthserver;

/** The endpoints of paying orders, the clinic bills and my orders. */
final class PayArea {
    PayArea(Router router, State state) {
    }
}
