/*
 * Holds a recommended training with id, title, address, cover, distance in kilometres and a list
 * of price pairs, each with a plain getter and setter.
 */
package haha.client.bean;

import java.util.List;

/** A recommended training; prices in fen, distance in km. */
public class RecommendBean {
    private int id;
    private String title;
    private String address;
    /**
     * Typed as Object, so any shape of value is kept; cast only after checking its type.
     */
    private Object cover;
    /**
     * Kilometres: 2.3 means 2300 metres.
     */
    private double distance;
    /**
     * Each PricesBean pairs a current price with an old price, both in fen; for example, 6800 now
     * against 9900 before is 31.00 yuan off. The list is null until set.
     */
    private List<PricesBean> prices;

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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    public static class PricesBean {
        private int price;
        private int old_price;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getOld_price() {
            return old_price;
        }

        public void setOld_price(int old_price) {
            this.old_price = old_price;
        }
    }
}
