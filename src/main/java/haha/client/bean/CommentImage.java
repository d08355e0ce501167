/*
 * Holds one review image as an id and a URL string; CollectCommentBean keeps a list of these.
 */
package haha.client.bean;

/** An image of a venue review. */
public class CommentImage {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
