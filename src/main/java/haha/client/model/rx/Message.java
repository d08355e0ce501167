package haha.client.model.rx;

/** Reply of the seller and balance-payment calls: message "Success" means success. */
public class Message {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
