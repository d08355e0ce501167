/*
 * Carries a single public int id, set by the only constructor.
 */
package haha.client.rxbus;

public class Speak {
    public int id;

    public Speak(int id) {
        this.id = id;
    }
}
