// Stands in for xUtils 2.x HttpException: a failed request, with the reason as message.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
