package COM.RalbeTo.Dbcp.Server;

/**
 * A link that could not be read or written. Error 1 is a time-out.
 */
public class LinkException extends Exception {

    protected int error;
    protected Exception exception;

    public LinkException(int error, Exception exception) {
        super(exception != null ? exception.toString() : "Link error " + error);
        this.error = error;
        this.exception = exception;
    }

    public int getError() {
        return error;
    }

    public Exception getException() {
        return exception;
    }
}
