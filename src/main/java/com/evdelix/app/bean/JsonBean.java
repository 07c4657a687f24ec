package com.evdelix.app.bean;

/**
 * The server's reply envelope; data holds the raw text of the reply's data field.
 */
public class JsonBean {

    private int code;
    private String message;
    /**
     * Kept as text so each caller can parse it into the bean its endpoint returns. It may be null.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
