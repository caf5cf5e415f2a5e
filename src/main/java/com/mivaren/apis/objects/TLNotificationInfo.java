/*
 * Carries the four values needed to post a notification (channel id, title, text and small icon
 * resource id) and converts them to and from a JSON string keyed by the KEY_ constants, so
 * serialize output can be fed back to deserialize.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TLNotificationInfo {

    private static final String KEY_CHANNEL_ID = "KEY_CHANNEL_ID";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_TEXT = "KEY_TEXT";
    private static final String KEY_SMALL_ICON_RES_ID = "KEY_SMALL_ICON_RES_ID";

    private final String channelId;
    private final String title;
    private final String text;
    private final int smallIconResId;

    public TLNotificationInfo(String channelId, String title, String text, int smallIconResId) {
        this.channelId = channelId;
        this.title = title;
        this.text = text;
        this.smallIconResId = smallIconResId;
    }

    /**
     * Returns an empty string if any put fails. put drops a null channelId, title or text, so
     * deserializing that output returns null, because getString then finds the key missing.
     */
    public String serialize () {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject
                    .put(KEY_CHANNEL_ID, channelId)
                    .put(KEY_TITLE, title)
                    .put(KEY_TEXT, text)
                    .put(KEY_SMALL_ICON_RES_ID, smallIconResId);
        } catch (JSONException jsonException) {
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * A malformed string or a missing or mistyped key yields null instead of an exception, so
     * callers must check for null.
     */
    public static TLNotificationInfo deserialize (String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String channelId = jsonObject.getString(KEY_CHANNEL_ID);
            String title = jsonObject.getString(KEY_TITLE);
            String text = jsonObject.getString(KEY_TEXT);
            int smallIconResId = jsonObject.getInt(KEY_SMALL_ICON_RES_ID);
            return new TLNotificationInfo(channelId, title, text, smallIconResId);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    /**
     * This is an overload taking this type, not an override of Object.equals. It compares through
     * the getters, so a null field and an empty string count as equal.
     */
    public boolean equals(TLNotificationInfo another) {
        return another != null && getChannelId().equals(another.getChannelId())
                && getTitle().equals(another.getTitle())
                && getText().equals(another.getText())
                && getSmallIconResId() == another.getSmallIconResId();
    }
}
