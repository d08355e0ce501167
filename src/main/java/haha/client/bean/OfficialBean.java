/*
 * Holds a verified training's id, title, address and cover, each with a plain getter and setter.
 */
package haha.client.bean;

/** A verified training. */
public class OfficialBean {
    private int id;
    private String title;
    private String address;
    /**
     * Typed as Object, so it holds whatever value the parser gives, such as a string, a map or
     * null; check its type before casting.
     */
    private Object cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getCover() {
        return cover;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }
}
