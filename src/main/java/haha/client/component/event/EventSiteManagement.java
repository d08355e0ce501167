/*
 * Declares an empty class with no fields, constructors or methods.
 */
package haha.client.component.event;

public class EventSiteManagement {
}
