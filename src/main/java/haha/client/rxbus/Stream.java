/*
 * Holds two strings, stream and position; position is text here, not an int.
 */
package haha.client.rxbus;

public class Stream {
    public String stream;
    public String position;

    public Stream(String stream, String position) {
        this.stream = stream;
        this.position = position;
    }
}
