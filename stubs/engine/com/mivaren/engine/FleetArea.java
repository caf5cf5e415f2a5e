/*
 * Stands in for the native engine library "libengine": its fleet and organisation natives (the
 * calls of TLFleetManager, and TLKit's client configs): organisations and groups, vehicles,
 * scores, schedules, alerts, jobs and their logs, identities, geofences, directions, chat, fuel
 * transactions, client configs.
 *
 * The engine keeps these as a small in-memory store of JSON objects, one list per kind, in the
 * shapes the SDK's objects read: what a call sets or creates is what later queries return,
 * filtered by their arguments (taken by position, with the meaning the public API gives them).
 * Objects only the server would own are put in by the run through seed(kind, json):
 *   "org", "group" (with a join "code"; "member":true for the user's own), "vehicleClass",
 *   "vehicleMake", "scoreReport", "ivmsPersonal", "ivmsGroup", "jobTemplate" ("org", "isSystem"),
 *   "orgFieldConfig" (the identityOrgFieldConfig object; "isActive", "isHuman", "isVehicle"),
 *   "identityFieldConfig", "identity" ("me":true for the user's own), "chatToken", "chatContact",
 *   "fuelTransaction", "clientConfig", "sdkVersion" (an SDK release: "version", optionally
 *   "updateMandatoryTimeStamp"; LifecycleArea compares the newest with the running SDK's).
 * Lists are paged from page 0. A call naming an object the store does not hold fails with 404.
 * The store is kept for the user (state/restore).
 */
package com.mivaren.engine;

import androidx.core.util.Pair;

