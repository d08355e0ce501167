/*
 * Holds the full record of one venue: contact and location fields, rating and comment count, three
 * support flags and the favourite flag. Nested holders carry its images, category ids, facilities,
 * service and swimming offer. Every field has a plain getter and setter. Setters and getters pass
 * nested values by reference, so changing a list returned by a getter changes this object too.
 */
package haha.client.bean;

import java.util.List;

/** Detail of a venue. */
public class CollectDetailBean {
    private String name;
    private String phone;
    private String address;
    /**
     * Longitude and latitude are separate primitive doubles that both stay 0.0 when unset, which
     * cannot be told apart from a real position at 0,0.
     */
    private double longitude;
    private double latitude;
    private double score;
    /**
     * An int count; unset it is 0, the same as a venue with no comments.
     */
    private int comments_count;
    /**
     * Whether the venue is among the current user's favourites; false both when not favourited and
     * when never set.
     */
    private boolean collected;
    /**
     * The three support_ flags are independent booleans, each defaulting to false.
     */
    private boolean support_refund;
    private boolean support_change;
    private boolean support_invoice;
    /**
     * Venue images as ImageBean entries, each an id and a URL; null until set.
     */
    private List<ImageBean> images;
    /**
     * Each CategoriesBean keeps only a category id, with no name.
     */
    private List<CategoriesBean> categories;
    private FacilityBean facility;
    private Service service;
    /**
     * Swimming offer with its own id and price; null until set.
     */
    private SwimmingBean swimming;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isSupport_refund() {
        return support_refund;
    }

    public void setSupport_refund(boolean support_refund) {
        this.support_refund = support_refund;
    }

    public boolean isSupport_change() {
        return support_change;
    }

    public void setSupport_change(boolean support_change) {
        this.support_change = support_change;
    }

    public boolean isSupport_invoice() {
        return support_invoice;
    }

    public void setSupport_invoice(boolean support_invoice) {
        this.support_invoice = support_invoice;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public FacilityBean getFacility() {
        return facility;
    }

    public void setFacility(FacilityBean facility) {
        this.facility = facility;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public SwimmingBean getSwimming() {
        return swimming;
    }

    public void setSwimming(SwimmingBean swimming) {
        this.swimming = swimming;
    }

    /**
     * Keeps only the id of each category.
     */
    public static class CategoriesBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Floor, lighting and resting area are free-text strings rather than coded values; each is
     * null until set.
     */
    public static class FacilityBean {
        private String floor;
        private String lighting;
        private String resting_area;

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getLighting() {
            return lighting;
        }

        public void setLighting(String lighting) {
            this.lighting = lighting;
        }

        public String getResting_area() {
            return resting_area;
        }

        public void setResting_area(String resting_area) {
            this.resting_area = resting_area;
        }
    }

    /**
     * Has an id and an int price separate from the venue's own fields; unset, both read as 0.
     */
    public static class SwimmingBean {
        private int id;
        private int price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
