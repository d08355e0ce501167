package haha.client.bean;

/** Whether a shared game is open. */
public class OpenBean {
    private boolean opened;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
