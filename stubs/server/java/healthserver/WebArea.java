// Replacement for the app's backend, which can't be had: the web pages the app opens and the questionnaire.
package healthserver;

/** The endpoints of the web pages the app opens and the questionnaire. */
final class WebArea {
    WebArea(Router router, State state) {
    }
}
