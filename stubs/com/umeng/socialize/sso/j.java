// Stands in for the share and sign-in SDK's Sina handler (obfuscated name).
package com.umeng.socialize.sso;

public class j extends v {
}
