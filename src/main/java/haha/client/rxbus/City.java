/*
 * Holds one public String name, stored by the constructor as given, null included.
 */
package haha.client.rxbus;

public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
