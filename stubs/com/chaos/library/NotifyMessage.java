// Stand-in for the JS-bridge framework (not served by any registry): one message from the native
// side to the page.
package com.chaos.library;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyMessage {

    private final String type;
    private final String data;

    public NotifyMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String toJson() {
        try {
            return new JSONObject().put("type", type).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
