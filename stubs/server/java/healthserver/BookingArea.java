// Replacement for the app's backend, which can't be had: appointments, their orders, and payment.
package healthserver;

/** The endpoints of appointments, their orders, and payment. */
final class BookingArea {
    BookingArea(Router router, State state) {
    }
}
