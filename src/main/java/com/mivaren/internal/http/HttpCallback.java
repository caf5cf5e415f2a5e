/*
 * Receives the result of one HTTP request; the package-private overloads fill in an empty body and
 * an empty header map, then delegate to the four-argument Call that subclasses implement.
 */
package com.mivaren.internal.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HttpCallback {
    void Call(int errCode, String errDesc) {
        Call(errCode, errDesc, "", new HashMap<String, List<String>>());
    }

    void Call(int code, String message, String body) {
        Call(code, message, body, new HashMap<String, List<String>>());
    }

    public abstract void Call(int code,
                              String message,
                              String body,
                              Map<String, List<String>> headers);
}
