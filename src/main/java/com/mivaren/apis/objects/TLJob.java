/*
 * Wraps one job's JSON object and exposes its fields through typed getters that read from the
 * inherited jsonObj on every call, with no caching. Nested arrays such as addresses, files,
 * assignees, tasks, tags, trigger events and links are rebuilt into fresh lists of wrapper objects
 * on each call, and nested objects become new wrapper instances. Priority, progress and state id
 * strings are turned into the nested enums by static parsers, and static reverse mappers produce
 * the wire strings. The search enums and their mappers at the end produce the strings for sort
 * arguments. Missing or mistyped keys mostly yield defaults, empty wrappers or null instead of
 * exceptions.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job entity
 *
 */
public class TLJob extends TLBase {
    private static final String TAG = "TLJob";

    /**
     * Constants are lower case, while the wire ids are capitalised (see PriorityId), so name() is
     * not the value to send.
     */
    public enum Priority {low, medium, high}
    public enum Progress {backlog, ready, progressing, done}
    /**
     * Only risk has a wire id that differs from its constant name (at_risk); the other seven use
     * their own names.
     */
    public enum State {successful, rejected, cancelled, rejected_cancelled, failed, risk, none, process_error}

    /**
     * Constants follow jobTypeId values, but some are spelled differently: checklist comes from
     * checkList, tasklist from taskList and infoRequest from informationRequest. See Type() for
     * the full mapping.
     */
    public enum Type {
        job,
        checklist, tasklist,
        infoRequest, activity, survey, notification,
        file, link,
        journey, stop, origin, destination, delivery,
        collection, transfer, collection_transfer,
        approval,
        alert
    }

    /**
     * Package-private, so only code in this package, such as TLJobLink, can build a job from a
     * JSON string or an already parsed object.
     */
    TLJob(String jsonStr) {
        super(jsonStr);
    }
    TLJob(JSONObject jobObj) {
        super(jobObj);
    }

    // Getters

    public List<TLAddress> Addresses() {
        // Each array element wraps the real address under an inner address key, and only that
        // inner object is kept. A missing addresses array gives an empty list. If an element lacks
        // address, the loop stops there and returns only the addresses read before it.
        // Attachments, Assignees and Tags unwrap their elements the same way.
        ArrayList<TLAddress> result = new ArrayList<>();
        try {
            JSONArray raw = this.jsonObj.getJSONArray("addresses");
            int count = raw.length();
            for (int i = 0; i < count; i++) {
                TLAddress address = new TLAddress(raw.getJSONObject(i).getJSONObject("address"));
                result.add(address);
            }
        } catch (JSONException ignore) { }
        return result;
    }

    public List<TLAttachment> Attachments() {
        // Elements are unwrapped through their inner file key. The first element without one ends
        // the loop, and earlier files are still returned.
        ArrayList<TLAttachment> result = new ArrayList<>();
        try {
            JSONArray raw = this.jsonObj.getJSONArray("files");
            int count = raw.length();
            for (int i = 0; i < count; i++) {
                TLAttachment attachment = new TLAttachment(raw.getJSONObject(i).getJSONObject("file"));
                result.add(attachment);
            }
        } catch (JSONException ignore) { }
        return result;
    }

    public List<TLIdentityHuman> Assignees() {
        // Each element of jobAssignees holds its person under identity, and only that object is
        // wrapped.
        ArrayList<TLIdentityHuman> result = new ArrayList<>();
        try {
            JSONArray raw = this.jsonObj.getJSONArray("jobAssignees");
            int count = raw.length();
            for (int i = 0; i < count; i++) {
                TLIdentityHuman assignee = new TLIdentityHuman(raw.getJSONObject(i).getJSONObject("identity"));
                result.add(assignee);
            }
        } catch (JSONException ignore) { }
        return result;
    }

    /**
     * A missing or non-object assigneeGroup gives a TLGroup built from an empty JSON string, so
     * callers always get an object. EntityGroup behaves differently.
     */
    public TLGroup AssigneeGroup() {
        try {
            return new TLGroup(this.jsonObj.getJSONObject("assigneeGroup"));
        } catch (JSONException ignore) {
            return new TLGroup("{}");
        }
    }

