/*
 * Read-only view of a telematics alarm rule. Flags, name and id come straight from the JSON, while
 * the nested condition and the audio file are wrapped in their own objects, and each is replaced
 * by an empty instance when its key is missing.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TLTelematicsAlarmRule extends TLBase {
    private static final String TAG = "TLTelematicsAlarmRule";

    public TLTelematicsAlarmRule(String json) {
        super(json);
    }
    public TLTelematicsAlarmRule(JSONObject json) { super(json); }

    private static class Condition extends TLBase{
        private Condition(String json) { super(json); }
        private Condition(JSONObject json) { super(json);}
        private Condition(){}
        /**
         * The stored type id is mapped by TLTelematicsEventType.eventType, so an unrecognised
         * value gives UNKNOWN.
         */
        public TLTelematicsEventType Type() { return TLTelematicsEventType.eventType(optString(jsonObj, "telematicsEventTypeId", "")); }
        public long MinDurMs() { return jsonObj.optLong("telematicsEventDurMsMin", 0); }
        public double MinThreshold() { return jsonObj.optDouble("telematicsEventThresholdMin", 0); }
        /**
         * Unlike the rule's own flags, this one defaults to true when the key is absent.
         */
        public boolean RealTime() { return jsonObj.optBoolean("telematicsEventIsRealTime", true);  }
    }

    public long Id() { return jsonObj.optLong("id", 0); }
    public String Name() { return optString(jsonObj, "name", ""); }
    public boolean IsActive() { return jsonObj.optBoolean("isActive", false); }
    public boolean IsAlertActive() { return jsonObj.optBoolean("isAlertActive", false); }
    public boolean IsAlertDriver() { return jsonObj.optBoolean("isAlertDriver", false); }
    public Condition Condition() {
        // getJSONObject throws when the key is missing or not an object, so callers get an empty
        // Condition instead of null.
        try { return new Condition(jsonObj.getJSONObject("conditionTelematicsEvent")); }
        catch (JSONException e) { return new Condition(); }
    }
    public TLFile AudioFile() {
        // The same fallback applies here: a missing audio entry gives an empty TLFile.
        try { return new TLFile(jsonObj.getJSONObject("audioFileAndroid")); }
        catch (JSONException e) { return new TLFile(); }
    }

}
