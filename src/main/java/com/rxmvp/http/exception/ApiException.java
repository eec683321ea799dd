package com.rxmvp.http.exception;

/**
 * A failed request: the server's refusal (its code and errormessage) or a network error.
 */
public class ApiException extends RuntimeException {
    public static final int NETWORK = -1;
    public static final int PARSE = -2;

    public final int code;
    public final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public boolean isNetwork() {
        return code == NETWORK;
    }
}
