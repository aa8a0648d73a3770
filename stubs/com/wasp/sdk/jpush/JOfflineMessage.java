// Stand-in for the push service's SDK: a message clicked while the app was offline; msgExtras is
// its JSON extras.
package com.wasp.sdk.jpush;

public class JOfflineMessage {

    public String msgExtras;
}
