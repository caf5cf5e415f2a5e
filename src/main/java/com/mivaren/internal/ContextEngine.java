/*
 * Wraps a native library, loaded as "engine", behind one Java class. Apart from the static Build,
 * the private constructor, the private Build and Stop, every method is native. A caller gets an
 * instance only through the static Build. It makes an object and passes the configuration,
 * platform object, authentication manager and the monitoring mode's ordinal to the native
 * CreateNtvEng. It hands the instance to the caller's callback once the native completion listener
 * reports success. Most native calls report results through a listener passed as the last
 * argument, and Stop ends the native side through DestroyNtvEng.
 */
package com.mivaren.internal;

import androidx.core.util.Pair;

import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLLocationListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLQueryListenerCount;
import com.mivaren.apis.listeners.TLQueryListenerPaginated;
import com.mivaren.apis.listeners.TLTelematicsAlarmListener;
import com.mivaren.apis.listeners.TLTelematicsEventListener;
import com.mivaren.apis.objects.TLAttachment;
import com.mivaren.apis.objects.TLChatContact;
import com.mivaren.apis.objects.TLChatToken;
import com.mivaren.apis.objects.TLClientConfig;
import com.mivaren.apis.objects.TLComment;
import com.mivaren.apis.objects.TLDrivingScore;
import com.mivaren.apis.objects.TLDrivingScoreReport;
import com.mivaren.apis.objects.TLFuelTransaction;
import com.mivaren.apis.objects.TLGeoFence;
import com.mivaren.apis.objects.TLGeoFenceCollection;
import com.mivaren.apis.objects.TLGroup;
import com.mivaren.apis.objects.TLIdentityField;
import com.mivaren.apis.objects.TLIdentityFieldConfig;
import com.mivaren.apis.objects.TLIdentityHuman;
import com.mivaren.apis.objects.TLIdentityPersonal;
import com.mivaren.apis.objects.TLIdentityVehicle;
import com.mivaren.apis.objects.TLIvmsScoreGroup;
import com.mivaren.apis.objects.TLIvmsScorePersonal;
import com.mivaren.apis.objects.TLJob;
import com.mivaren.apis.objects.TLJobLog;
import com.mivaren.apis.objects.TLJobTemplate;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.apis.objects.TLLocation;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLOrgField;
import com.mivaren.apis.objects.TLOrganization;
import com.mivaren.apis.objects.TLRegion;
import com.mivaren.apis.objects.TLRoute;
import com.mivaren.apis.objects.TLSchedule;
import com.mivaren.apis.objects.TLScheduleOverride;
import com.mivaren.apis.objects.TLTelematicsEvent;
import com.mivaren.apis.objects.TLTrip;
import com.mivaren.apis.objects.TLTripStateAggregate;
import com.mivaren.apis.objects.TLVehicle;
import com.mivaren.apis.objects.TLVehicleClass;
import com.mivaren.apis.objects.TLVehicleMake;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.internal.listeners.EngineEventListener;
import com.mivaren.internal.listeners.LogLstnr;
import com.mivaren.internal.listeners.LogoutListener;
import com.mivaren.internal.objects.TLData;
import com.mivaren.internal.pal.Pal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Final with a private constructor, so it cannot be subclassed and instances come only from the
 * static Build.
 */
public final class ContextEngine {

    private static final String LOG_AREA = "JavaContextEngine";
    private long comMivarenSharedPtrWpr = 0;

    static {
        // Runs once when the class is initialised, before any native method can be called. If the
        // library cannot be found, the UnsatisfiedLinkError propagates from class initialisation,
        // and later uses of the class fail with NoClassDefFoundError.
        System.loadLibrary("engine");
    }

    /**
     * Callback for the asynchronous Build. OnFail gets the error code and message exactly as the
     * native completion listener passed them. OnSuccess gets the instance that Build created.
     */
    public interface BuildCb {
        void OnFail(int error, String message);

        void OnSuccess(ContextEngine contextEngine);
    }

