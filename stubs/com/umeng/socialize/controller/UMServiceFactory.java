// Stands in for the share and sign-in SDK's service factory: hands out the local UMSocialService stand-in.
package com.umeng.socialize.controller;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
