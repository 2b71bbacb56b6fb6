// Stands in for the share and sign-in SDK's record of a share, handed to its listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
