/*
 * Generic response wrapper pairing a status code, message and debug text with a typed data
 * payload.
 */
package com.norrano.userclient.model;

public class RetrofitResult<T> {

    private int status;
    private String info;
    private String debug;

    private T data;

    /**
     * getRetCode and getMsg read status and info, despite the differing names.
     */
    public int getRetCode() {
        return status;
    }

    public void setRetCode(int retCode) {
        this.status = retCode;
    }

    public String getMsg() {
        return info;
    }

    public void setMsg(String msg) {
        this.info = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
