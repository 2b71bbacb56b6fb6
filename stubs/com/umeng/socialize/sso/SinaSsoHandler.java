// Stands in for the share and sign-in SDK's Sina handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