    /**
     * Passes createdAt together with its companion zone key createdAtTimeZone to the inherited
     * getTimeStamp. The other date getters pair their keys the same way.
     */
    public long CreatedDate() { return this.getTimeStamp("createdAt", "createdAtTimeZone");}

    public TLIdentityHuman CreatorIdentity() {
        try {
            return new TLIdentityHuman(this.jsonObj.getJSONObject("creatorIdentity"));
        } catch (JSONException ignore) {
            return new TLIdentityHuman("{}");
        }
    }

    public TLIdentityHuman CustomerIdentity() {
        try {
            return new TLIdentityHuman(this.jsonObj.getJSONObject("customerIdentity"));
        } catch (JSONException ignore) {
            return new TLIdentityHuman("{}");
        }
    }
    public TLGroup CustomerGroup() {
        try {
            return new TLGroup(this.jsonObj.getJSONObject("customerGroup"));
        } catch (JSONException ignore) {
            return new TLGroup("{}");
        }
    }

    public String Description() {
        return TLBase.optString(this.jsonObj, "description", "");
    }
    public String Summary() {
        return TLBase.optString(this.jsonObj, "summary", "");
    }

    public TLIdentityHuman DispatcherIdentity() {
        try {
            return new TLIdentityHuman(this.jsonObj.getJSONObject("dispatcherIdentity"));
        } catch (JSONException ignore) {
            return new TLIdentityHuman("{}");
        }
    }

    public long DueDate() {
        return this.getTimeStamp("dueDate", "dueDateTimeZone");
    }
    /**
     * Reads the same zone key that DueDate passes along with dueDate.
     */
    public TimeZone DueTimeZone() { return this.GetTimeZoneIfExist("dueDateTimeZone"); }

    /**
     * The zone key is endTimeZone, not endTimeTimeZone, which matches the startTime/startTimeZone
     * pairing.
     */
    public long EndDate() {
        return this.getTimeStamp("endTime", "endTimeZone");
    }
    public TimeZone EndTimeZone() { return this.GetTimeZoneIfExist("endTimeZone"); }

    /**
     * Unlike the person identities above, the entity is wrapped as a vehicle identity. It falls
     * back to an empty one when entityIdentity is absent.
     */
    public TLIdentityVehicle EntityIdentity() {
        try {
            return new TLIdentityVehicle(this.jsonObj.getJSONObject("entityIdentity"));
        } catch (JSONException ignore) {
            return new TLIdentityVehicle("{}");
        }
    }
    /**
     * Unlike the other group getters, this returns null when entityGroup is absent or not an
     * object, so callers must check before use.
     */
    public TLGroup EntityGroup() {
        try {
            return new TLGroup(this.jsonObj.getJSONObject("entityGroup"));
        } catch (JSONException ignore) {
            return null;
        }
    }

    /**
     * optInt gives 0 when id is absent or not numeric, so 0 means no id.
     */
    public int Id() { return this.jsonObj.optInt("id"); }