    /**
     * Adapts the native TLCompletionListener, whose OnSuccess has no arguments, to BuildCb, whose
     * OnSuccess carries the new engine. That way the caller never holds an instance before the
     * native side has reported success. A null cb is only dereferenced when one of the listener
     * methods runs, not during this call.
     */
    public static void Build(final ClassLoader classLoader, final Pal pal, TLData cfg,
                             TLAuthenticationManager authMgr, TLMonitoringMode monitorMode,
                             BuildCb cb) {
        // Created before any native work. On the failure path this object is simply not passed to
        // anyone.
        final ContextEngine ce = new ContextEngine();
        ce.Build(classLoader, pal, cfg, authMgr, monitorMode, new TLCompletionListener() {
            @Override
            public void OnSuccess() {
                // Captures the instance made above, so the object handed out is the same one whose
                // CreateNtvEng call completed.
                cb.OnSuccess(ce);
            }

            @Override
            public void OnFail(int error, String message) {
                // Forwards the native error unchanged; no translation of codes happens in Java.
                cb.OnFail(error, message);
            }
        });
    }

    /**
     * Private, so direct construction is impossible and an instance is never exposed before the
     * native build is requested.
     */
    private ContextEngine() {
    }

    private void Build(ClassLoader classLoader, Pal pal, TLData cfg,
                       TLAuthenticationManager authMgr, TLMonitoringMode monitorMode,
                       TLCompletionListener comp) {
        // The native side receives the enum constant's position, not its name: the first declared
        // constant of TLMonitoringMode arrives as 0, the second as 1. Reordering or inserting
        // constants in that enum changes the value passed here. A null monitorMode throws
        // NullPointerException at ordinal() before any native call is made.
        CreateNtvEng(classLoader, pal, cfg, authMgr, monitorMode.ordinal(), comp);
    }

    /**
     * Package-private, so only code in com.mivaren.internal can end an engine. It is the only Java
     * caller of the private DestroyNtvEng, just as the private Build is the only caller of
     * CreateNtvEng.
     */
    void Stop() {
        DestroyNtvEng();
    }

    /**
     * Static, so it and UnregisterDiagListener can be called without a ContextEngine instance, for
     * example before Build reports success. The static initialiser has already loaded the library
     * by then.
     */
    public static native void RegisterDiagListener(LogLstnr lstnr);

    public static native void UnregisterDiagListener(LogLstnr lstnr);

    /**
     * Static native logging entry that takes a char, an area string and a message. It needs no
     * instance either.
     */
    public static native void NtvLog(char c, String area, String msg);

    /**
     * Returns an int synchronously instead of reporting through a listener.
     */
    public native int CurrentActivityType();

    public native void CheckSdkUpdateStatus(TLQueryListener<ArrayList<TLKitUpdateStatus>> q);

    /**
     * Returns a boolean synchronously. MonitorTrips below takes a boolean, and both are public.
     */
    public native boolean IsMonitoringTrips();

    public native void MonitorTrips(boolean monitor);

    public native boolean IsSynchronized();

    public native void PostVehicleType(String type, TLCompletionListener comp);

    public native void AddVehicle(String vin, TLCompletionListener comp);

    public native void SetCurrVehicle(String id, TLCompletionListener comp);

    /**
     * Both manual-start calls return a String directly, while StopManualTrip and the other trip
     * calls take a String tripId.
     */
    public native String StartSingleManualTrip();

    public native String StartManualTrip();

    public native void StopManualTrip(String tripId);

    public native void StopAllManualTrips();

    /**
     * Returns the list synchronously, unlike QueryTrip and QueryTrips, which deliver lists through
     * a TLQueryListener.
     */
    public native ArrayList<TLTrip> QueryActiveManualTrips();

    public native void PutTrip(String tripId, TLCompletionListener comp);

    public native void TagTrip(String tripId, String txt, TLCompletionListener comp);

    public native void PutTripVehiclePersonal(String tripId, String vin, TLCompletionListener comp);

    public native void GetTripWeeklyDistance(TLQueryListener<Double> q);

    public native void GetTripTotalDistance(TLQueryListener<Double> q);

    public native void GetTelematicsEvent(long eventRef, TLQueryListener<ArrayList<TLTelematicsEvent>> q);

    public native void GetTripTelematicsEvents(String tripId, TLQueryListener<ArrayList<TLTelematicsEvent>> q);

    public native void DelTripVehiclePersonal(String tripId, String vin, TLCompletionListener comp);

    public native void QueryTrip(String tripId, TLQueryListener<ArrayList<TLTrip>> q);

    /**
     * Package-private, unlike the public QueryTrips that shares its long start, long end and int
     * limit parameters. Only this package can call it.
     */
    native void QueryLocations(long start, long end, int limit, TLQueryListener<ArrayList<TLLocation>> q);

    public native void QueryTrips(long start, long end, int limit, TLQueryListener<ArrayList<TLTrip>> q);

