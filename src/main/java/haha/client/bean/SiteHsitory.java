package haha.client.bean;

/** A venue search history entry. */
public class SiteHsitory {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
