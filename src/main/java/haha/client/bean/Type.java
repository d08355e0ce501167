package haha.client.bean;

/** A sport filter chip; click is the local selection flag. */
public class Type {
    private String name;
    private boolean click;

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
