// Stand-in for RongCloud IMLib's RongIMClient (IM service): plain stand-in, no IM service here.
package io.rong.imlib;

/** Holds the connect callback and its error type. */
public class RongIMClient {

    /** No error is ever reported: the stand-in reaches no IM server. */
    public enum ErrorCode {}

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
