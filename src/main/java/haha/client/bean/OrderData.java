package haha.client.bean;

import java.io.Serializable;

/** A training order handed over by the web page (parsed by fastjson); price in fen. */
public class OrderData implements Serializable {
    private int id;
    private String title;
    private String imgUrl;
    private int price;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
