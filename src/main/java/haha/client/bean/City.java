/*
 * Holds a city for a selection list; click is the selection flag, false until set, and sits next
 * to the server's id and name.
 */
package haha.client.bean;

/** A city; click is the local selection flag. */
public class City {
    private int id;
    private String name;
    private boolean click;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
