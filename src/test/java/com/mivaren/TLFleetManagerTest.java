/*
 * Tests TLFleetManager by setting a value and querying it back through the engine. Before each
 * test a user is initialised unmonitored and said is cleared. fleet() reaches the engine's
 * FleetArea to seed records the API does not create, such as orgs, groups, identities and field
 * configs. Query answers are appended to got by keep or keepPage; last() pumps SdkHost and returns
 * the newest answer. Completion callbacks land in said, and calls() strips the engine's
 * "synchronized" entries before comparing.
 */
package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.TLFleetManager;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLQueryListenerPaginated;
import com.mivaren.apis.objects.*;
import com.mivaren.engine.Engine;
import com.mivaren.engine.FleetArea;
import com.mivaren.engine.SdkHost;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

/** TLFleetManager jobs through EngineManager to the engine and back (what is set is what is queried). */
public class TLFleetManagerTest extends SdkTest {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /**
     * Answers pile up in arrival order; last only ever reads the newest one.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void init() {
        initUnmonitored("DRIVER-F");
        // Process start and Init have already written to said, so clearing it keeps only this
        // test's callbacks.
        said.clear();
    }

    @Test
    public void organisationsAndGroups() throws JSONException {
        fleet().seed("org", "{\"id\":3,\"name\":\"North\"}");
        // Group 31 belongs to org 3 through orgId, and N1GHT is the code JoinGroup looks up.
        fleet().seed("group", "{\"id\":31,\"orgId\":3,\"name\":\"Night\",\"code\":\"N1GHT\"}");
        TLFleetManager.JoinGroup("N1GHT", done("Join"));
        TLFleetManager.JoinGroup("WRONG", done("Join"));
        TLFleetManager.QueryGroups(keep());
        // The two Join callbacks also arrive during the run inside last().
        ArrayList<TLGroup> groups = last();
        TLFleetManager.QueryOrganizations(keep());
        ArrayList<TLOrganization> orgs = last();
        // Joining by code makes group 31 the first group returned.
        assertEquals(31, groups.get(0).Id());
        assertEquals("North", orgs.get(0).Name());

        // Leaving org 3 removes its group 31 too, so the next group query is empty.
        TLFleetManager.LeaveOrg(orgs.get(0), done("LeaveOrg"));
        TLFleetManager.QueryGroups(keep());
        // The explicit type argument is needed because there is no assignment here to infer T from
        // before size() is called.
        assertEquals(0, this.<ArrayList<?>>last().size());
        assertEquals(Arrays.asList("Join OnSuccess", "Join OnFail 404 group code WRONG not found", "LeaveOrg OnSuccess"), calls());
    }

    @Test
    public void addVehicleThenQueryIt() {
        TLVehicle van = new TLVehicle(UUID.randomUUID(), "Van 3", "LCV", true, false);
        TLFleetManager.AddVehicle(van, done("AddVehicle"));
        TLFleetManager.QueryVehicles(keep());
        assertEquals(Arrays.asList(van), last());

        SimpleTimeZone tz = new SimpleTimeZone(0, "UTC");
        TLTrip trip = new TLTrip(UUID.randomUUID(), 7, 3, 1000, 2000, tz, tz, new ArrayList<>(), 1500,
            new TLPoint(1, 1), new TLPoint(0, 0), "Depot", "Quay");
        TLFleetManager.PutTrip(trip, done("PutTrip"));
        TLFleetManager.AssociateVehicleWithTrip(trip.Id(), van.Id(), done("Associate"));
        TLFleetManager.RemoveVehicleTripAssociation(trip.Id(), van.Id(), done("Remove"));
        // The second removal of the same association fails with 404, since the first one already
        // removed it.
        TLFleetManager.RemoveVehicleTripAssociation(trip.Id(), van.Id(), done("Remove"));
        // One run delivers all five callbacks, in the order the calls were made.
        SdkHost.run();
        assertEquals(Arrays.asList("AddVehicle OnSuccess", "PutTrip OnSuccess", "Associate OnSuccess", "Remove OnSuccess",
            "Remove OnFail 404 trip vehicle " + trip.Id() + " not found"), calls());
    }

    @Test
    public void tripStartedWithACurrentVehicleCarriesIt() {
        TLVehicle van = new TLVehicle(UUID.randomUUID(), "Van 5", "LCV", true, false);
        TLFleetManager.AddVehicle(van, done("AddVehicle"));
        // Setting a current vehicle stamps it on trips started afterwards, so the trip read back
        // carries the van's id.
        TLFleetManager.SetCurrVehicle(van, done("SetCurrVehicle"));
        UUID trip = TLActivityManager.StartManualTrip();
        TLActivityManager.StopManualTrip(trip);
        TLActivityManager.QueryTrip(trip, keep());
        assertEquals(van.Id(), this.<TLTrip>last().VehicleId());
        assertEquals(Arrays.asList("AddVehicle OnSuccess", "SetCurrVehicle OnSuccess"), calls());
    }

    @Test
    public void setScheduleThenQueryIt() {
        TLSchedule shift = new TLSchedule(12, "Day shift", true, UTC);
        // Day shift: schedule 12 with one Monday entry from 6:00 to 14:00.
        shift.Entries(new ArrayList<>(Arrays.asList(new TLScheduleEntry(TLScheduleEntry.DayOfWeek.MONDAY,
            new TLTime(6, 0), new TLTime(14, 0), true))));
        TLFleetManager.SetSchedule(shift, done("SetSchedule"));
        TLFleetManager.QuerySchedules(keep());
        ArrayList<TLSchedule> schedules = last();
        // JSON strings are compared so every field, entries included, must come back equal.
        assertEquals(shift.ToJsonStr(), schedules.get(0).ToJsonStr());

        TLOrganization org = new TLOrganization(12, "Depot", "", "", "");
        TLFleetManager.OverrideSchedule(org, "Vacation", done("Override"));
        SdkHost.run();
        // Overrides are keyed by the org's id, here 12, mapped to the state name.
        assertEquals(Collections.singletonMap(12, "Vacation"), TLFleetManager.CurrentOverrides());
        assertEquals("Vacation", TLFleetManager.CurrentScheduleStates().get(12));
        TLFleetManager.ClearScheduleOverride(org, done("Clear"));
        // The second clear finds no override of org 12 and fails with 404.
        TLFleetManager.ClearScheduleOverride(org, done("Clear"));
        SdkHost.run();
        assertTrue(TLFleetManager.CurrentOverrides().isEmpty());
        assertEquals(Arrays.asList("SetSchedule OnSuccess", "Override OnSuccess", "Clear OnSuccess",
            "Clear OnFail 404 override of org 12 not found"), calls());
    }

    @Test
    public void createJobUpdateProgressReadLogs() throws JSONException {
        // Identity 41 must exist for the assignee, the customer and the identity-typed logs.
        fleet().seed("identity", "{\"id\":41,\"__typename\":\"IdentityHuman\",\"firstName\":\"Ana\"}");
        TLFleetManager.CreateJob(41, 1000, 5000, UTC, keep());
        int job = this.<Integer>last();
        TLFleetManager.UpdateJobProgress(job, TLJob.Progress.progressing, done("Progress"));
        TLFleetManager.UpdateJobAssignees(job, Arrays.asList(41), done("Assignees"));
        TLFleetManager.UpdateJobCustomer(job, 41L, done("Customer"));
        // QueryJobs takes job ids as longs here, while QueryJobLogs below takes Integer ids.
        TLFleetManager.QueryJobs(Arrays.asList((long) job), 0, 10, keepPage());
        TLJob read = this.<ArrayList<TLJob>>last().get(0);
        assertEquals(TLJob.Progress.progressing, read.Progress());
        assertEquals(41, read.Assignees().get(0).Id());

        TLFleetManager.QueryJobLogs(new ArrayList<>(), new ArrayList<>(Arrays.asList(job)), 0, 10, keepPage());
        ArrayList<TLJobLog> logs = last();
        List<TLJobLog.Type> types = new ArrayList<>();
        for (TLJobLog l : logs) types.add(l.Type());
        // Logs come back newest first, the reverse of the calls: customer, assignee, progress,
        // then create.
        assertEquals(Arrays.asList(TLJobLog.Type._addCustomer_, TLJobLog.Type._addAssignee_,
            TLJobLog.Type._changeProgress_, TLJobLog.Type._create_), types);
        // The customer and assignee logs carry the identity; valueAfter holds its fields as JSON.
        assertTrue(logs.get(0) instanceof TLJobLogIdentityHuman && logs.get(1) instanceof TLJobLogIdentityHuman);
        assertEquals("Ana", logs.get(0).ToJson().getJSONObject("valueAfter").getString("firstName"));
        assertEquals(TLJob.Progress.progressing, ((TLJobLogProgress) logs.get(2)).AfterJobProgress());

        // filters: an undone job is not among the done ones
        TLFleetManager.QueryJobs("", null, null, null, new ArrayList<>(), Arrays.asList(TLJob.Progress.done),
            new ArrayList<>(), TLJob.SortBy.id, TLJob.SortOrder.ascending, 0, 10, keepPage());
        assertEquals(0, this.<ArrayList<?>>last().size());
    }

    @Test
    public void setIdentityFieldsThenReadThem() throws JSONException {
        fleet().seed("identityFieldConfig", "{\"id\":5,\"name\":\"Licence\"}");
        fleet().seed("orgFieldConfig", "{\"id\":9,\"title\":\"Badge\",\"customFieldTypeId\":\"Text\"}");
        TLFleetManager.PutIdentityFields(Arrays.asList(new TLIdentityField(5, "B-123")), done("Put"));
        // No config 6 was seeded, so this put fails with 404 and only field 5 is stored.
        TLFleetManager.PutIdentityFields(Arrays.asList(new TLIdentityField(6, "x")), done("Put"));
        TLFleetManager.QueryIdentityFields(keep());
        ArrayList<TLIdentityField> fields = last();
        assertEquals(1, fields.size());
        assertEquals(5, fields.get(0).IdentityFieldConfigId());
        assertEquals("B-123", fields.get(0).Value());

        TLFleetManager.SetMyIdentityOrgFieldText(9, "A7", done("OrgField"));
        TLFleetManager.QueryMyIdentity(new ArrayList<>(), null, keep());
        // The badge is the first org field of the first identity returned, read as a text field.
        TLOrgField badge = this.<ArrayList<TLIdentityHuman>>last().get(0).OrgFields().get(0);
        assertEquals("A7", ((TLOrgFieldText) badge).CurrentValue());
        assertEquals(Arrays.asList("Put OnSuccess", "Put OnFail 404 identityFieldConfig 6 not found", "OrgField OnSuccess"), calls());
    }

    @Test
    public void geoFenceCollectionSetThenQueried() {
        UUID id = UUID.randomUUID();
        // The collection id goes in as a UUID and comes back as its string form.
        TLFleetManager.SetGeoFenceCollection(id, "Depots", keep());
        TLFleetManager.QueryGeoFenceCollections(0, 10, keepPage());
        TLGeoFenceCollection col = this.<ArrayList<TLGeoFenceCollection>>last().get(0);
        assertEquals(id.toString(), col.Id());
        assertEquals("Depots", col.Name());

        TLGeoFence fence = new TLGeoFence(UUID.randomUUID(), "Yard", TLGeoFence.Type.area, 1, id.toString(), null, "1 Quay St",
            0, 0, new TLGeoFenceGeometry(new TLGeoFenceGeometry.Circle(new TLGeoFenceGeometry.Point(51.5, -0.1), 150)));
        // The fence is placed in that collection by its collection id string; it is a 150 circle
        // around 51.5, -0.1.
        TLFleetManager.SetGeoFences(null, new ArrayList<>(Arrays.asList(fence)), keep());
        TLFleetManager.QueryGeoFence(id.toString(), keep());
        // Querying by collection id returns the fence; JSON equality checks every field.
        assertEquals(fence.ToJsonStr(), this.<ArrayList<TLGeoFence>>last().get(0).ToJsonStr());
    }

    @Test
    public void deletingAnAttachmentRemovesIt() {
        TLFleetManager.CreateJob(1, 0, 0, UTC, keep());
        int job = this.<Integer>last();
        TLFleetManager.SetAttachmentJob("pod.jpg", "image/jpeg", "AAEC", job, keep());
        // Each add answers a list whose first item is the attachment just made.
        TLAttachment pod = this.<ArrayList<TLAttachment>>last().get(0);
        TLFleetManager.SetAttachmentJob("sig.png", "image/png", "AwQ=", job, keep());
        TLFleetManager.DeleteAttachmentJob(pod.Id(), job, done("DeleteJobFile"));
        TLFleetManager.QueryJobs(Arrays.asList((long) job), 0, 10, keepPage());
        List<TLAttachment> left = this.<ArrayList<TLJob>>last().get(0).Attachments();
        assertEquals(1, left.size());
        // The attachment left is the second one, and its Url is a data URL built from its MIME
        // type and content.
        assertEquals("data:image/png;base64,AwQ=", left.get(0).Url());

        TLFleetManager.QueryMyIdentity(new ArrayList<>(), null, keep());
        // The identity id comes from the user's own identity, so the attachment goes to that
        // record.
        int me = this.<ArrayList<TLIdentityHuman>>last().get(0).Id();
        TLFleetManager.SetAttachmentIdentity("licence.pdf", "application/pdf", "JVBE", me, keep());
        TLAttachment licence = this.<ArrayList<TLAttachment>>last().get(0);
        TLFleetManager.DeleteAttachmentIdentity(licence.Id(), me, done("DeleteIdFile"));
        TLFleetManager.QueryMyIdentity(new ArrayList<>(), null, keep());
        // After the delete, the user's identity has no attachment left.
        assertEquals(0, this.<ArrayList<TLIdentityHuman>>last().get(0).Attachments().size());
        assertEquals(Arrays.asList("DeleteJobFile OnSuccess", "DeleteIdFile OnSuccess"), calls());
    }

    private static FleetArea fleet() {
        // Engine.current() is the engine of the process made for this test in startProcess.
        return Engine.current().area(FleetArea.class);
    }

    /** What the SDK called back, without the engine's sync events. */
    private List<String> calls() {
        // removeIf changes said itself, and the same list is returned.
        said.removeIf("synchronized"::equals);
        return said;
    }

    private <T> TLQueryListener<T> keep() {
        return new TLQueryListener<T>() {
            public void Result(T r) { got.add(r); }
            public void OnFail(int code, String msg) { said.add("OnFail " + code + " " + msg); }
        };
    }

    private <T> TLQueryListenerPaginated<T> keepPage() {
        return new TLQueryListenerPaginated<T>() {
            // Offset, limit and total are dropped; only the page's items are kept.
            public void Result(int offset, int limit, int total, T r) { got.add(r); }
            public void OnFail(int code, String msg) { said.add("OnFail " + code + " " + msg); }
        };
    }

    /** Lets the device run, then gives the last result a query answered. */
    @SuppressWarnings("unchecked")
    private <T> T last() {
        SdkHost.run();
        // The cast is unchecked: a wrong T only fails where the caller uses the value, and with
        // nothing answered yet get throws IndexOutOfBoundsException.
        return (T) got.get(got.size() - 1);
    }
}
