// Stands in for xUtils 2.x HttpRequest (obfuscated name): only its HttpMethod enum, a_2, is used.
package com.a.a.e.b;

public class c_2 {
    public enum a_2 {
        POST
    }
}
