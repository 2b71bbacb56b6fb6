package com.elroza.net;

/**
 * 网络请求相关异常.
 */
@SuppressWarnings("serial")
public class RequestException extends NetworkException {
    /**
     * 默认构造函数.
     */
    public RequestException() {
        // Unchecked through NetworkException, so callers are not forced to catch it.
        super();
    }

    /**
     * 异常构造器.
     *
     * @param string 异常信息
     */
    public RequestException(String string) {
        super(string);
    }

    /**
     * 异常构造器.
     *
     * @param t      异常
     * @param string 异常信息
     */
    public RequestException(String string, Throwable t) {
        super(string, t);
    }

    /**
     * 异常构造器.
     *
     * @param t 异常
     */
    public RequestException(Throwable t) {
        super(t);
    }
}
