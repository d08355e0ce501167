package haha.client.util;

/** How a PIN entry is shown. */
public enum ShowType {
    hideNumber
}