    /**
     * Each flag below defaults to false when its key is absent.
     */
    public boolean AllowDriversToAssignJobsToOthers() { return this.jsonObj.optBoolean("allowDriversToAssignJobsToOthers", false); }
    public boolean AllowMoreThanOneAssignee() { return this.jsonObj.optBoolean("allowMoreThanOneAssignee", false); }
    public boolean HasCustomer() { return this.jsonObj.optBoolean("hasCustomer", false); }
    public boolean HasEntity() { return this.jsonObj.optBoolean("hasEntity", false); }
    public boolean HasJourneyCreator() { return this.jsonObj.optBoolean("hasJourneyCreator", false); }
    public boolean HasPoints() { return this.jsonObj.optBoolean("hasPoints", false); }
    /**
     * Read on its own: it is 0 when absent and does not check HasPoints.
     */
    public int Points() { return this.jsonObj.optInt("points"); }
    public boolean HasTimeEstimate() { return this.jsonObj.optBoolean("hasTimeEstimate", false); }
    public boolean IsOffsite() { return this.jsonObj.optBoolean("isOffsite", false); }
    public boolean IsSchedulable() {
        return this.jsonObj.optBoolean("isSchedulable", false);
    }
    public boolean IsLockedForAssigneeOnDone() { return this.jsonObj.optBoolean("isLockedForAssigneeOnDone", false); }
    public boolean IsReadableByCustomer() { return this.jsonObj.optBoolean("isReadableByCustomer", false); }
    public boolean IsSystemAutoUpdate() { return this.jsonObj.optBoolean("isSystemAutoUpdate", false); }
    public boolean IsVehicleRequired() { return this.jsonObj.optBoolean("isVehicleRequired", false); }
    public boolean IsAssigneeRequired() { return this.jsonObj.optBoolean("isAssigneeRequired", false); }
    public boolean IsCustomerRequired() { return this.jsonObj.optBoolean("isCustomerRequired", false); }
    public boolean IsTriggerIdentityRequired() { return this.jsonObj.optBoolean("isTriggerIdentityRequired", false); }
    /**
     * Reads the key isTriggerIdentityVehicleRequired, whose name differs from the method's.
     */
    public boolean IsTriggerVehicleRequired() { return this.jsonObj.optBoolean("isTriggerIdentityVehicleRequired", false); }
    public boolean IsFileRequired() { return this.jsonObj.optBoolean("isFileRequired", false); }
    public boolean IsWritableByCustomer() { return this.jsonObj.optBoolean("isWritableByCustomer", false); }

    public String JobFontColor() { return TLBase.optString(this.jsonObj, "jobFontColor", ""); }
    public String JobBackgroundColor() { return TLBase.optString(this.jsonObj, "jobBackgroundColor", ""); }

    /**
     * These private ids feed Priority(), Progress() and State(). An empty id falls to each
     * parser's default branch, e.g. a missing jobPriorityId gives low.
     */
    private String JobPriorityId() { return TLBase.optString(this.jsonObj, "jobPriorityId", ""); }
    private String JobProgressId() { return TLBase.optString(this.jsonObj, "jobProgressId", ""); }
    private String JobStateId() { return TLBase.optString(this.jsonObj, "jobStateId", ""); }
    /**
     * The only flag here that defaults to true when its key (isSuccessful) is absent.
     */
    public boolean IsSuccess() { return this.jsonObj.optBoolean("isSuccessful", true); }

    public List<TLJobTask> JobTasks() {
        ArrayList<TLJobTask> result = new ArrayList<>();
        try {
            JSONArray raw = this.jsonObj.getJSONArray("tasks");
            int count = raw.length();
            for (int i = 0; i < count; i++) {
                // Each element is passed whole to TLJobTask.newInstance rather than a constructor,
                // and there is no inner key to unwrap.
                TLJobTask task = TLJobTask.newInstance(raw.getJSONObject(i));
                result.add(task);
            }
        } catch (JSONException ignore) { }
        return result;
    }

    public int JobTemplateId() { return this.jsonObj.optInt("jobTemplateId"); }
    public List<TLTriggerEvent> TriggerEvents() {
        ArrayList<TLTriggerEvent> result = new ArrayList<>();
        try {
            JSONArray raw = this.jsonObj.getJSONArray("jobTriggerEvents");
            int count = raw.length();
            for (int i = 0; i < count; i++) {
                // Each element of jobTriggerEvents is wrapped whole, with no inner key.
                TLTriggerEvent triggerEvent = new TLTriggerEvent(raw.getJSONObject(i));
                result.add(triggerEvent);
            }
        } catch (JSONException ignore) { }
        return result;
    }
    public boolean HasTriggerEventIdentity() { return this.jsonObj.optBoolean("hasTriggerEventIdentity", false); }
    public boolean HasTriggerEventIdentityVehicle() { return this.jsonObj.optBoolean("hasTriggerEventIdentityVehicle", false); }
    /**
     * Returns null when geoFenceCollection is absent or has no id, because getJSONObject and
     * getString both throw JSONException in those cases.
     */
    public String GeoFenceCollectionID() {
        try {
            return this.jsonObj.getJSONObject("geoFenceCollection").getString("id");
        } catch (JSONException ignore) {
            return null;
        }
    }
    public String GeoFenceID() {
        try {
            return this.jsonObj.getJSONObject("geoFence").getString("id");
        } catch (JSONException ignore) {
            return null;
        }
    }

