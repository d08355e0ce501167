/*
 * Holds one booked yard of a shared game: its name, its category name, and its start and end. All
 * four are kept as strings, with no parsing or checks.
 */
package haha.client.bean;

/** A booked yard of a shared game (key yards of BallDetailBean). */
public class BallYards {
    private String name;
    private String category_name;
    /**
     * start and end are independent strings; nothing here keeps start before end.
     */
    private String start;
    private String end;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
