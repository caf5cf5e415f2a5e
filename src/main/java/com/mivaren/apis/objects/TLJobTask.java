/*
 * Wraps one job task's JSON and picks a typed subclass for it. newInstance builds a plain task,
 * reads jobTaskTypeId through JobTaskType, and rebuilds the task from its JSON text as the
 * matching subclass, while unknown types keep the plain task. The nested Value and Configuration
 * wrappers hold the task's current data and its settings: each subclass reads its defaults and
 * points from Configuration and its current answer from Value.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLJobTask extends TLBase {
    private static final String TAG = "TLJobTask";

    public static TLJobTask newInstance(String json) {
        return newInstance(new TLJobTask(json));
    }

    public static TLJobTask newInstance(JSONObject json) {
        return newInstance(new TLJobTask(json));
    }

    /**
     * A new task type needs both a case in JobTaskType and a case here; any id that JobTaskType
     * does not map lands in default, and the untyped instance is returned as is.
     */
    public static TLJobTask newInstance(TLJobTask baseInstance) {
        // The JSON is serialized once and handed to whichever subclass constructor the switch
        // picks.
        String json = baseInstance.jsonObj.toString();

        switch (baseInstance.JobTaskType()) {
            case _boolean_:
                return new TLJobTaskBoolean(json);
            case _number_:
                return new TLJobTaskNumber(json);
            case _text_:
                return new TLJobTaskText(json);
            case _date_:
                return new TLJobTaskDate(json);
            case _section_:
                return new TLJobTaskSection(json);
            case _text_enum_:
                return new TLJobTaskStringEnum(json);
            default:
                return baseInstance;
        }
    }

    public TLJobTask() {
    }

    public TLJobTask(String json) {
        super(json);
    }

    public TLJobTask(JSONObject json) {
        super(json);
    }

    public enum JobTaskType {
        _boolean_,
        _date_,
        _text_enum_,
        _number_,
        _text_,
        _section_,
        _unknown_
    }

    /**
     * Any failure, such as a missing value key or a value that is not an object, falls back to a
     * Value built with the no-argument constructor, so callers get an object rather than an
     * exception.
     */
    public Value Value() {
        try {
            return new Value(jsonObj.getJSONObject("value"));
        } catch (Exception e) {
            return new Value();
        }
    }

    /**
     * Same fallback rule as Value(), applied to the configuration key.
     */
    public Configuration Configuration() {
        try {
            Configuration v = new Configuration(jsonObj.getJSONObject("configuration"));
            return v;
        } catch (Exception e) {
            return new Configuration();
        }
    }

    private TLJobTask NestedInTask() {
        try {
            TLJobTask v = new TLJobTask(jsonObj.getJSONObject("nestedIn"));
            return v;
        } catch (Exception e) {
            return new TLJobTask();
        }
    }

    public String Description() {
        return optString(jsonObj, "description", "");
    }

    public int Id() {
        return jsonObj.optInt("id", 0);
    }

    /**
     * Required comes from the configuration object, while IsRequiredOnDone below reads the top
     * level of the task.
     */
    public boolean IsRequired() {
        return Configuration().IsRequired();
    }

    public boolean IsRequiredOnDone() {
        return jsonObj.optBoolean("isRequiredOnDone", false);
    }

    /**
     * A missing isCollapsed counts as collapsed, because the Configuration default is true.
     */
    public boolean IsCollapsed() {
        return Configuration().IsCollapsed();
    }

    public String JobTaskTypeId() {
        return optString(jsonObj, "jobTaskTypeId", "");
    }

    public int JobTemplateTaskId() {
        return jsonObj.optInt("jobTemplateTaskId");
    }

    public String Title() {
        return optString(jsonObj, "title", "");
    }

    public int NestedInId() {
        return NestedInTask().Id();
    }

    /**
     * Matching is exact and case-sensitive: "Enum" maps to _text_enum_, while "enum" or an absent
     * id gives _unknown_.
     */
    public JobTaskType JobTaskType() {
        String id = JobTaskTypeId();
        switch (id) {
            case "Boolean":
                return JobTaskType._boolean_;
            case "Number":
                return JobTaskType._number_;
            case "Date":
                return JobTaskType._date_;
            case "Text":
                return JobTaskType._text_;
            case "Section":
                return JobTaskType._section_;
            case "Enum":
                return JobTaskType._text_enum_;
            default:
                return JobTaskType._unknown_;
        }
    }

    protected static class Value extends TLBase {
        Value() {
        }

        Value(String json) {
            super(json);
        }

        Value(JSONObject json) {
            super(json);
        }
    }

    protected static class Configuration extends TLBase {
        Configuration() {
        }

        Configuration(String json) {
            super(json);
        }

        Configuration(JSONObject json) {
            super(json);
        }

        public boolean IsRequired() {
            return jsonObj.optBoolean("isRequired", false);
        }

        public boolean IsCollapsed() {
            return jsonObj.optBoolean("isCollapsed", true);
        }

        public boolean IsTimeIncluded() {
            return jsonObj.optBoolean("isTimeIncluded", true);
        }
    }
}
