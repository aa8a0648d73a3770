/*
 * Turns message JSON into a PushMessage. title, text and templateId are read with optString, so a
 * missing field becomes an empty string.
 */
package app.sdk.base.core.parser;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.base.core.message.PushMessage;

/**
 * 由消息的 JSON（title、text、templateId）构成 PushMessage
 */
public final class PushMessageParser {

    private PushMessageParser() {
    }

    /** @return 消息，JSON 无效时为 null */
    public static PushMessage parse(String data) {
        try {
            return from(new JSONObject(data));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** @return 离线消息的附加数据构成的消息，无效时各字段为空 */
    public static PushMessage parseExtras(String extras) {
        PushMessage message = parse(extras);
        // Falls back to a message with all three fields empty, so parseExtras never returns null.
        return message != null ? message : new PushMessage("", "", "");
    }

    private static PushMessage from(JSONObject json) {
        return new PushMessage(json.optString("title"), json.optString("text"), json.optString("templateId"));
    }
}
