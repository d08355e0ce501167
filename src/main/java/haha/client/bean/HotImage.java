package haha.client.bean;

import java.io.Serializable;

/** An image of a moment (key images of HotBean). */
public class HotImage implements Serializable {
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
