// Stand-in for RongCloud IMLib's Conversation (IM service): plain stand-in, no IM service here.
package io.rong.imlib.model;

/** Holds the conversation types the app opens. */
public class Conversation {
    public enum ConversationType { PRIVATE }
}
