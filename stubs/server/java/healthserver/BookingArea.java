// Replacement for the app's backend, which can't be had: appointments and the reservations they make.
package healthserver;

/** The endpoints of appointments and the reservations they make. */
final class BookingArea {
    BookingArea(Router router, State state) {
    }
}
