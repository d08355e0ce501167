/*
 * Wraps a single image address in one public, mutable url string.
 */
package haha.client.bean;

public class ImageUrl {
    public String url;
}
