/*
 * Wraps one entry of a job's activity log: the job, org, time, location, transaction, signed-in
 * identity and the values before and after a change. The actionType string is parsed into the Type
 * enum. newInstance uses that type to turn a generic entry into a more specific subclass by
 * passing along its serialised JSON. The before and after values are returned as Value wrappers
 * with no members of their own.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job Log entity
 */
public class TLJobLog extends TLBase {
    private static final String TAG = "TLJobLog";

    /**
     * The underscore-wrapped names are what Type() returns. _unknown_ is its fallback for any
     * actionType it does not recognise.
     */
    public enum Type { _create_, _schedule_, _view_, _addCustomer_, _changeCustomer_, _changeAssignee_, _addAssignee_, _removeAssignee_, _addVehicle_, _changeVehicle_, _changePriority_,
                       _changeProgress_, _addComment_, _addFile_, _addStartTime_, _changeStartTime_, _addEndTime_, _changeEndTime_, _addDueDate_, _changeDueDate_,
                       _addTaskValue_, _changeTaskValue_, _editTaskList_, _addStartTimeEstimate_, _changeStartTimeEstimate_, _addEndTimeEstimate_,
                       _changeEndTimeEstimate_, _unknown_ }

    /**
     * A non-static inner class, so it can only be created through a TLJobLog instance, as
     * ValueBefore and ValueAfter do. It adds no members to TLBase.
     */
    protected class Value extends TLBase {
        Value() {
            super();
        }
        Value(String jsonStr) {
            super(jsonStr);
        }
        Value(JSONObject obj){
            super(obj);
        }
    }

    /**
     * Passes the serialised JSON, not the object, to the chosen subclass constructor. Time-related
     * types also pass the field to read, e.g. changedDueDate gives TLJobLogTime(json, "dueDate").
     * Types with no case (_create_, _schedule_, _view_, _editTaskList_, _unknown_) return the
     * argument itself.
     */
    static public TLJobLog newInstance(TLJobLog jobLog) {
        String jsonStr = jobLog.jsonObj.toString();
        switch (jobLog.Type()) {
            case _addCustomer_:
            case _changeCustomer_:
            case _changeAssignee_:
            case _addAssignee_:
            case _removeAssignee_:
                return new TLJobLogIdentityHuman(jsonStr);
            case _addVehicle_:
            case _changeVehicle_:
                return new TLJobLogIdentityVehicle(jsonStr);
            case _changePriority_:
                return new TLJobLogPriority(jsonStr);
            case _changeProgress_:
                return new TLJobLogProgress(jsonStr);
            case _addComment_:
                return new TLJobLogComment(jsonStr);
            case _addFile_:
                return new TLJobLogFile(jsonStr);
            case _addStartTime_:
            case _changeStartTime_:
                return new TLJobLogTime(jsonStr, "startTime");
            case _addEndTime_:
            case _changeEndTime_:
                return new TLJobLogTime(jsonStr, "endTime");
            case _addDueDate_:
            case _changeDueDate_:
                return new TLJobLogTime(jsonStr, "dueDate");
            case _addTaskValue_:
            case _changeTaskValue_:
                return new TLJobLogTask(jsonStr);
            case _addStartTimeEstimate_:
            case _changeStartTimeEstimate_:
                return new TLJobLogTime(jsonStr, "startTimeEstimate");
            case _addEndTimeEstimate_:
            case _changeEndTimeEstimate_:
                return new TLJobLogTime(jsonStr, "endTimeEstimate");
        }
        return jobLog;
    }

    public TLJobLog(String jsonStr) {
        super(jsonStr);
    }

    public TLJobLog(JSONObject obj) {
        super(obj);
    }

    // Getters

    public int Id() { return this.jsonObj.optInt("id"); }

    /**
     * Returns null when job is absent or not an object.
     */
    public TLJob Job() {
        try {
            return new TLJob(this.jsonObj.getJSONObject("job"));
        } catch (JSONException ignore) {
            return null;
        }
    }

