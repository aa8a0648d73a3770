// Stand-in for the push service's SDK: a custom (data) message; message is its JSON body.
package com.wasp.sdk.jpush;

public class JCustomMessage {

    public String message;
}
