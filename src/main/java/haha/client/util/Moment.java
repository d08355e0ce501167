package haha.client.util;

import java.io.Serializable;
import java.util.ArrayList;

/** A text with photo paths or URLs, as shown by the nine-photo layouts. */
public class Moment implements Serializable {
    public String content;
    public ArrayList<String> photos;

    public Moment(String content, ArrayList<String> photos) {
        this.content = content;
        this.photos = photos;
    }
}
