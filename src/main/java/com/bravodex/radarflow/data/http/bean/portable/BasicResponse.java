/*
 * Generic envelope of a status code, a message and a payload of type T. The payload sits in the
 * data field but is read and written through getContent and setContent.
 */
package com.bravodex.radarflow.data.http.bean.portable;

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(T content) {
        this.data = content;
    }

    public void setMessage(String message) {
        this.msg = message;
    }
}
