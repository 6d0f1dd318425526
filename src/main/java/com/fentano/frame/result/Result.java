package com.fentano.frame.result;

/**
 * 接口统一返回：{"errno":"0","errmsg":"...","data":...}。errno 为 "0" 表示成功。
 */
public class Result<T> {

    private String errno;
    private String errmsg;
    private T data;

    public String getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
