// Stand-in for the push service's SDK: a notification message the service shows itself.
package com.wasp.sdk.jpush;

public class JNotificationMessage {
}
