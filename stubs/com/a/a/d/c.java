// Stands in for xUtils 2.x HttpException (obfuscated name): a failed request, with the reason as message.
package com.a.a.d;

public class c extends Exception {
    public c(String message, Throwable cause) {
        super(message, cause);
    }
}
