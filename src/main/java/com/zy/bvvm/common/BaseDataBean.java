/*
 * Holds a response's numeric status code and message; until they are set, the code is 0 and the
 * message null.
 */
package com.zy.bvvm.common;

/**
 * JSON envelope of every response: {"code":200,"msg":"...","data":...}.
 */
public class BaseDataBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
