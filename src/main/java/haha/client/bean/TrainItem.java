/*
 * Describes one training as a flat set of fields for a list row, with no logic of its own.
 */
package haha.client.bean;

/** A training in the search results; prices in fen, distance in km. */
public class TrainItem {
    private int id;
    private String title;
    private String address;
    private String cover;
    /**
     * In km, so 1.5 means 1500 m: multiply by 1000 to show metres.
     */
    private double distance;
    /**
     * Boxed, so a missing start_date is null rather than 0. Check it before unboxing.
     */
    private Long start_date;
    private int price;
    /**
     * Both prices are int fen: price 8000 and old_price 10000 show as 80.00 against 100.00 yuan.
     * Nothing here requires old_price to be the higher one.
     */
    private int old_price;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Long getStart_date() {
        return start_date;
    }

    public void setStart_date(Long start_date) {
        this.start_date = start_date;
    }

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
