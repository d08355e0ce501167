/*
 * Holds one favourite venue as plain data: every field has a matching getter and setter, and no
 * method does more than read or write its own field.
 */
package haha.client.bean;

/** A favourite venue; price in fen, distance in metres. */
public class CollectBean {
    private int id;
    private String name;
    private String address;
    private String image;
    /**
     * Whole fen, so 2550 means 25.50 yuan; left unset it stays 0.
     */
    private int price;
    private double score;
    /**
     * Metres here, while HomeItem keeps distance in kilometres, so 1500 here is 1.5 there.
     */
    private double distance;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
