/*
 * Maps the bare error reply, whose only content is a nested object with an integer code; getError
 * returns null when the reply has no error key.
 */
package com.evdelix.app.bean;

/**
 * A reply without the normal envelope: {"error":{"code":302}}.
 */
public class JsonErrorBean {

    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public static class Error {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
