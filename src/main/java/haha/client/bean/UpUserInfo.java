/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package haha.client.bean;

public class UpUserInfo {
}