    /**
     * Paged by an int updatedAt and a limit rather than an offset, and results arrive through a
     * TLQueryListenerPaginated. GetJobLogs and GetIdentityComments use the same pattern.
     */
    public native void GetJobComments(int jobId, int updatedAt, int limit, TLQueryListenerPaginated<ArrayList<TLComment>> listenerPaginated);

    public native void GetTripScore(String tripId, TLQueryListener<ArrayList<TLDrivingScore>> q);

    public native void QueryScores(TLQueryListener<ArrayList<TLDrivingScoreReport>> q);

    /**
     * Takes an int date and a limit, with results delivered through a paginated listener.
     */
    public native void QueryIvmsScoresPersonal(int date, int limit, TLQueryListenerPaginated<ArrayList<TLIvmsScorePersonal>> listenerPaginated);

    public native void QueryIvmsScoresGroup(String id, TLQueryListener<ArrayList<TLIvmsScoreGroup>> q);

    public native void QueryVehicles(TLQueryListener<ArrayList<TLVehicle>> q);

    public native void QueryVehicleClasses(TLQueryListener<ArrayList<TLVehicleClass>> q);

    public native void QueryClientConfigs(TLQueryListener<ArrayList<TLClientConfig>> q);

    /**
     * Package-private, whereas AddVehicle is public, so removing a vehicle is only reachable from
     * inside this package.
     */
    native void DelVehicle(String id, TLCompletionListener comp);

    public native void PutSchedule(String cfg, TLCompletionListener comp);

    public native void PutDevice(String id, TLCompletionListener comp);

    public native void GetPersonalInfo(Map<Long, List<String>> refs, TLQueryListener<ArrayList<TLIdentityPersonal>> q);

    public native void GetOrganizations(TLQueryListener<ArrayList<TLOrganization>> q);

    public native void GetChatToken(TLQueryListener<ArrayList<TLChatToken>> q);

    public native void GetChatContacts(TLQueryListener<ArrayList<TLChatContact>> q);

    /**
     * The ids and orgIds lists hold Integer, and active is a boxed Boolean, so callers can pass
     * null where a primitive would not allow it. How null is handled is decided on the native
     * side.
     */
    public native void GetJobTemplates(ArrayList<Integer> ids, ArrayList<Integer> orgIds, Boolean active,
                                       int offset, int limit, TLQueryListenerPaginated<ArrayList<TLJobTemplate>> listenerPaginated);

    /**
     * Reports an Integer through the listener rather than a list, unlike most query calls here.
     */
    public native void CreateJob(int orgId, long jobTemplateId, long appointmentId, String windowMode,
                                 TLQueryListener<Integer> listener);

    public native void GetJobLogs(ArrayList<Integer> orgIds, ArrayList<Integer> jobIds, int lastAt, int limit,
                                  TLQueryListenerPaginated<ArrayList<TLJobLog>> listenerPaginated);

    public native void GetIdentityFields(TLQueryListener<ArrayList<TLIdentityField>> q);

    /**
     * All the Register/Unregister pairs from here down to UnregisterEngineEvent are
     * package-private, so listeners can only be attached by code in this package. Each Unregister
     * takes the same listener type as its Register.
     */
    native void RegisterLomaListener(TLLocationListener activeLListener);

    native void UnregisterLomaListener(TLLocationListener activeLListener);

    /**
     * The only registration that also takes an int type. Its Unregister counterpart takes just the
     * listener.
     */
    native void RegisterActivityListener(int type, TLActivityListener activeLListener);

    native void UnregisterActivityListener(TLActivityListener activeLListener);

    native void RegisterTelematicsAlarmListener(TLTelematicsAlarmListener activeLListener);

    native void UnregisterTelematicsAlarmListener(TLTelematicsAlarmListener activeLListener);

    native void RegisterTelematicsEventListener(TLTelematicsEventListener activeLListener);

    native void UnregisterTelematicsEventListener(TLTelematicsEventListener activeLListener);

    native void RegisterEngineEvent(EngineEventListener eventListener);

    native void UnregisterEngineEvent(EngineEventListener eventListener);

    /**
     * LoggedIn, LockActivation, UnlockActivation, LoggedOut and DeleteAccount are package-private
     * session calls.
     */
    native void LoggedIn();

    /**
     * Returns a boolean synchronously. UnlockActivation takes no arguments and returns nothing.
     */
    native boolean LockActivation();

