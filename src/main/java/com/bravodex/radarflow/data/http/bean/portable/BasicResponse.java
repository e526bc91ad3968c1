package com.bravodex.radarflow.data.http.bean.portable;

/**
 * getContent and getMessage read the fields data and msg, so the accessor names differ from the
 * field names.
 */
public class BasicResponse<T> {
    private int code;
    private T data;
    private String msg;

    public int getCode() {
        return this.code;
    }

    public T getContent() {
        return this.data;
    }

    public String getMessage() {
        return this.msg;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setContent(T t) {
        this.data = t;
    }

    public void setMessage(String str) {
        this.msg = str;
    }
}
