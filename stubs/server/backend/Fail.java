// Stand-in for the app's API server: a refused request, answered with its HTTP status.
package backend;

/** Thrown by a route; the reply carries the status and a SucceedBean-shaped body with the message. */
public class Fail extends RuntimeException {
    final int status;

    public Fail(int status, String message) {
        super(message);
        this.status = status;
    }
}
