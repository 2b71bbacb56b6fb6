package com.elroza.net;

/**
 * 网络相关异常.
 */
@SuppressWarnings("serial")
public abstract class NetworkException extends RuntimeException {
    /**
     * 默认构造函数.
     */
    public NetworkException() {
        // Abstract, so only subtypes such as RequestException are thrown; unchecked because it
        // extends RuntimeException.
        super();
    }

    /**
     * 异常构造器.
     *
     * @param string 异常信息
     */
    public NetworkException(String string) {
        super(string);
    }

    /**
     * 异常构造器.
     *
     * @param t      异常
     * @param string 异常信息
     */
    public NetworkException(String string, Throwable t) {
        super(string, t);
    }

    /**
     * 异常构造器.
     *
     * @param t 异常
     */
    public NetworkException(Throwable t) {
        super(t);
    }
}
