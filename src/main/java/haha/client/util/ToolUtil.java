/*
 * Eagerly created single instance carrying one location string; getPositon returns null until
 * setPositon is called.
 */
package haha.client.util;

/** Holds the located city name. */
public class ToolUtil {

    private static final ToolUtil INSTANCE = new ToolUtil();
    private String positon;

    private ToolUtil() {
    }

    public static ToolUtil getInstance() {
        return INSTANCE;
    }

    public void setPositon(String positon) {
        this.positon = positon;
    }

    public String getPositon() {
        return positon;
    }
}
