package haha.client.bean;

/** A grid entry (icon resource and name) built locally for the "all" pages. */
public class AllHomeItem {
    private Integer image;
    private String name;

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