    native void UnlockActivation();

    /**
     * Reports through a LogoutListener rather than a TLCompletionListener.
     */
    native void LoggedOut(LogoutListener logoutListener);

    native void DeleteAccount(TLCompletionListener comp);

    native void DelSchedule(String id, TLCompletionListener comp);

    native void GetRegionList(TLQueryListener<ArrayList<TLRegion>> q);

    native void SimulateCrash();

    /**
     * Takes an int flags value alongside updatedAt and limit, with results arriving through a
     * paginated listener.
     */
    public native void GetIdentityComments(int identityId, int flags, int updatedAt, int limit,
                                           TLQueryListenerPaginated<ArrayList<TLComment>> listenerPaginated);
    //Overrides methods
    public native void GetOverrides(Map<Integer, String> overrides);

    /**
     * QueryOverrides, ClearScheduleOverride and OverrideSchedule identify schedules by an int
     * scheduleID. PutSchedule and DelSchedule take String arguments instead.
     */
    public native void QueryOverrides(TLQueryListener<ArrayList<TLScheduleOverride>> q);

    public native void ClearScheduleOverride(int scheduleID, TLCompletionListener comp);

    public native void OverrideSchedule(int scheduleID, String originalState, TLCompletionListener comp);

    /*schedule query*/
    public native void QuerySchedules(TLQueryListener<ArrayList<TLSchedule>> q);

    public native void QueryExpectedSchedules(TLQueryListener<ArrayList<TLSchedule>> q);

    /**
     * Has no listener and returns void, so the map argument is the only parameter through which
     * data could come back to the caller.
     */
    public native void QueryScheduleStates(Map<Integer, String> schedule_state);

    //end of overrides methods

    public native void InitialTripUploadDelay(int initialUploadDelay);

    /**
     * Overloaded with the void setter of the same name taking an int, forming a getter/setter
     * pair. TripUpdateUploadDelay and WifiUploadDelay follow the same overload pattern.
     */
    public native int InitialTripUploadDelay();

    public native void TripUpdateUploadDelay(int tripUpdateDelaySeconds);

    public native int TripUpdateUploadDelay();

    public native void WifiUploadDelay(int wifiUploadDelaySeconds);

    public native int WifiUploadDelay();

    /**
     * GetActivityRate/SetActivityRate and GetActivityLabel/SetActivityLabel are synchronous
     * getter/setter pairs with no listener.
     */
    public native int GetActivityRate();

    public native void SetActivityRate(int rate);

    public native String GetActivityLabel();

    public native void SetActivityLabel(String label);

    public native void PutIdentityFields(List<TLIdentityField> idFields, TLCompletionListener comp);

    public native void GetVehicleMakeList(String days, TLQueryListener<ArrayList<TLVehicleMake>> q);

    /**
     * Takes the year as a String and the make as the int id. The result arrives as a list of
     * TLIdentityVehicle through the listener.
     */
    public native void RegisterVehicleIdentity(String vin, int vehicleMakeId, String year, String info, TLQueryListener<ArrayList<TLIdentityVehicle>> q);

    public native void GetGeoFence(String id, TLQueryListener<ArrayList<TLGeoFence>> q);

    /**
     * Paged by offset and limit. GetGeoFences adds three String lists as filters before the same
     * offset/limit pair.
     */
    public native void GetGeoFenceCollections(int offset, int limit, TLQueryListenerPaginated<ArrayList<TLGeoFenceCollection>> listenerPaginated);

    public native void GetGeoFences(List<String> collectionIds, List<String> shapes, List<String> states,
                                    int offset, int limit, TLQueryListenerPaginated<ArrayList<TLGeoFence>> listenerPaginated);

    public native void PostJobComment(int jobId, String comment, TLCompletionListener comp);

    public native void PostIdentityComment(int idId, int org, String idRef, TLCompletionListener comp);

    /**
     * Many filters are boxed Boolean or List parameters, so null can be passed for each of them.
     * Paging uses offset and limit, and results go to a paginated listener.
     */
    public native void GetJobs(List<Long> assigneeIdIncl, String assignmentsIncl, Boolean includeViewed,
                               Boolean includeArchived, Boolean fromMyQFilter, List<Long> windowEndTime,
                               List<String> status, List<String> types, String keyword, Boolean myOrgAll, int offset, int limit,
                               TLQueryListenerPaginated<ArrayList<TLJob>> listenerPaginated);

    public native void PutMyJobTitle(int jobId, String name, TLCompletionListener comp);

