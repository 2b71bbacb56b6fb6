// Stands in for the share and sign-in SDK's SinaShareContent.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
    public void setAppWebSite(String url) {
    }
}
