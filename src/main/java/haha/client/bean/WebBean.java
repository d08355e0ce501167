/*
 * Holds one private web string with no getter or setter declared.
 */
package haha.client.bean;

public class WebBean {
    /**
     * web : <p>哈哈球馆的水电费水电费水电费打发<p/>stfd
     */

    private String web;
}