    /**
     * Uses TLQueryListenerCount rather than a list-based listener.
     */
    public native void GetJobsUndoneCount(TLQueryListenerCount listenerCount);

    public native void UpdateJobState(int jobId, String state, TLCompletionListener comp);

    public native void UpdateJobVehicle(int jobId, int vehicleId, TLCompletionListener comp);

    /**
     * The UpdateJobTask methods each take a jobId, a tempTaskId and a name, and differ only in the
     * value type: String, Double, long with a format, or boolean.
     */
    public native void UpdateJobTaskText(int jobId, int tempTaskId, String name, String value, TLCompletionListener comp);

    public native void UpdateJobTaskNumber(int jobId, int tempTaskId, String name, Double value, TLCompletionListener comp);

    /**
     * Date-valued updates here and in UpdateJobDueDate, UpdateJobStartTime and the estimates take
     * a long plus a String format. The value and its format are passed together to the native
     * side.
     */
    public native void UpdateJobTaskDate(int jobId, int tempTaskId, String name, long value,
                                         String format, TLCompletionListener comp);

    public native void UpdateJobIsView(int jobId, boolean isViewed, TLCompletionListener comp);

    public native void UpdateJobTaskBool(int jobId, int tempTaskId, String name, boolean value, TLCompletionListener comp);

    public native void UpdateJobDueDate(int jobId, long value, String format, TLCompletionListener comp);

    public native void UpdateJobStartTime(int jobId, long value, String format, TLCompletionListener comp);

    public native void UpdateJobEndTime(int jobId, long value, String format, TLCompletionListener comp);

    public native void UpdateJobProgress(int jobId, String value, TLCompletionListener comp);

    public native void GetFuelTransaction(long eventRef, TLQueryListener<ArrayList<TLFuelTransaction>> q);

    public native void UpdateJobStartTimeEstimate(int jobId, long timestamp, String format, TLCompletionListener comp);

    public native void UpdateJobEndTimeEstimate(int jobId, long timestamp, String format, TLCompletionListener comp);

    public native void UpdateJobAssignees(int jobId, List<Integer> assignees, TLCompletionListener comp);

    /**
     * The customer is a boxed Long, so null can be passed. Its meaning is decided by the native
     * code.
     */
    public native void UpdateJobCustomer(int jobId, Long customer, TLCompletionListener comp);

    public native void DeleteJob(int jobId, TLCompletionListener comp);

    public native void GetMyIdentity(ArrayList<Integer> orgIds, Boolean fromMyQFilter, TLQueryListener<ArrayList<TLIdentityHuman>> q);

    /**
     * SetMyIdentityOrgField methods act on the caller's own identity. The SetIdentityOrgField
     * methods further down take an explicit identityId first.
     */
    public native void SetMyIdentityOrgFieldText(int fieldId, String value, TLCompletionListener comp);

    public native void SetMyIdentityOrgFieldDate(int fieldId, long value, String format, TLCompletionListener comp);

    public native void SetMyIdentityOrgFieldNumber(int fieldId, double value, TLCompletionListener comp);

    public native void SetMyIdentityOrgFieldBool(int fieldId, boolean value, TLCompletionListener comp);

    /**
     * Phones are keyed by number: DeleteMyIdentityPhone removes one by its number string rather
     * than by a numeric id.
     */
    public native void SetMyIdentityPhone(String number, String type, String countryCode, boolean isPrimary, TLCompletionListener comp);

    public native void GetIdentityOrgFieldConfigs(ArrayList<Integer> orgIds, Boolean isSystem,
                                                  Boolean required, Boolean editable, Boolean active,
                                                  int offSet, int limit,
                                                  TLQueryListenerPaginated<ArrayList<TLOrgField>> listenerPaginated);

    public native void GetIdentityFieldConfigs(TLQueryListener<ArrayList<TLIdentityFieldConfig>> q);

    public native void GetGroups(TLQueryListener<ArrayList<TLGroup>> q);

    public native void JoinGroup(String code, TLCompletionListener comp);

    public native void LeaveGroup(int id, TLCompletionListener comp);

    public native void LeaveOrg(int id, TLCompletionListener comp);

    public native void SetIdentityOrgFieldBool(int identityId, int fieldId, boolean value, TLCompletionListener comp);

    public native void SetIdentityOrgFieldDate(int identityId, int fieldId, long value,
                                               String format, TLCompletionListener comp);

