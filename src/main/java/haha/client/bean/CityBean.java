/*
 * Holds one city of the city list reply as an int id and a name; unlike City, it has no selection
 * flag.
 */
package haha.client.bean;

/** A city of POST /api/cities. */
public class CityBean {
    private int id;
    private String name;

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
}
