// Stands in for the share and sign-in SDK's shareable media type.
package com.umeng.socialize.media;

public interface UMediaObject {
}
