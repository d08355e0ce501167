/*
 * Holds an int id and an int type, set together by the constructor.
 */
package haha.client.rxbus;

public class ShowPay {
    public int id;
    public int type;

    public ShowPay(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