    public native void SetIdentityOrgFieldNumber(int identityId, int fieldId, double value, TLCompletionListener comp);

    public native void SetIdentityOrgFieldText(int identityId, int fieldId, String value, TLCompletionListener comp);

    /**
     * Reports the created record's Integer through the listener. UpdateMyIdentityAddress and
     * DeleteMyIdentityAddress take an int addressId.
     */
    public native void CreateMyIdentityAddress(int orgId, String firstAddressLine, String secondAddressLine,
                                               String thirdAddressLine, String fourthAddressLine,
                                               String city, String regionCode,
                                               String countryCode, String streetCode,

                                               TLQueryListener<Integer> listener);

    public native void DeleteMyIdentityAddress(int addressId, TLCompletionListener comp);

    public native void UpdateMyIdentityAddress(int addressId, String firstAddressLine, String secondAddressLine,
                                               String thirdAddressLine, String fourthAddressLine,
                                               String city, String regionCode,
                                               String countryCode, String streetCode,

                                               TLCompletionListener comp);

    public native void DeleteMyIdentityPhone(String number, TLCompletionListener comp);

    public native void UpdateMyIdentity(String firstName, String middleName, String lastName,
                                        String role, String suffix, String email, TLCompletionListener comp);

    /**
     * Takes organisation and group ids as Long lists, while GetMyIdentity and
     * SearchVehicleIdentity take Integer lists, so callers must box accordingly.
     */
    public native void SearchHumanIdentity(ArrayList<Long> orgIds, ArrayList<Long> groupIds,
                                           String keyword, Boolean myOrgAll, Boolean myGroupsAll,
                                           int offSet, int limit,
                                           TLQueryListenerPaginated<ArrayList<TLIdentityHuman>> listenerPaginated);

    /**
     * sendInvite is a primitive boolean and cannot be null, unlike the boxed Boolean filters used
     * by the search calls.
     */
    public native void CreateIdentityHuman(String firstName, String lastName, String email, String supervisorRole,
                                           ArrayList<Integer> orgTemplateIds, boolean sendInvite,
                                           TLQueryListener<ArrayList<TLIdentityHuman>> listener);

    public native void SearchVehicleIdentity(String keyword, ArrayList<Integer> orgIds,
                                             int offSet, int limit,
                                             TLQueryListenerPaginated<ArrayList<TLIdentityVehicle>> listenerPaginated);

    public native void GetTripStateAggregate(long start, long end, TLQueryListener<ArrayList<TLTripStateAggregate>> q);

    /**
     * Each point is an androidx Pair of two Double values. The routes come back as a list through
     * the listener.
     */
    public native void GetDirections(ArrayList<Pair<Double, Double>> locs, TLQueryListener<ArrayList<TLRoute>> q);

    public native void SetGeoFenceCollection(String id, String name, TLQueryListener<ArrayList<TLGeoFenceCollection>> q);

    /**
     * The id is a boxed Integer, so null can be passed; the geofences are sent as a list.
     */
    public native void SetGeoFences(Integer id, ArrayList<TLGeoFence> gfs, TLQueryListener<ArrayList<TLGeoFence>> q);

    public native void SetJobLink(int jobId, int linkedJobId, String relation, int order, TLCompletionListener comp);

    public native void SendAlert(String ti, String te, TLCompletionListener comp);

    /**
     * SetFileJob and SetFileIdentity take a file name, an extension and a fileSplitPart string,
     * and report the resulting TLAttachment list. The matching deletes take a numeric fileId
     * instead.
     */
    public native void SetFileJob(String fileName, String fileNameExtension, String fileSplitPart, int jobId, TLQueryListener<ArrayList<TLAttachment>> q);

    public native void DeleteFileJob(int jobId, int fileId, TLCompletionListener comp);

    public native void SetFileIdentity(String fileName, String fileNameExtension, String fileSplitPart, int orgTemplateId, TLQueryListener<ArrayList<TLAttachment>> q);

    public native void DeleteFileIdentity(int identityId, int fileId, TLCompletionListener comp);

    /**
     * Private, and called only from the private Build with the ordinal already computed. The
     * completion listener passed here is the adapter built in the static Build.
     */
    private native void CreateNtvEng(ClassLoader cl, Pal pal, TLData cfg, TLAuthenticationManager authMgr, int mm, TLCompletionListener comp);

    /**
     * Private, and reached only through Stop.
     */
    private native void DestroyNtvEng();

}