    public int Order() { return this.jsonObj.optInt("order"); }

    /**
     * Catches any exception and returns 0 when org is absent. An org object with no id also gives
     * 0, through optInt.
     */
    public int OrgId() {
        try {
            return this.jsonObj.getJSONObject("org").optInt("id");
        } catch (Exception ignore) {
            return 0;
        }
    }

    public long StartDate() {
        return this.getTimeStamp("startTime", "startTimeZone");
    }
    public TimeZone StartTimeZone() { return this.GetTimeZoneIfExist("startTimeZone"); }

    public List<TLTag> Tags() {
        ArrayList<TLTag> result = new ArrayList<>();
        try {
            JSONArray rawList = this.jsonObj.getJSONArray("tags");
            int count = rawList.length();
            for (int i = 0; i < count; i++) {
                TLTag tag = new TLTag(rawList.getJSONObject(i).getJSONObject("tag"));
                result.add(tag);
            }
        } catch (JSONException ignore) { }
        return result;
    }

    public int TimeEstimateMinutes() { return this.jsonObj.optInt("timeEstimateMinutes"); }
    public String Title() { return TLBase.optString(this.jsonObj, "title", ""); }
    public String ShortTitle() { return TLBase.optString(this.jsonObj, "shortTitle", ""); }

    public String getUrl() { return TLBase.optString(this.jsonObj, "url", ""); }

    /**
     * The default "job" means a missing jobTypeId makes Type() return Type.job.
     */
    public String jobTypeId() { return TLBase.optString(this.jsonObj, "jobTypeId", "job"); }

    public Type Type() {
        // Matching is case-sensitive, and both "job" and any unmatched id fall to Type.job. For
        // example, "Checklist" with a capital C gives job, not checklist.
        switch (jobTypeId()) {
            case "checkList":
                return Type.checklist;
            case "taskList":
                return Type.tasklist;
            case "informationRequest":
                return Type.infoRequest;
            case "activity":
                return Type.activity;
            case "survey":
                return Type.survey;
            case "notification":
                return Type.notification;
            case "file":
                return Type.file;
            case "link":
                return Type.link;
            case "journey":
                return Type.journey;
            case "stop":
                return Type.stop;
            case "origin":
                return Type.origin;
            case "destination":
                return Type.destination;
            case "delivery":
                return Type.delivery;
            case "collection":
                return Type.collection;
            case "transfer":
                return Type.transfer;
            case "collection_transfer":
                return Type.collection_transfer;
            case "approval":
                return Type.approval;
            case "alert":
                return Type.alert;
            case "job":
            default:
                return Type.job;
        }
    }

    public long UpdatedDate() { return this.getTimeStamp("updatedAt", "updatedAtTimeZone");}

    /**
     * Expects capitalised ids; anything else, including an empty string, gives low, e.g. "Urgent"
     * gives low. A null id throws NullPointerException, because a Java switch on a String calls
     * hashCode.
     */
    public static Priority Priority(String id) {

        switch (id) {
            case "High":
                return Priority.high;
            case "Medium":
                return Priority.medium;
            case "Low":
            default:
                return Priority.low;
        }
    }
    public Priority Priority() {
        return Priority(JobPriorityId());
    }

    /**
     * Inverse of Priority(String): Priority(PriorityId(p)) returns p for each of the three
     * constants. A null argument throws NullPointerException in the enum switch.
     */
    public static String PriorityId(Priority priority) {

        switch (priority) {
            case high:
                return "High";
            case medium:
                return "Medium";
            case low:
            default:
                return "Low";
        }
    }

    /**
     * "InProgress" maps to progressing. Any unrecognised or empty id also gives backlog, so a
     * missing progress reads the same as Backlog.
     */
    public static Progress Progress(String id) {

        switch (id) {
            case "Backlog":
                return Progress.backlog;
            case "Ready":
                return Progress.ready;
            case "InProgress":
                return Progress.progressing;
            case "Done":
                return Progress.done;
            default:
                return Progress.backlog;
        }
    }
    public Progress Progress() {
        return Progress(JobProgressId());
    }

