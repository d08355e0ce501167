package haha.client.bean;

/** Result of joining a shared game. */
public class Join {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