import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLQueryListenerCount;
import com.mivaren.apis.listeners.TLQueryListenerPaginated;
import com.mivaren.apis.objects.*;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class FleetArea extends EngineArea {

    /** Failure code of a call naming an object the store does not hold. */
    public static final int NOT_FOUND = 404;

    private final Map<String, List<JSONObject>> store = new HashMap<>();
    private int lastId;

    public FleetArea(Engine engine) {
        super(engine);
    }

    /** Puts an object into the store (replacing one of the same kind and id); returns it. */
    public synchronized JSONObject seed(String kind, String json) throws JSONException {
        return upsert(kind, new JSONObject(json));
    }

    @Override
    protected synchronized void onAccountDeleted() {
        store.clear();
    }

    @Override
    protected synchronized JSONObject state() throws JSONException {
        return new JSONObject().put("store", new JSONObject(store)).put("lastId", lastId);
    }

    @Override
    protected synchronized void restore(JSONObject state) throws JSONException {
        JSONObject kept = state.getJSONObject("store");
        for (Iterator<String> kinds = kept.keys(); kinds.hasNext(); ) {
            String kind = kinds.next();
            JSONArray list = kept.getJSONArray(kind);
            for (int i = 0; i < list.length(); i++) all(kind).add(list.getJSONObject(i));
        }
        lastId = state.getInt("lastId");
    }

    /** The stored objects of a kind (for the other areas). */
    synchronized List<JSONObject> stored(String kind) {
        return new ArrayList<>(all(kind));
    }

    // ---- organisations and groups -------------------------------------------------------------

    public void GetOrganizations(TLQueryListener<ArrayList<TLOrganization>> q) {
        query(q, () -> make(TLOrganization.class, filter("org", o -> o.optBoolean("member"))));
    }

    public void GetGroups(TLQueryListener<ArrayList<TLGroup>> q) {
        query(q, () -> make(TLGroup.class, filter("group", g -> g.optBoolean("member"))));
    }

    public void JoinGroup(String code, TLCompletionListener c) {
        complete(c, () -> {
            List<JSONObject> g = filter("group", x -> x.optString("code").equals(code));
            if (g.isEmpty()) throw new Missing("group code " + code);
            g.get(0).put("member", true);
            JSONObject org = find("org", g.get(0).optInt("orgId"));
            return org == null ? null : org.put("member", true);
        });
    }

    public void LeaveGroup(Integer id, TLCompletionListener c) {
        complete(c, () -> member("group", id).put("member", false));
    }

    public void LeaveOrg(Integer id, TLCompletionListener c) {
        complete(c, () -> {
            member("org", id).put("member", false);
            for (JSONObject group : filter("group", g -> g.optInt("orgId") == id)) group.put("member", false);
            return null;
        });
    }

    // ---- vehicles ------------------------------------------------------------------------------

    public void AddVehicle(String json, TLCompletionListener c) {
        complete(c, () -> upsert("vehicle", new JSONObject(json)));
    }

    /** The vehicle becomes the current one, which the trips started from now on carry. */
    public void SetCurrVehicle(String json, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject v = get("vehicle", new JSONObject(json).optString("id"));
            return store.put("currentVehicle", new ArrayList<>(List.of(o("id", v.get("id")))));
        });
    }

    public void QueryVehicles(TLQueryListener<ArrayList<TLVehicle>> q) {
        query(q, () -> make(TLVehicle.class, all("vehicle")));
    }

    public void QueryVehicleClasses(TLQueryListener<ArrayList<TLVehicleClass>> q) {
        query(q, () -> make(TLVehicleClass.class, all("vehicleClass")));
    }

    /** The known makes (seeded, and those of posted vehicle types) starting with the one asked for. */
    public void GetVehicleMakeList(String desired, TLQueryListener<ArrayList<TLVehicleMake>> q) {
        query(q, () -> {
            Map<String, JSONObject> makes = new java.util.LinkedHashMap<>();
            List<JSONObject> known = new ArrayList<>(all("vehicleMake"));
            known.addAll(all("vehicleType"));
            for (JSONObject m : known) {
                String make = m.optString("make");
                if (desired == null || make.toLowerCase().startsWith(desired.toLowerCase())) {
                    makes.putIfAbsent(make + "|" + m.optString("language"), o("make", make, "language", m.optString("language")));
                }
            }
            return make(TLVehicleMake.class, new ArrayList<>(makes.values()));
        });
    }

    public void PostVehicleType(String json, TLCompletionListener c) {
        complete(c, () -> upsert("vehicleType", new JSONObject(json)));
    }

    /** The stored vehicle of that id, or null (for TripArea's trip-vehicle association). */
    synchronized JSONObject vehicle(String id) {
        return find("vehicle", id);
    }

    /** The current vehicle (SetCurrVehicle), or null. */
    synchronized JSONObject currentVehicle() {
        List<JSONObject> current = all("currentVehicle");
        return current.isEmpty() ? null : find("vehicle", current.get(0).opt("id"));
    }

    // ---- scores -------------------------------------------------------------------------------

    public void QueryScores(TLQueryListener<ArrayList<TLDrivingScoreReport>> q) {
        query(q, () -> make(TLDrivingScoreReport.class, all("scoreReport")));
    }

    public void QueryIvmsScoresPersonal(Integer page, Integer size, TLQueryListenerPaginated<ArrayList<TLIvmsScorePersonal>> p) {
        page(p, page, size, TLIvmsScorePersonal.class, () -> all("ivmsPersonal"));
    }

    public void QueryIvmsScoresGroup(String due, TLQueryListener<ArrayList<TLIvmsScoreGroup>> q) {
        query(q, () -> make(TLIvmsScoreGroup.class, filter("ivmsGroup", s -> empty(due) || s.optString("week").equals(due))));
    }

    // ---- schedules ----------------------------------------------------------------------------

    public void PutSchedule(String json, TLCompletionListener c) {
        complete(c, () -> upsert("schedule", new JSONObject(json)));
    }

    public void QuerySchedules(TLQueryListener<ArrayList<TLSchedule>> q) {
        query(q, () -> make(TLSchedule.class, all("schedule")));
    }

    public void QueryExpectedSchedules(TLQueryListener<ArrayList<TLSchedule>> q) {
        query(q, () -> make(TLSchedule.class, filter("schedule", s -> s.optBoolean("isActive"))));
    }

    public void OverrideSchedule(Integer orgId, String type, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject old = override(orgId);
            return upsert("override", o("id", old != null ? old.getString("id") : UUID.randomUUID().toString(),
                "orgs", new JSONArray().put(o("orgId", orgId)), "eventTypeId", type, "time", System.currentTimeMillis()));
        });
    }

    public void ClearScheduleOverride(Integer orgId, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject old = override(orgId);
            if (old == null) throw new Missing("override of org " + orgId);
            return all("override").remove(old);
        });
    }

    public void QueryOverrides(TLQueryListener<ArrayList<TLScheduleOverride>> q) {
        query(q, () -> make(TLScheduleOverride.class, all("override")));
    }

    /** Fills the caller's map at once: org id to its override type. */
    public synchronized void GetOverrides(Map<Integer, String> overrides) {
        for (JSONObject o : all("override")) overrides.put(orgOfOverride(o), o.optString("eventTypeId"));
    }

    /** Fills the caller's map at once: each org with a schedule or override to "on" / "off" duty now, or its override type. */
    public synchronized void QueryScheduleStates(Map<Integer, String> states) {
        for (JSONObject s : all("schedule")) {
            int org = s.optInt("orgId");
            if (!"on".equals(states.get(org))) states.put(org, s.optBoolean("isActive") && onDuty(s) ? "on" : "off");
        }
        GetOverrides(states);
    }

    private JSONObject override(int orgId) {
        for (JSONObject o : all("override")) if (orgOfOverride(o) == orgId) return o;
        return null;
    }

    private static int orgOfOverride(JSONObject o) {
        return o.optJSONArray("orgs").optJSONObject(0).optInt("orgId");
    }

    /** Whether now, in the schedule's time zone, falls in one of its active entries. */
    private static boolean onDuty(JSONObject json) {
        TLSchedule s = new TLSchedule(json.toString());
        Calendar now = Calendar.getInstance(s.TimeZone());
        int min = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        TLScheduleEntry.DayOfWeek day = TLScheduleEntry.DayOfWeek.values()[now.get(Calendar.DAY_OF_WEEK) - 1];
        for (TLScheduleEntry e : s.Entries()) {
            int start = e.Start().Hour() * 60 + e.Start().Minute(), end = e.End().Hour() * 60 + e.End().Minute();
            if (e.Active() && e.DayOfWeekId() == day && start <= min && min < end) return true;
        }
        return false;
    }

    // ---- alerts -------------------------------------------------------------------------------

    public void SendAlert(String subject, String body, TLCompletionListener c) {
        complete(c, () -> upsert("alert", o("subject", subject, "body", body, "time", System.currentTimeMillis(),
            "creatorIdentityId", me().getInt("id"))));
    }

    // ---- jobs ---------------------------------------------------------------------------------

    public void CreateJob(Integer identityId, Long start, Long complete, String tz, TLQueryListener<Integer> q) {
        query(q, () -> {
            long now = System.currentTimeMillis();
            JSONObject job = upsert("job", o("creatorIdentity", human(identityId), "startTime", start, "startTimeZone", tz,
                "endTime", complete, "endTimeZone", tz, "jobProgressId", "Backlog", "jobStateId", "none",
                "createdAt", now, "updatedAt", now, "isViewed", false));
            log(job, "created", null, null);
            engine.changed();
            return job.getInt("id");
        });
    }

    /** Both QueryJobs overloads: ids in the first or the sixth argument, the other filters as the public API names them. */
    public void GetJobs(List<Long> ids, String search, Boolean viewed, Boolean startWeek, Boolean startDay, List<Long> jobIds,
                        List<String> progresses, List<String> priorities, String sortBy, Boolean ascending,
                        Integer page, Integer size, TLQueryListenerPaginated<ArrayList<TLJob>> p) {
        page(p, page, size, TLJob.class, () -> {
            List<JSONObject> jobs = filter("job", j -> in(ids, j.opt("id")) && in(jobIds, j.opt("id"))
                && (empty(search) || (j.optString("title") + " " + j.optString("description")).toLowerCase().contains(search.toLowerCase()))
                && (viewed == null || j.optBoolean("isViewed") == viewed)
                && (!Boolean.TRUE.equals(startWeek) || within(j.optLong("startTime"), Calendar.WEEK_OF_YEAR))
                && (!Boolean.TRUE.equals(startDay) || within(j.optLong("startTime"), Calendar.DAY_OF_YEAR))
                && in(progresses, j.optString("jobProgressId", "Backlog")) && in(priorities, j.optString("jobPriorityId", "Low")));
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<JSONObject> order = (a, b) -> ((Comparable) sortKey(a, sortBy)).compareTo(sortKey(b, sortBy));
            jobs.sort(Boolean.FALSE.equals(ascending) ? order.reversed() : order);
            return jobs;
        });
    }

    public void GetJobsUndoneCount(TLQueryListenerCount q) {
        int n;
        synchronized (this) {
            n = filter("job", j -> !j.optString("jobProgressId").equals("Done")).size();
        }
        engine.answer(q, n);
    }

    public void UpdateJobProgress(Integer jobId, String progress, TLCompletionListener c) {
        complete(c, () -> change(jobId, "Progress", "jobProgressId", progress));
    }

    public void UpdateJobState(Integer jobId, String state, TLCompletionListener c) {
        complete(c, () -> job(jobId).put("jobStateId", state));
    }

    public void UpdateJobAssignees(Integer jobId, List<Integer> assignees, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject job = job(jobId);
            List<Integer> before = new ArrayList<>();
            JSONArray old = job.optJSONArray("jobAssignees");
            for (int i = 0; old != null && i < old.length(); i++) before.add(old.getJSONObject(i).getJSONObject("identity").getInt("id"));
            JSONArray now = new JSONArray();
            for (Integer id : assignees) {
                now.put(o("identity", human(id)));
                if (!before.contains(id)) log(job, "addedAssignee", null, human(id));
            }
            for (Integer id : before) if (!assignees.contains(id)) log(job, "removedAssignee", human(id), null);
            return job.put("jobAssignees", now);
        });
    }

    public void UpdateJobCustomer(Integer jobId, Long customer, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject job = job(jobId), before = job.optJSONObject("customerIdentity");
            JSONObject after = customer == null ? null : human(customer.intValue());
            log(job, before == null ? "addedCustomer" : "changedCustomer", before, after);
            job.put("hasCustomer", after != null);
            return job.put("customerIdentity", after);
        });
    }

    public void UpdateJobVehicle(Integer jobId, Integer vehicleId, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject job = job(jobId), before = job.optJSONObject("entityIdentity");
            JSONObject v = find("identity", vehicleId);
            JSONObject after = o("id", vehicleId, "label", v == null ? "" : v.optString("label"), "__typename", "IdentityVehicle");
            log(job, before == null ? "addedVehicle" : "changedVehicle", before, after);
            job.put("hasEntity", true);
            return job.put("entityIdentity", after);
        });
    }

    public void UpdateJobDueDate(Integer jobId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> time(jobId, "DueDate", "dueDate", "dueDateTimeZone", value, tz));
    }

    public void UpdateJobStartTime(Integer jobId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> time(jobId, "StartTime", "startTime", "startTimeZone", value, tz));
    }

    public void UpdateJobEndTime(Integer jobId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> time(jobId, "EndTime", "endTime", "endTimeZone", value, tz));
    }

    public void UpdateJobStartTimeEstimate(Integer jobId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> time(jobId, "StartTimeEstimate", "startTimeEstimate", "startTimeZoneEstimate", value, tz));
    }

    public void UpdateJobEndTimeEstimate(Integer jobId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> time(jobId, "EndTimeEstimate", "endTimeEstimate", "endTimeZoneEstimate", value, tz));
    }

    public void UpdateJobIsView(Integer jobId, Boolean viewed, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject job = job(jobId);
            if (viewed && !job.optBoolean("isViewed")) log(job, "viewed", null, null);
            return job.put("isViewed", viewed);
        });
    }

    public void UpdateJobTaskText(Integer jobId, Integer taskId, String key, String value, TLCompletionListener c) {
        complete(c, () -> task(jobId, taskId, key, "Text", o("data", value)));
    }

    public void UpdateJobTaskBool(Integer jobId, Integer taskId, String key, Boolean value, TLCompletionListener c) {
        complete(c, () -> task(jobId, taskId, key, "Boolean", o("data", value)));
    }

    public void UpdateJobTaskNumber(Integer jobId, Integer taskId, String key, Double value, TLCompletionListener c) {
        complete(c, () -> task(jobId, taskId, key, "Number", o("data", value)));
    }

    public void UpdateJobTaskDate(Integer jobId, Integer taskId, String key, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> task(jobId, taskId, key, "Date", o("data", value, "timeZone", tz)));
    }

    public void GetJobComments(Integer jobId, Integer page, Integer size, TLQueryListenerPaginated<ArrayList<TLComment>> p) {
        page(p, page, size, TLComment.class, () -> filter("comment", m -> m.optInt("jobId", -1) == jobId));
    }

    public void PostJobComment(Integer jobId, String text, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject job = job(jobId);
            log(job, "addedComment", null, o("body", text));
            return upsert("comment", comment(text).put("jobId", jobId));
        });
    }

    public void GetJobTemplates(ArrayList<Integer> ids, ArrayList<Integer> orgIds, Boolean system, Integer page, Integer size,
                                TLQueryListenerPaginated<ArrayList<TLJobTemplate>> p) {
        page(p, page, size, TLJobTemplate.class, () -> filter("jobTemplate",
            t -> in(ids, t.opt("id")) && in(orgIds, org(t)) && (system == null || t.optBoolean("isSystem") == system)));
    }

    public void SetJobLink(Integer jobId, Integer linkedJobId, String type, Integer order, TLCompletionListener c) {
        complete(c, () -> {
            JSONObject job = job(jobId), linked = job(linkedJobId);
            JSONArray links = new JSONArray(), old = job.optJSONArray("jobLinks");
            for (int i = 0; old != null && i < old.length(); i++) {
                if (old.getJSONObject(i).getJSONObject("objectJob").getInt("id") != linkedJobId) links.put(old.get(i));
            }
            links.put(o("jobLinkTypeId", type, "order", order, "subjectJob", o("id", jobId, "title", job.optString("title")),
                "objectJob", o("id", linkedJobId, "title", linked.optString("title"))));
            return job.put("jobLinks", links);
        });
    }

    public void DeleteJob(Integer jobId, TLCompletionListener c) {
        complete(c, () -> all("job").remove(job(jobId)));
    }

    /** The logs of the jobs and orgs named (first list: org ids, second: job ids; empty = all), newest first. */
    public void GetJobLogs(ArrayList<Integer> orgIds, ArrayList<Integer> jobIds, Integer page, Integer size,
                           TLQueryListenerPaginated<ArrayList<TLJobLog>> p) {
        page(p, page, size, TLJobLog.class, () -> {
            List<JSONObject> logs = filter("jobLog", l -> in(orgIds, org(l)) && in(jobIds, l.getJSONObject("job").opt("id")));
            logs.sort(Comparator.comparingInt((JSONObject l) -> l.optInt("id")).reversed());
            return logs;
        });
    }

    /** My job title in an organisation (my org profile there). */
    public void PutMyJobTitle(Integer orgId, String title, TLCompletionListener c) {
        complete(c, () -> {
            JSONArray profiles = me().optJSONArray("orgProfiles");
            if (profiles == null) me().put("orgProfiles", profiles = new JSONArray());
            for (int i = 0; i < profiles.length(); i++) {
                if (profiles.getJSONObject(i).getJSONObject("org").optInt("id") == orgId) return profiles.getJSONObject(i).put("jobTitle", title);
            }
            return profiles.put(o("id", ++lastId, "org", o("id", orgId), "jobTitle", title));
        });
    }

    public void SetFileJob(String name, String type, String base64, Integer jobId, TLQueryListener<ArrayList<TLAttachment>> q) {
        query(q, () -> {
            JSONObject job = job(jobId), file = file(job, name, type, base64);
            log(job, "addedFile", null, o("title", name));
            engine.changed();
            return make(TLAttachment.class, List.of(file));
        });
    }

    public void DeleteFileJob(Integer jobId, Integer fileId, TLCompletionListener c) {
        complete(c, () -> unfile(job(jobId), fileId));
    }

    // ---- identities ---------------------------------------------------------------------------

    public void GetIdentityComments(Integer type, Integer identityId, Integer page, Integer size,
                                    TLQueryListenerPaginated<ArrayList<TLComment>> p) {
        page(p, page, size, TLComment.class, () -> filter("comment",
            m -> m.optInt("subjectIdentityId", -1) == identityId && m.optInt("identityType") == type));
    }

    public void PostIdentityComment(Integer type, Integer identityId, String text, TLCompletionListener c) {
        complete(c, () -> upsert("comment", comment(text).put("identityType", type).put("subjectIdentityId", identityId)
            .put("subjectIdentity", new JSONObject(get("identity", identityId).toString()))));
    }

    public void RegisterVehicleIdentity(String externalId, Integer typeId, String code, String tags,
                                        TLQueryListener<ArrayList<TLIdentityVehicle>> q) {
        query(q, () -> {
            JSONObject v = upsert("identity", o("__typename", "IdentityVehicle", "externalId", externalId,
                "vehicleType", String.valueOf(typeId), "label", code, "tags", tags, "createdAt", System.currentTimeMillis()));
            engine.changed();
            return make(TLIdentityVehicle.class, List.of(v));
        });
    }

    public void SearchVehicleIdentity(String query, ArrayList<Integer> types, Integer page, Integer size,
                                      TLQueryListenerPaginated<ArrayList<TLIdentityVehicle>> p) {
        page(p, page, size, TLIdentityVehicle.class, () -> filter("identity", i -> is(i, "IdentityVehicle")
            && matches(query, i, "label", "VIN", "licensePlate", "externalId") && in(types, i.optString("vehicleType"))));
    }

    public void SearchHumanIdentity(ArrayList<Long> orgIds, ArrayList<Long> groupIds, String query, Boolean pending,
                                    Boolean deleted, Integer page, Integer size, TLQueryListenerPaginated<ArrayList<TLIdentityHuman>> p) {
        page(p, page, size, TLIdentityHuman.class, () -> filter("identity", i -> is(i, "IdentityHuman")
            && matches(query, i, "firstName", "lastName", "email", "username")
            && (empty(orgIds) || orgIds.stream().anyMatch(o -> orgsOf(i).contains(o.intValue())))
            && (empty(groupIds) || groupIds.stream().anyMatch(g -> in(List.of(g), i.optJSONArray("groupIds"))))
            && (pending == null || i.optBoolean("isPending") == pending) && (deleted == null || i.optBoolean("isDeleted") == deleted)));
    }

    public void GetMyIdentity(ArrayList<Integer> orgIds, Boolean active, TLQueryListener<ArrayList<TLIdentityHuman>> q) {
        query(q, () -> {
            JSONObject me = me();
            boolean match = (empty(orgIds) || orgIds.stream().anyMatch(orgsOf(me)::contains))
                && (active == null || me.optBoolean("isActive", true) == active);
            return make(TLIdentityHuman.class, match ? List.of(me) : List.of());
        });
    }

    /** The identities named by the map's keys. */
    public void GetPersonalInfo(Map<Long, List<String>> refs, TLQueryListener<ArrayList<TLIdentityPersonal>> q) {
        query(q, () -> make(TLIdentityPersonal.class, filter("identity", i -> refs.containsKey(i.optLong("id")))));
    }

    public void UpdateMyIdentity(String first, String middle, String last, String nick, String email, String phone,
                                 TLCompletionListener c) {
        complete(c, () -> me().put("firstName", first).put("middleName", middle).put("lastName", last)
            .put("nickName", nick).put("email", email).put("phone", phone));
    }

    public void SetMyIdentityOrgFieldText(Integer fieldId, String value, TLCompletionListener c) {
        complete(c, () -> orgField(me(), fieldId, o("data", value)));
    }

    public void SetMyIdentityOrgFieldBool(Integer fieldId, Boolean value, TLCompletionListener c) {
        complete(c, () -> orgField(me(), fieldId, o("data", value)));
    }

    public void SetMyIdentityOrgFieldNumber(Integer fieldId, Double value, TLCompletionListener c) {
        complete(c, () -> orgField(me(), fieldId, o("data", value)));
    }

    public void SetMyIdentityOrgFieldDate(Integer fieldId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> orgField(me(), fieldId, o("data", value, "timeZone", tz)));
    }

    public void SetIdentityOrgFieldText(Integer identityId, Integer fieldId, String value, TLCompletionListener c) {
        complete(c, () -> orgField(get("identity", identityId), fieldId, o("data", value)));
    }

    public void SetIdentityOrgFieldBool(Integer identityId, Integer fieldId, Boolean value, TLCompletionListener c) {
        complete(c, () -> orgField(get("identity", identityId), fieldId, o("data", value)));
    }

    public void SetIdentityOrgFieldNumber(Integer identityId, Integer fieldId, Double value, TLCompletionListener c) {
        complete(c, () -> orgField(get("identity", identityId), fieldId, o("data", value)));
    }

    public void SetIdentityOrgFieldDate(Integer identityId, Integer fieldId, Long value, String tz, TLCompletionListener c) {
        complete(c, () -> orgField(get("identity", identityId), fieldId, o("data", value, "timeZone", tz)));
    }

    /** A new human identity, in the orgs of the groups given; invited (pending) when notified. */
    public void CreateIdentityHuman(String first, String last, String email, String phone, ArrayList<Integer> groups,
                                    Boolean notify, TLQueryListener<ArrayList<TLIdentityHuman>> q) {
        query(q, () -> {
            JSONArray profiles = new JSONArray();
            for (Integer g : groups == null ? List.<Integer>of() : groups) profiles.put(o("org", o("id", get("group", g).optInt("orgId"))));
            JSONObject h = upsert("identity", o("__typename", "IdentityHuman", "firstName", first, "lastName", last,
                "email", email, "phones", new JSONArray().put(o("phone", phone, "isPrimary", true)),
                "groupIds", new JSONArray(groups == null ? List.of() : groups), "orgProfiles", profiles,
                "isPending", notify, "isActive", true, "createdAt", System.currentTimeMillis()));
            engine.changed();
            return make(TLIdentityHuman.class, List.of(h));
        });
    }

    public void GetIdentityOrgFieldConfigs(ArrayList<Integer> ids, Boolean active, Boolean required, Boolean human,
                                           Boolean vehicle, Integer page, Integer size, TLQueryListenerPaginated<ArrayList<TLOrgField>> p) {
        page(p, page, size, TLOrgField.class, () -> {
            List<JSONObject> fields = new ArrayList<>();
            for (JSONObject f : filter("orgFieldConfig", f -> in(ids, f.opt("id"))
                && (active == null || f.optBoolean("isActive", true) == active)
                && (required == null || optObject(f, "configuration").optBoolean("isRequired") == required)
                && (human == null || f.optBoolean("isHuman") == human) && (vehicle == null || f.optBoolean("isVehicle") == vehicle))) {
                fields.add(o("identityOrgFieldConfig", f));
            }
            return fields;
        });
    }

    public void CreateMyIdentityAddress(Integer identityId, String type, String line1, String line2, String city, String state,
                                        String zip, String country, String county, TLQueryListener<Integer> q) {
        query(q, () -> {
            JSONObject i = get("identity", identityId);
            JSONArray list = i.optJSONArray("addresses");
            if (list == null) i.put("addresses", list = new JSONArray());
            JSONObject a = address(o("id", ++lastId), type, line1, line2, city, state, zip, country, county);
            list.put(o("address", a));
            engine.changed();
            return a.getInt("id");
        });
    }

    public void UpdateMyIdentityAddress(Integer addressId, String type, String line1, String line2, String city, String state,
                                        String zip, String country, String county, TLCompletionListener c) {
        complete(c, () -> address(addressEntry(addressId, false), type, line1, line2, city, state, zip, country, county));
    }

    public void DeleteMyIdentityAddress(Integer addressId, TLCompletionListener c) {
        complete(c, () -> addressEntry(addressId, true));
    }

    public void SetMyIdentityPhone(String number, String type, String label, Boolean preferred, TLCompletionListener c) {
        complete(c, () -> {
            JSONArray phones = new JSONArray(), old = me().optJSONArray("phones");
            for (int i = 0; old != null && i < old.length(); i++) {
                JSONObject ph = old.getJSONObject(i);
                if (!ph.optString("phone").equals(number)) phones.put(preferred ? ph.put("isPrimary", false) : ph);
            }
            phones.put(o("phone", number, "identityPhoneType", type, "label", label, "isPrimary", preferred));
            return me().put("phones", phones);
        });
    }

    public void DeleteMyIdentityPhone(String number, TLCompletionListener c) {
        complete(c, () -> {
            JSONArray phones = new JSONArray(), old = me().optJSONArray("phones");
            for (int i = 0; old != null && i < old.length(); i++) {
                if (!old.getJSONObject(i).optString("phone").equals(number)) phones.put(old.get(i));
            }
            if (old == null || phones.length() == old.length()) throw new Missing("phone " + number);
            return me().put("phones", phones);
        });
    }

    public void SetFileIdentity(String name, String type, String base64, Integer identityId, TLQueryListener<ArrayList<TLAttachment>> q) {
        query(q, () -> {
            JSONObject file = file(get("identity", identityId), name, type, base64);
            engine.changed();
            return make(TLAttachment.class, List.of(file));
        });
    }

    public void DeleteFileIdentity(Integer identityId, Integer fileId, TLCompletionListener c) {
        complete(c, () -> unfile(get("identity", identityId), fileId));
    }

    public void GetIdentityFieldConfigs(TLQueryListener<ArrayList<TLIdentityFieldConfig>> q) {
        query(q, () -> make(TLIdentityFieldConfig.class, all("identityFieldConfig")));
    }

    public void GetIdentityFields(TLQueryListener<ArrayList<TLIdentityField>> q) {
        query(q, () -> make(TLIdentityField.class, all("identityField")));
    }

    /** Sets each field's value, replacing the one of the same configuration; a field of no known configuration fails all. */
    public void PutIdentityFields(List<TLIdentityField> fields, TLCompletionListener c) {
        complete(c, () -> {
            for (TLIdentityField f : fields) get("identityFieldConfig", f.IdentityFieldConfigId());
            for (TLIdentityField f : fields) {
                all("identityField").removeIf(x -> x.optInt("identityFieldConfigId") == f.IdentityFieldConfigId());
                all("identityField").add(new JSONObject(f.ToJsonStr()));
            }
            return null;
        });
    }

    // ---- geofences ----------------------------------------------------------------------------

    public void SetGeoFenceCollection(String id, String name, TLQueryListener<ArrayList<TLGeoFenceCollection>> q) {
        query(q, () -> {
            JSONObject old = find("geoFenceCollection", id);
            long now = System.currentTimeMillis();
            JSONObject col = upsert("geoFenceCollection", o("id", id, "name", name,
                "createdAt", old == null ? now : old.optLong("createdAt"), "updatedAt", now));
            engine.changed();
            return make(TLGeoFenceCollection.class, List.of(col));
        });
    }

    public void GetGeoFenceCollections(Integer page, Integer size, TLQueryListenerPaginated<ArrayList<TLGeoFenceCollection>> p) {
        page(p, page, size, TLGeoFenceCollection.class, () -> all("geoFenceCollection"));
    }

    /** Stores the fences (replacing those of the same ids); a fence naming no collection goes to the one given. */
    public void SetGeoFences(Integer collectionId, ArrayList<TLGeoFence> fences, TLQueryListener<ArrayList<TLGeoFence>> q) {
        query(q, () -> {
            List<JSONObject> set = new ArrayList<>();
            for (TLGeoFence f : fences) {
                JSONObject json = new JSONObject(f.ToJsonStr());
                if (collectionId != null && optObject(json, "collection").optString("id").isEmpty()) json.put("collection", o("id", String.valueOf(collectionId)));
                set.add(upsert("geoFence", json));
            }
            engine.changed();
            return make(TLGeoFence.class, set);
        });
    }

    /** The fence of that id, or the fences of the collection of that id. */
    public void GetGeoFence(String id, TLQueryListener<ArrayList<TLGeoFence>> q) {
        query(q, () -> make(TLGeoFence.class, filter("geoFence", f -> f.optString("id").equals(id) || collectionOf(f).equals(id))));
    }

    public void GetGeoFences(List<String> ids, List<String> types, List<String> addresses, Integer page, Integer size,
                             TLQueryListenerPaginated<ArrayList<TLGeoFence>> p) {
        page(p, page, size, TLGeoFence.class, () -> filter("geoFence", f -> (in(ids, f.opt("id")) || in(ids, collectionOf(f)))
            && in(types, f.optString("geoFenceType")) && in(addresses, f.optString("address"))));
    }

    private static String collectionOf(JSONObject fence) {
        return optObject(fence, "collection").optString("id");
    }

    // ---- directions, chat, fuel ---------------------------------------------------------------

    /** A route through the points in order, leg by leg along the great circle (no road data). */
    public void GetDirections(ArrayList<Pair<Double, Double>> points, TLQueryListener<ArrayList<TLRoute>> q) {
        query(q, () -> {
            JSONArray map = new JSONArray(), legs = new JSONArray();
            double length = 0, n = -90, s = 90, e = -180, w = 180;
            for (int i = 0; i < points.size(); i++) {
                double lat = points.get(i).first, lng = points.get(i).second;
                map.put(new JSONArray().put(lat).put(lng));
                n = Math.max(n, lat); s = Math.min(s, lat); e = Math.max(e, lng); w = Math.min(w, lng);
                if (i + 1 < points.size()) {
                    double leg = TripArea.meters(lat, lng, points.get(i + 1).first, points.get(i + 1).second);
                    legs.put(o("startLoc", new JSONArray().put(lat).put(lng), "length", leg));
                    length += leg;
                }
            }
            if (points.isEmpty()) throw new IllegalArgumentException("no points");
            return make(TLRoute.class, List.of(o("mapLocations", map, "segments", legs, "length", length,
                "north", n, "south", s, "east", e, "west", w)));
        });
    }

    public void GetChatToken(TLQueryListener<ArrayList<TLChatToken>> q) {
        query(q, () -> make(TLChatToken.class, all("chatToken")));
    }

    public void GetChatContacts(TLQueryListener<ArrayList<TLChatContact>> q) {
        query(q, () -> make(TLChatContact.class, all("chatContact")));
    }

    public void GetFuelTransaction(Long id, TLQueryListener<ArrayList<TLFuelTransaction>> q) {
        query(q, () -> make(TLFuelTransaction.class, filter("fuelTransaction", f -> f.optLong("id") == id)));
    }

    public void QueryClientConfigs(TLQueryListener<ArrayList<TLClientConfig>> q) {
        query(q, () -> make(TLClientConfig.class, all("clientConfig")));
    }

    // ---- the job helpers ----------------------------------------------------------------------

    private JSONObject job(int id) {
        return get("job", id);
    }

    /** A log entry of the job, as the engine records each change. */
    private void log(JSONObject job, String action, JSONObject before, JSONObject after) throws JSONException {
        long now = System.currentTimeMillis();
        upsert("jobLog", o("job", o("id", job.getInt("id"), "title", job.optString("title")), "org", job.optJSONObject("org"),
            "actionType", action, "time", now, "timeZone", TLTimeZone.ToSvrFmt(TimeZone.getDefault()), "createdAt", now,
            "updatedAt", now, "signedInIdentity", o("id", me().getInt("id")), "valueBefore", before, "valueAfter", after));
        job.put("updatedAt", now);
    }

    private JSONObject change(int jobId, String name, String key, String value) throws JSONException {
        JSONObject job = job(jobId);
        log(job, "changed" + name, o(key, job.opt(key)), o(key, value));
        return job.put(key, value);
    }

    private JSONObject time(int jobId, String name, String key, String tzKey, long value, String tz) throws JSONException {
        JSONObject job = job(jobId);
        log(job, (job.has(key) ? "changed" : "added") + name, job.has(key) ? o(key, job.opt(key)) : null, o(key, value));
        return job.put(key, value).put(tzKey, tz);
    }

    private JSONObject task(int jobId, int taskId, String key, String type, JSONObject value) throws JSONException {
        JSONObject job = job(jobId), task = null;
        JSONArray tasks = job.optJSONArray("tasks");
        if (tasks == null) job.put("tasks", tasks = new JSONArray());
        for (int i = 0; i < tasks.length(); i++) if (tasks.getJSONObject(i).optInt("id") == taskId) task = tasks.getJSONObject(i);
        if (task == null) tasks.put(task = o("id", taskId, "title", key, "jobTaskTypeId", type));
        JSONObject before = new JSONObject(task.toString());
        task.put("value", value);
        log(job, (before.has("value") ? "changed" : "added") + "TaskValue", before, task);
        return task;
    }

    private JSONObject comment(String text) throws JSONException {
        JSONObject me = me();
        return o("body", text, "time", System.currentTimeMillis(), "timeZone", TLTimeZone.ToSvrFmt(TimeZone.getDefault()),
            "creatorIdentityId", me.getInt("id"), "creatorIdentity", new JSONObject(me.toString()), "isResolved", false);
    }

    private static Comparable<?> sortKey(JSONObject job, String by) {
        if (by == null) by = "id";
        switch (by) {
            case "title": return job.optString("title");
            case "createdAt": case "order": return job.optLong(by);
            case "jobPriority": return List.of("Low", "Medium", "High").indexOf(job.optString("jobPriorityId", "Low"));
            case "jobProgress": return List.of("Backlog", "Ready", "InProgress", "Done").indexOf(job.optString("jobProgressId", "Backlog"));
            case "dueDateOrEndTime": return job.optLong("dueDate", job.optLong("endTime"));
            case "dueDateOrStartTime": return job.optLong("dueDate", job.optLong("startTime"));
            case "assigneeIdentityFirstNameThenLastName": {
                JSONArray all = job.optJSONArray("jobAssignees");
                JSONObject a = all == null ? null : optObject(all.optJSONObject(0), "identity");
                return a == null ? "" : a.optString("firstName") + " " + a.optString("lastName");
            }
            case "entityIdentityLabelThenVIN": {
                JSONObject v = optObject(job, "entityIdentity");
                return v.optString("label") + " " + v.optString("VIN");
            }
            default: return job.optLong("id");
        }
    }

    /** Whether the time falls in the current week (or day) on this device. */
    private static boolean within(long time, int field) {
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(field) == then.get(field);
    }

    // ---- the identity helpers -----------------------------------------------------------------

    /** The user's own identity: seeded with "me":true, or made at the first call that needs it. */
    private JSONObject me() throws JSONException {
        for (JSONObject i : all("identity")) if (i.optBoolean("me")) return i;
        return upsert("identity", o("__typename", "IdentityHuman", "me", true, "isActive", true,
            "username", engine.authMgr == null ? null : engine.authMgr.User(), "createdAt", System.currentTimeMillis()));
    }

    private JSONObject human(int id) throws JSONException {
        JSONObject h = find("identity", id);
        return h != null ? new JSONObject(h.toString()) : o("id", id, "__typename", "IdentityHuman");
    }

    private static boolean is(JSONObject identity, String typename) {
        return identity.optString("__typename").equals(typename);
    }

    private static List<Integer> orgsOf(JSONObject identity) {
        List<Integer> orgs = new ArrayList<>();
        JSONArray p = identity.optJSONArray("orgProfiles");
        for (int i = 0; p != null && i < p.length(); i++) orgs.add(optObject(p.optJSONObject(i), "org").optInt("id"));
        return orgs;
    }

    private JSONObject orgField(JSONObject identity, int fieldId, JSONObject value) throws JSONException {
        JSONObject config = get("orgFieldConfig", fieldId);
        JSONArray fields = new JSONArray(), old = identity.optJSONArray("orgFields");
        for (int i = 0; old != null && i < old.length(); i++) {
            if (old.getJSONObject(i).getJSONObject("identityOrgFieldConfig").optInt("id") != fieldId) fields.put(old.get(i));
        }
        fields.put(o("identityOrgFieldConfig", new JSONObject(config.toString()), "value", value));
        return identity.put("orgFields", fields);
    }

    private static JSONObject address(JSONObject a, String type, String line1, String line2, String city, String state,
                                      String zip, String country, String county) throws JSONException {
        return a.put("addressType", type).put("line1", line1).put("line2", line2).put("city", city).put("state", state)
            .put("postalCode", zip).put("countryId", country).put("county", county);
    }

    /** The address of that id in any identity; removed from it when asked. */
    private JSONObject addressEntry(int id, boolean remove) throws JSONException {
        for (JSONObject i : all("identity")) {
            JSONArray list = i.optJSONArray("addresses");
            for (int k = 0; list != null && k < list.length(); k++) {
                JSONObject a = list.getJSONObject(k).getJSONObject("address");
                if (a.optInt("id") == id) {
                    if (remove) list.remove(k);
                    return a;
                }
            }
        }
        throw new Missing("address " + id);
    }

    /** Attaches a file to a job or identity; its url carries the data. */
    private JSONObject file(JSONObject owner, String name, String type, String base64) throws JSONException {
        JSONArray files = owner.optJSONArray("files");
        if (files == null) owner.put("files", files = new JSONArray());
        JSONObject file = o("id", ++lastId, "title", name, "contentType", type, "url", "data:" + type + ";base64," + base64);
        files.put(o("file", file));
        return file;
    }

    private static JSONObject unfile(JSONObject owner, int fileId) throws JSONException {
        JSONArray files = owner.optJSONArray("files");
        for (int i = 0; files != null && i < files.length(); i++) {
            if (files.getJSONObject(i).getJSONObject("file").optInt("id") == fileId) return (JSONObject) files.remove(i);
        }
        throw new Missing("file " + fileId);
    }

    // ---- the store ----------------------------------------------------------------------------

    private List<JSONObject> all(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private List<JSONObject> filter(String kind, Check test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all(kind)) {
            try {
                if (test.test(o)) out.add(o);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private JSONObject find(String kind, Object id) {
        for (JSONObject o : all(kind)) if (o.optString("id").equals(String.valueOf(id))) return o;
        return null;
    }

    private JSONObject get(String kind, Object id) {
        JSONObject o = find(kind, id);
        if (o == null) throw new Missing(kind + " " + id);
        return o;
    }

    private JSONObject member(String kind, int id) {
        JSONObject o = get(kind, id);
        if (!o.optBoolean("member")) throw new Missing(kind + " " + id + " of the user");
        return o;
    }

    /** Stores the object, replacing the one of the same kind and id; gives it a new id when it has none. */
    private JSONObject upsert(String kind, JSONObject o) throws JSONException {
        if (!o.has("id")) o.put("id", ++lastId);
        if (o.get("id") instanceof Number) lastId = Math.max(lastId, o.getInt("id"));
        JSONObject old = find(kind, o.get("id"));
        if (old != null) all(kind).set(all(kind).indexOf(old), o);
        else all(kind).add(o);
        return o;
    }

    private static int org(JSONObject o) {
        return o.optJSONObject("org") != null ? o.optJSONObject("org").optInt("id") : o.optInt("orgId");
    }

    private static JSONObject optObject(JSONObject o, String key) {
        JSONObject v = o == null ? null : o.optJSONObject(key);
        return v == null ? new JSONObject() : v;
    }

    /** A filter list matches all when empty, else a value equal (as text) to one of its items. */
    private static boolean in(List<?> filter, Object value) {
        if (empty(filter)) return true;
        for (Object f : filter) if (String.valueOf(f).equals(String.valueOf(value))) return true;
        return false;
    }

    private static boolean in(List<?> values, JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) if (in(values, array.opt(i))) return true;
        return false;
    }

    private static boolean matches(String query, JSONObject o, String... keys) {
        if (empty(query)) return true;
        for (String k : keys) if (o.optString(k).toLowerCase().contains(query.toLowerCase())) return true;
        return false;
    }

    private static boolean empty(Object o) {
        return o == null || (o instanceof String && ((String) o).isEmpty()) || (o instanceof List && ((List<?>) o).isEmpty());
    }

    static JSONObject o(Object... keysAndValues) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** Builds the SDK objects from the stored JSON (copies), through their JSON-text constructors. */
    private static <T> ArrayList<T> make(Class<T> type, List<JSONObject> objects) throws ReflectiveOperationException {
        Constructor<T> c = type.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        ArrayList<T> out = new ArrayList<>();
        for (JSONObject o : objects) out.add(c.newInstance(o.toString()));
        return out;
    }

    // ---- answers: each call answers once, posted ----------------------------------------------

    private interface Work<T> {
        T run() throws Exception;
    }

    private interface Check {
        boolean test(JSONObject o) throws JSONException;
    }

    private static final class Missing extends RuntimeException {
        Missing(String what) {
            super(what + " not found");
        }
    }

    private static int code(Exception e) {
        return e instanceof Missing ? NOT_FOUND : 500;
    }

    private <T> void query(TLQueryListener<T> q, Work<T> work) {
        try {
            T result;
            synchronized (this) {
                result = work.run();
            }
            engine.answer(q, result);
        } catch (Exception e) {
            engine.fail(q, code(e), e.getMessage());
        }
    }

    private void complete(TLCompletionListener c, Work<?> work) {
        try {
            synchronized (this) {
                work.run();
            }
            engine.succeed(c);
            engine.changed();
        } catch (Exception e) {
            engine.fail(c, code(e), e.getMessage());
        }
    }

    private <T> void page(TLQueryListenerPaginated<ArrayList<T>> p, int page, int size, Class<T> type, Work<List<JSONObject>> work) {
        try {
            ArrayList<T> all;
            synchronized (this) {
                all = make(type, work.run());
            }
            int from = size > 0 ? Math.min(all.size(), Math.max(0, page) * size) : 0;
            int to = size > 0 ? Math.min(all.size(), from + size) : all.size();
            engine.answer(p, page, size, all.size(), new ArrayList<>(all.subList(from, to)));
        } catch (Exception e) {
            engine.post(() -> p.OnFail(code(e), e.getMessage()));
        }
    }
}
