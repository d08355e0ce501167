/*
 * Carries a single int position in a public field set by the constructor.
 */
package haha.client.component.event;

public class DeletePhoto {
    public int position;

    public DeletePhoto(int position) {
        this.position = position;
    }
}
