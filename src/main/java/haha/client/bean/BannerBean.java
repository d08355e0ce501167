/*
 * Holds one home banner as three strings (image, title and url), each null until set; the class
 * neither loads nor validates them.
 */
package haha.client.bean;

/** A home banner: image, title and link. */
public class BannerBean {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
