package haha.client.model.rx;

/** An error with a code and, where the server gave one, the text to show. */
public class BaseException extends Exception {
    private final int code;
    private final String displayMessage;

    public BaseException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