    /**
     * All four constants have a case, so the default branch is only there to end the switch.
     */
    public static String ProgressId(Progress progress) {

        switch (progress) {
            case backlog:
                return "Backlog";
            case ready:
                return "Ready";
            case progressing:
                return "InProgress";
            case done:
                return "Done";
            default:
                return "Backlog";
        }
    }

    /**
     * "at_risk" maps to risk. Any unrecognised or empty id gives none.
     */
    public static State State(String id) {

        switch (id) {
            case "failed":
                return State.failed;
            case "at_risk":
                return State.risk;
            case "rejected_cancelled":
                return State.rejected_cancelled;
            case "rejected":
                return State.rejected;
            case "cancelled":
                return State.cancelled;
            case "successful":
                return State.successful;
            case "none":
                return State.none;
            case "process_error":
                return State.process_error;
            default:
                return State.none;
        }
    }
    public State State() {
        return State(JobStateId());
    }

    /**
     * Inverse of State(String): State(StateId(s)) returns s for each of the eight constants.
     */
    public static String StateId(State state) {

        switch (state) {
            case failed:
                return "failed";
            case risk:
                return "at_risk";
            case rejected_cancelled:
                return "rejected_cancelled";
            case rejected:
                return "rejected";
            case cancelled:
                return "cancelled";
            case successful:
                return "successful";
            case none:
                return "none";
            case process_error:
                return "process_error";
            default:
                return "none";
        }
    }

    /**
     * Each jobLinks element is wrapped whole. The jobs it connects are parsed only when
     * TLJobLink's ObjectJob or SubjectJob is called.
     */
    public List<TLJobLink> Links() {
        ArrayList<TLJobLink> result = new ArrayList<>();
        try {
            JSONArray raw = this.jsonObj.getJSONArray("jobLinks");
            int count = raw.length();
            for (int i = 0; i < count; i++) {
                TLJobLink link = new TLJobLink(raw.getJSONObject(i));
                result.add(link);
            }
        } catch (JSONException ignore) { }
        return result;
    }

    /**
     * The estimate zone keys put Zone before Estimate: startTimeEstimate pairs with
     * startTimeZoneEstimate.
     */
    public long StartTimeEstimate() { return this.getTimeStamp("startTimeEstimate", "startTimeZoneEstimate"); }
    public TimeZone StartTimeZoneEstimate() { return this.GetTimeZoneIfExist("startTimeZoneEstimate"); }
    public long EndTimeEstimate() { return this.getTimeStamp("endTimeEstimate", "endTimeZoneEstimate"); }
    public TimeZone EndTimeZoneEstimate() { return this.GetTimeZoneIfExist("endTimeZoneEstimate"); }

    // Search arguments

    public enum Hierarchy {main, sub}
    /**
     * Short constant names that SortById expands into the sort field names sent in search
     * arguments.
     */
    public enum SortBy {assignee, dueOrEndTime, dueOrStartTime, entity, createdAt, id, priority, progress, order, title}
    public enum SortOrder {ascending, descending}
    public enum Update {system, user}

    /**
     * The trailing return is never reached for a non-null value. It is needed because the compiler
     * does not treat an enum switch without default as exhaustive.
     */
    public static String SortOrderId(SortOrder sortOrder) {

        switch (sortOrder) {
            case ascending:
                return "ascending";
            case descending:
                return "descending";
        }
        return  "";
    }

    /**
     * Some constants expand to compound sort names: assignee gives
     * assigneeIdentityFirstNameThenLastName and entity gives entityIdentityLabelThenVIN. The final
     * empty string only satisfies the compiler.
     */
    public static String SortById(SortBy sortBy) {

        switch (sortBy) {
            case assignee:
                return "assigneeIdentityFirstNameThenLastName";
            case dueOrEndTime:
                return "dueDateOrEndTime";
            case dueOrStartTime:
                return "dueDateOrStartTime";
            case entity:
                return "entityIdentityLabelThenVIN";
            case createdAt:
                return "createdAt";
            case id:
                return "id";
            case priority:
                return "jobPriority";
            case progress:
                return "jobProgress";
            case order:
                return "order";
            case title:
                return "title";
        }

        return "";
    }


}
