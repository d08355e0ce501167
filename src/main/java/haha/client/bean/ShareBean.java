/*
 * Holds the title and address of a training and, in the nested VenueBean, only the venue name, for
 * use when sharing it.
 */
package haha.client.bean;

/** A training as shown when sharing it. */
public class ShareBean {
    private String title;
    private String address;
    private VenueBean venue;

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

    public VenueBean getVenue() {
        return venue;
    }

    public void setVenue(VenueBean venue) {
        this.venue = venue;
    }

    /**
     * A different type from LoginOkBean.VenueBean, which holds coordinates; this one holds only a
     * name.
     */
    public static class VenueBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