    /**
     * Returns 0 when org is absent, and also when org has no id, through optInt.
     */
    public int OrgId() {
        try {
            return this.jsonObj.getJSONObject("org").optInt("id");
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * result is both the fallback and the default passed to optString, so a missing org or name
     * gives an empty string.
     */
    public String OrgName() {
        String result = "";

        try {
            result = TLBase.optString(this.jsonObj.getJSONObject("org"), "name", result);
        } catch (Exception ignore) {
        }

        return result;
    }

    public long Time() { return this.getTimeStamp("time", "timeZone");}
    public TimeZone TimeZone() { return this.GetTimeZoneIfExist("timeZone"); }

    /**
     * Both coordinates default to 0, so a real position at 0,0 cannot be told apart from a missing
     * one.
     */
    public double Lat() { return this.jsonObj.optDouble("lat", 0); }
    public double Lng() { return this.jsonObj.optDouble("lng", 0); }

    public String TransactionUUID() { return TLBase.optString(this.jsonObj, "transactionUUID", ""); }

    /**
     * Returns 0 when signedInIdentity is absent or has no id.
     */
    public int SignedInIdentityId() {
        try {
            return this.jsonObj.getJSONObject("signedInIdentity").optInt("id");
        } catch (Exception ignore) {
            return 0;
        }
    }
    /**
     * Returns an empty list when signedInIdentity or its privateKeys array is missing. The loop
     * stops at the first element that fails, keeping the keys read before it.
     */
    public ArrayList<String> SignedInIdentityPrivateKeys() {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONArray keysArray = this.jsonObj.getJSONObject("signedInIdentity").getJSONArray("privateKeys");
            int count = keysArray.length();
            for (int i=0; i<count; i++) {
                result.add(keysArray.getString(i));
            }
        } catch (Exception ignore) {
        }

        return result;
    }

    public long CreatedDate() { return this.getTimeStamp("createdAt", "createdAtTimeZone");}
    public long UpdatedDate() { return this.getTimeStamp("updatedAt", "updatedAtTimeZone"); }

    /**
     * The raw id comes from the actionType key. Type() parses it.
     */
    public String TypeId() { return TLBase.optString(this.jsonObj, "actionType", ""); }
    public Type Type() {
        String typeId = this.TypeId();
        // Ids are past-tense and case-sensitive. Anything unmatched, e.g. "deleted", gives
        // _unknown_, which newInstance leaves as a plain TLJobLog.
        switch (typeId) {
            case "addedAssignee":
                return Type._addAssignee_;
            case "addedComment":
                return Type._addComment_;
            case "addedCustomer":
                return Type._addCustomer_;
            case "addedDueDate":
                return Type._addDueDate_;
            case "addedEndTime":
                return Type._addEndTime_;
            case "addedEndTimeEstimate":
                return Type._addEndTimeEstimate_;
            case "addedFile":
                return Type._addFile_;
            case "addedStartTime":
                return Type._addStartTime_;
            case "addedStartTimeEstimate":
                return Type._addStartTimeEstimate_;
            case "addedTaskValue":
                return Type._addTaskValue_;
            case "addedVehicle":
                return Type._addVehicle_;
            case "changedAssignee":
                return Type._changeAssignee_;
            case "changedCustomer":
                return Type._changeCustomer_;
            case "changedDueDate":
                return Type._changeDueDate_;
            case "changedEndTime":
                return Type._changeEndTime_;
            case "changedEndTimeEstimate":
                return Type._changeEndTimeEstimate_;
            case "changedPriority":
                return Type._changePriority_;
            case "changedProgress":
                return Type._changeProgress_;
            case "changedStartTime":
                return Type._changeStartTime_;
            case "changedStartTimeEstimate":
                return Type._changeStartTimeEstimate_;
            case "changedTaskValue":
                return Type._changeTaskValue_;
            case "changedVehicle":
                return Type._changeVehicle_;
            case "created":
                return Type._create_;
            case "editedTaskList":
                return Type._editTaskList_;
            case "removedAssignee":
                return Type._removeAssignee_;
            case "scheduled":
                return Type._schedule_;
            case "viewed":
                return Type._view_;
        }

        return Type._unknown_;
    }

    /**
     * A missing or non-object valueBefore gives a Value from the no-argument constructor, so this
     * never returns null. ValueAfter does the same for valueAfter.
     */
    public Value ValueBefore() {
        try {
            return new Value(this.jsonObj.getJSONObject("valueBefore"));
        } catch (Exception ignore) {
            return new Value();
        }
    }
    public Value ValueAfter() {
        try {
            return new Value(this.jsonObj.getJSONObject("valueAfter"));
        } catch (Exception ignore) {
            return new Value();
        }
    }

}
