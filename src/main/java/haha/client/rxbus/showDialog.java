package haha.client.rxbus;

/**
 * Payload-free event; its type alone is the signal.
 */
public class showDialog {
    public showDialog() {
        //Do Nothing
    }
}
