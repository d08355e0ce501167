/*
 * Holds one venue row of the search results with id, name, address, image, distance, price and
 * score, each with a plain getter and setter.
 */
package haha.client.bean;

/** A venue in the search results; price in fen, distance in km. */
public class HomeItem {
    private int id;
    private String name;
    private String address;
    private String image;
    /**
     * Kilometres, unlike CollectBean which keeps metres: 1.5 here matches 1500 there, so a value
     * cannot be copied between the two unchanged.
     */
    private double distance;
    /**
     * Whole fen: 8800 is 88.00 yuan.
     */
    private int price;
    private double score;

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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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
}
