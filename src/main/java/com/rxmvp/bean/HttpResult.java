package com.rxmvp.bean;

/**
 * The envelope of every reply: code 0 is success, errormessage says why not, data is the payload.
 */
public class HttpResult<T> {
    private int code;
    private String errormessage;
    private T data;

    public int getCode() {
        return code;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public T getData() {
        return data;
    }
}
