/*
 * Stands in for the native engine library "libengine" (System.loadLibrary("engine") in
 * com.mivaren.internal.ContextEngine; not in the repo): a Robolectric shadow of ContextEngine
 * whose static initializer loads nothing and whose natives go to the in-memory Engine (static
 * logging and diag listeners) or to the Engine this ContextEngine built (every other native, by
 * name, see Engine.call). Natives no Java code calls (DelSchedule, DelVehicle, GetRegionList,
 * LoggedIn, and SimulateCrash, which only an uncalled EngineManager method reaches) are not shadowed
 * and stay Robolectric's no-op. Registered for every run in src/test/resources/robolectric.properties.
 */
package com.mivaren.engine;

import com.mivaren.apis.listeners.*;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.internal.ContextEngine;
import com.mivaren.internal.listeners.*;
import com.mivaren.internal.objects.TLData;
import com.mivaren.internal.pal.Pal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Implements(value = ContextEngine.class, isInAndroidSdk = false)
public class ShadowContextEngine {

    private Engine engine;

    @Implementation protected static void __staticInitializer__() { }

    @Implementation protected static void NtvLog(char c, String area, String msg) { Engine.log(c, area, msg); }
    @Implementation protected static void RegisterDiagListener(LogLstnr l) { Engine.addDiagListener(l); }
    @Implementation protected static void UnregisterDiagListener(LogLstnr l) { Engine.removeDiagListener(l); }

    /** Builds the engine; the build answers once, posted. */
    @Implementation
    protected void CreateNtvEng(ClassLoader cl, Pal pal, TLData cfg, TLAuthenticationManager authMgr, int mm,
                                TLCompletionListener comp) {
        engine = new Engine(pal, authMgr, mm);
        engine.succeed(comp);
    }

    @Implementation protected void DestroyNtvEng() { engine.destroy(); }

    // Every other native, by name, to the engine's areas.
    @Implementation protected int CurrentActivityType() { return Engine.integer(engine.call("CurrentActivityType")); }
    @Implementation protected void CheckSdkUpdateStatus(TLQueryListener a0) { engine.call("CheckSdkUpdateStatus", a0); }
    @Implementation protected boolean IsMonitoringTrips() { return Engine.bool(engine.call("IsMonitoringTrips")); }
    @Implementation protected void MonitorTrips(boolean a0) { engine.call("MonitorTrips", a0); }
    @Implementation protected boolean IsSynchronized() { return Engine.bool(engine.call("IsSynchronized")); }
    @Implementation protected void PostVehicleType(String a0, TLCompletionListener a1) { engine.call("PostVehicleType", a0, a1); }
    @Implementation protected void AddVehicle(String a0, TLCompletionListener a1) { engine.call("AddVehicle", a0, a1); }
    @Implementation protected void SetCurrVehicle(String a0, TLCompletionListener a1) { engine.call("SetCurrVehicle", a0, a1); }
    @Implementation protected String StartSingleManualTrip() { return (String) engine.call("StartSingleManualTrip"); }
    @Implementation protected String StartManualTrip() { return (String) engine.call("StartManualTrip"); }
    @Implementation protected void StopManualTrip(String a0) { engine.call("StopManualTrip", a0); }
    @Implementation protected void StopAllManualTrips() { engine.call("StopAllManualTrips"); }
    @Implementation protected ArrayList QueryActiveManualTrips() { return (ArrayList) engine.call("QueryActiveManualTrips"); }
    @Implementation protected void PutTrip(String a0, TLCompletionListener a1) { engine.call("PutTrip", a0, a1); }
    @Implementation protected void TagTrip(String a0, String a1, TLCompletionListener a2) { engine.call("TagTrip", a0, a1, a2); }
    @Implementation protected void PutTripVehiclePersonal(String a0, String a1, TLCompletionListener a2) { engine.call("PutTripVehiclePersonal", a0, a1, a2); }
    @Implementation protected void GetTripWeeklyDistance(TLQueryListener a0) { engine.call("GetTripWeeklyDistance", a0); }
    @Implementation protected void GetTripTotalDistance(TLQueryListener a0) { engine.call("GetTripTotalDistance", a0); }
    @Implementation protected void GetTelematicsEvent(long a0, TLQueryListener a1) { engine.call("GetTelematicsEvent", a0, a1); }
    @Implementation protected void GetTripTelematicsEvents(String a0, TLQueryListener a1) { engine.call("GetTripTelematicsEvents", a0, a1); }
    @Implementation protected void DelTripVehiclePersonal(String a0, String a1, TLCompletionListener a2) { engine.call("DelTripVehiclePersonal", a0, a1, a2); }
    @Implementation protected void QueryTrip(String a0, TLQueryListener a1) { engine.call("QueryTrip", a0, a1); }
    @Implementation protected void QueryLocations(long a0, long a1, int a2, TLQueryListener a3) { engine.call("QueryLocations", a0, a1, a2, a3); }
    @Implementation protected void QueryTrips(long a0, long a1, int a2, TLQueryListener a3) { engine.call("QueryTrips", a0, a1, a2, a3); }
    @Implementation protected void GetJobComments(int a0, int a1, int a2, TLQueryListenerPaginated a3) { engine.call("GetJobComments", a0, a1, a2, a3); }
    @Implementation protected void GetTripScore(String a0, TLQueryListener a1) { engine.call("GetTripScore", a0, a1); }
    @Implementation protected void QueryScores(TLQueryListener a0) { engine.call("QueryScores", a0); }
    @Implementation protected void QueryIvmsScoresPersonal(int a0, int a1, TLQueryListenerPaginated a2) { engine.call("QueryIvmsScoresPersonal", a0, a1, a2); }
    @Implementation protected void QueryIvmsScoresGroup(String a0, TLQueryListener a1) { engine.call("QueryIvmsScoresGroup", a0, a1); }
    @Implementation protected void QueryVehicles(TLQueryListener a0) { engine.call("QueryVehicles", a0); }
    @Implementation protected void QueryVehicleClasses(TLQueryListener a0) { engine.call("QueryVehicleClasses", a0); }
    @Implementation protected void QueryClientConfigs(TLQueryListener a0) { engine.call("QueryClientConfigs", a0); }
    @Implementation protected void PutSchedule(String a0, TLCompletionListener a1) { engine.call("PutSchedule", a0, a1); }
    @Implementation protected void PutDevice(String a0, TLCompletionListener a1) { engine.call("PutDevice", a0, a1); }
    @Implementation protected void GetPersonalInfo(Map a0, TLQueryListener a1) { engine.call("GetPersonalInfo", a0, a1); }
    @Implementation protected void GetOrganizations(TLQueryListener a0) { engine.call("GetOrganizations", a0); }
    @Implementation protected void GetChatToken(TLQueryListener a0) { engine.call("GetChatToken", a0); }
    @Implementation protected void GetChatContacts(TLQueryListener a0) { engine.call("GetChatContacts", a0); }
    @Implementation protected void GetJobTemplates(ArrayList a0, ArrayList a1, Boolean a2, int a3, int a4, TLQueryListenerPaginated a5) { engine.call("GetJobTemplates", a0, a1, a2, a3, a4, a5); }
    @Implementation protected void CreateJob(int a0, long a1, long a2, String a3, TLQueryListener a4) { engine.call("CreateJob", a0, a1, a2, a3, a4); }
    @Implementation protected void GetJobLogs(ArrayList a0, ArrayList a1, int a2, int a3, TLQueryListenerPaginated a4) { engine.call("GetJobLogs", a0, a1, a2, a3, a4); }
    @Implementation protected void GetIdentityFields(TLQueryListener a0) { engine.call("GetIdentityFields", a0); }
    @Implementation protected void RegisterLomaListener(TLLocationListener a0) { engine.call("RegisterLomaListener", a0); }
    @Implementation protected void UnregisterLomaListener(TLLocationListener a0) { engine.call("UnregisterLomaListener", a0); }
    @Implementation protected void RegisterActivityListener(int a0, TLActivityListener a1) { engine.call("RegisterActivityListener", a0, a1); }
    @Implementation protected void UnregisterActivityListener(TLActivityListener a0) { engine.call("UnregisterActivityListener", a0); }
    @Implementation protected void RegisterTelematicsAlarmListener(TLTelematicsAlarmListener a0) { engine.call("RegisterTelematicsAlarmListener", a0); }
    @Implementation protected void UnregisterTelematicsAlarmListener(TLTelematicsAlarmListener a0) { engine.call("UnregisterTelematicsAlarmListener", a0); }
    @Implementation protected void RegisterTelematicsEventListener(TLTelematicsEventListener a0) { engine.call("RegisterTelematicsEventListener", a0); }
    @Implementation protected void UnregisterTelematicsEventListener(TLTelematicsEventListener a0) { engine.call("UnregisterTelematicsEventListener", a0); }
    @Implementation protected void RegisterEngineEvent(EngineEventListener a0) { engine.call("RegisterEngineEvent", a0); }
    @Implementation protected void UnregisterEngineEvent(EngineEventListener a0) { engine.call("UnregisterEngineEvent", a0); }
    @Implementation protected boolean LockActivation() { return Engine.bool(engine.call("LockActivation")); }
    @Implementation protected void UnlockActivation() { engine.call("UnlockActivation"); }
    @Implementation protected void LoggedOut(LogoutListener a0) { engine.call("LoggedOut", a0); }
    @Implementation protected void DeleteAccount(TLCompletionListener a0) { engine.call("DeleteAccount", a0); }
    @Implementation protected void GetIdentityComments(int a0, int a1, int a2, int a3, TLQueryListenerPaginated a4) { engine.call("GetIdentityComments", a0, a1, a2, a3, a4); }
    @Implementation protected void GetOverrides(Map a0) { engine.call("GetOverrides", a0); }
    @Implementation protected void QueryOverrides(TLQueryListener a0) { engine.call("QueryOverrides", a0); }
    @Implementation protected void ClearScheduleOverride(int a0, TLCompletionListener a1) { engine.call("ClearScheduleOverride", a0, a1); }
    @Implementation protected void OverrideSchedule(int a0, String a1, TLCompletionListener a2) { engine.call("OverrideSchedule", a0, a1, a2); }
    @Implementation protected void QuerySchedules(TLQueryListener a0) { engine.call("QuerySchedules", a0); }
    @Implementation protected void QueryExpectedSchedules(TLQueryListener a0) { engine.call("QueryExpectedSchedules", a0); }
    @Implementation protected void QueryScheduleStates(Map a0) { engine.call("QueryScheduleStates", a0); }
    @Implementation protected void InitialTripUploadDelay(int a0) { engine.call("InitialTripUploadDelay", a0); }
    @Implementation protected int InitialTripUploadDelay() { return Engine.integer(engine.call("InitialTripUploadDelay")); }
    @Implementation protected void TripUpdateUploadDelay(int a0) { engine.call("TripUpdateUploadDelay", a0); }
    @Implementation protected int TripUpdateUploadDelay() { return Engine.integer(engine.call("TripUpdateUploadDelay")); }
    @Implementation protected void WifiUploadDelay(int a0) { engine.call("WifiUploadDelay", a0); }
    @Implementation protected int WifiUploadDelay() { return Engine.integer(engine.call("WifiUploadDelay")); }
    @Implementation protected int GetActivityRate() { return Engine.integer(engine.call("GetActivityRate")); }
    @Implementation protected void SetActivityRate(int a0) { engine.call("SetActivityRate", a0); }
    @Implementation protected String GetActivityLabel() { return (String) engine.call("GetActivityLabel"); }
    @Implementation protected void SetActivityLabel(String a0) { engine.call("SetActivityLabel", a0); }
    @Implementation protected void PutIdentityFields(List a0, TLCompletionListener a1) { engine.call("PutIdentityFields", a0, a1); }
    @Implementation protected void GetVehicleMakeList(String a0, TLQueryListener a1) { engine.call("GetVehicleMakeList", a0, a1); }
    @Implementation protected void RegisterVehicleIdentity(String a0, int a1, String a2, String a3, TLQueryListener a4) { engine.call("RegisterVehicleIdentity", a0, a1, a2, a3, a4); }
    @Implementation protected void GetGeoFence(String a0, TLQueryListener a1) { engine.call("GetGeoFence", a0, a1); }
    @Implementation protected void GetGeoFenceCollections(int a0, int a1, TLQueryListenerPaginated a2) { engine.call("GetGeoFenceCollections", a0, a1, a2); }
    @Implementation protected void GetGeoFences(List a0, List a1, List a2, int a3, int a4, TLQueryListenerPaginated a5) { engine.call("GetGeoFences", a0, a1, a2, a3, a4, a5); }
    @Implementation protected void PostJobComment(int a0, String a1, TLCompletionListener a2) { engine.call("PostJobComment", a0, a1, a2); }
    @Implementation protected void PostIdentityComment(int a0, int a1, String a2, TLCompletionListener a3) { engine.call("PostIdentityComment", a0, a1, a2, a3); }
    @Implementation protected void GetJobs(List a0, String a1, Boolean a2, Boolean a3, Boolean a4, List a5, List a6, List a7, String a8, Boolean a9, int a10, int a11, TLQueryListenerPaginated a12) { engine.call("GetJobs", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12); }
    @Implementation protected void PutMyJobTitle(int a0, String a1, TLCompletionListener a2) { engine.call("PutMyJobTitle", a0, a1, a2); }
    @Implementation protected void GetJobsUndoneCount(TLQueryListenerCount a0) { engine.call("GetJobsUndoneCount", a0); }
    @Implementation protected void UpdateJobState(int a0, String a1, TLCompletionListener a2) { engine.call("UpdateJobState", a0, a1, a2); }
    @Implementation protected void UpdateJobVehicle(int a0, int a1, TLCompletionListener a2) { engine.call("UpdateJobVehicle", a0, a1, a2); }
    @Implementation protected void UpdateJobTaskText(int a0, int a1, String a2, String a3, TLCompletionListener a4) { engine.call("UpdateJobTaskText", a0, a1, a2, a3, a4); }
    @Implementation protected void UpdateJobTaskNumber(int a0, int a1, String a2, Double a3, TLCompletionListener a4) { engine.call("UpdateJobTaskNumber", a0, a1, a2, a3, a4); }
    @Implementation protected void UpdateJobTaskDate(int a0, int a1, String a2, long a3, String a4, TLCompletionListener a5) { engine.call("UpdateJobTaskDate", a0, a1, a2, a3, a4, a5); }
    @Implementation protected void UpdateJobIsView(int a0, boolean a1, TLCompletionListener a2) { engine.call("UpdateJobIsView", a0, a1, a2); }
    @Implementation protected void UpdateJobTaskBool(int a0, int a1, String a2, boolean a3, TLCompletionListener a4) { engine.call("UpdateJobTaskBool", a0, a1, a2, a3, a4); }
    @Implementation protected void UpdateJobDueDate(int a0, long a1, String a2, TLCompletionListener a3) { engine.call("UpdateJobDueDate", a0, a1, a2, a3); }
    @Implementation protected void UpdateJobStartTime(int a0, long a1, String a2, TLCompletionListener a3) { engine.call("UpdateJobStartTime", a0, a1, a2, a3); }
    @Implementation protected void UpdateJobEndTime(int a0, long a1, String a2, TLCompletionListener a3) { engine.call("UpdateJobEndTime", a0, a1, a2, a3); }
    @Implementation protected void UpdateJobProgress(int a0, String a1, TLCompletionListener a2) { engine.call("UpdateJobProgress", a0, a1, a2); }
    @Implementation protected void GetFuelTransaction(long a0, TLQueryListener a1) { engine.call("GetFuelTransaction", a0, a1); }
    @Implementation protected void UpdateJobStartTimeEstimate(int a0, long a1, String a2, TLCompletionListener a3) { engine.call("UpdateJobStartTimeEstimate", a0, a1, a2, a3); }
    @Implementation protected void UpdateJobEndTimeEstimate(int a0, long a1, String a2, TLCompletionListener a3) { engine.call("UpdateJobEndTimeEstimate", a0, a1, a2, a3); }
    @Implementation protected void UpdateJobAssignees(int a0, List a1, TLCompletionListener a2) { engine.call("UpdateJobAssignees", a0, a1, a2); }
    @Implementation protected void UpdateJobCustomer(int a0, Long a1, TLCompletionListener a2) { engine.call("UpdateJobCustomer", a0, a1, a2); }
    @Implementation protected void DeleteJob(int a0, TLCompletionListener a1) { engine.call("DeleteJob", a0, a1); }
    @Implementation protected void GetMyIdentity(ArrayList a0, Boolean a1, TLQueryListener a2) { engine.call("GetMyIdentity", a0, a1, a2); }
    @Implementation protected void SetMyIdentityOrgFieldText(int a0, String a1, TLCompletionListener a2) { engine.call("SetMyIdentityOrgFieldText", a0, a1, a2); }
    @Implementation protected void SetMyIdentityOrgFieldDate(int a0, long a1, String a2, TLCompletionListener a3) { engine.call("SetMyIdentityOrgFieldDate", a0, a1, a2, a3); }
    @Implementation protected void SetMyIdentityOrgFieldNumber(int a0, double a1, TLCompletionListener a2) { engine.call("SetMyIdentityOrgFieldNumber", a0, a1, a2); }
    @Implementation protected void SetMyIdentityOrgFieldBool(int a0, boolean a1, TLCompletionListener a2) { engine.call("SetMyIdentityOrgFieldBool", a0, a1, a2); }
    @Implementation protected void SetMyIdentityPhone(String a0, String a1, String a2, boolean a3, TLCompletionListener a4) { engine.call("SetMyIdentityPhone", a0, a1, a2, a3, a4); }
    @Implementation protected void GetIdentityOrgFieldConfigs(ArrayList a0, Boolean a1, Boolean a2, Boolean a3, Boolean a4, int a5, int a6, TLQueryListenerPaginated a7) { engine.call("GetIdentityOrgFieldConfigs", a0, a1, a2, a3, a4, a5, a6, a7); }
    @Implementation protected void GetIdentityFieldConfigs(TLQueryListener a0) { engine.call("GetIdentityFieldConfigs", a0); }
    @Implementation protected void GetGroups(TLQueryListener a0) { engine.call("GetGroups", a0); }
    @Implementation protected void JoinGroup(String a0, TLCompletionListener a1) { engine.call("JoinGroup", a0, a1); }
    @Implementation protected void LeaveGroup(int a0, TLCompletionListener a1) { engine.call("LeaveGroup", a0, a1); }
    @Implementation protected void LeaveOrg(int a0, TLCompletionListener a1) { engine.call("LeaveOrg", a0, a1); }
    @Implementation protected void SetIdentityOrgFieldBool(int a0, int a1, boolean a2, TLCompletionListener a3) { engine.call("SetIdentityOrgFieldBool", a0, a1, a2, a3); }
    @Implementation protected void SetIdentityOrgFieldDate(int a0, int a1, long a2, String a3, TLCompletionListener a4) { engine.call("SetIdentityOrgFieldDate", a0, a1, a2, a3, a4); }
    @Implementation protected void SetIdentityOrgFieldNumber(int a0, int a1, double a2, TLCompletionListener a3) { engine.call("SetIdentityOrgFieldNumber", a0, a1, a2, a3); }
    @Implementation protected void SetIdentityOrgFieldText(int a0, int a1, String a2, TLCompletionListener a3) { engine.call("SetIdentityOrgFieldText", a0, a1, a2, a3); }
    @Implementation protected void CreateMyIdentityAddress(int a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, TLQueryListener a9) { engine.call("CreateMyIdentityAddress", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
    @Implementation protected void DeleteMyIdentityAddress(int a0, TLCompletionListener a1) { engine.call("DeleteMyIdentityAddress", a0, a1); }
    @Implementation protected void UpdateMyIdentityAddress(int a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, TLCompletionListener a9) { engine.call("UpdateMyIdentityAddress", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
    @Implementation protected void DeleteMyIdentityPhone(String a0, TLCompletionListener a1) { engine.call("DeleteMyIdentityPhone", a0, a1); }
    @Implementation protected void UpdateMyIdentity(String a0, String a1, String a2, String a3, String a4, String a5, TLCompletionListener a6) { engine.call("UpdateMyIdentity", a0, a1, a2, a3, a4, a5, a6); }
    @Implementation protected void SearchHumanIdentity(ArrayList a0, ArrayList a1, String a2, Boolean a3, Boolean a4, int a5, int a6, TLQueryListenerPaginated a7) { engine.call("SearchHumanIdentity", a0, a1, a2, a3, a4, a5, a6, a7); }
    @Implementation protected void CreateIdentityHuman(String a0, String a1, String a2, String a3, ArrayList a4, boolean a5, TLQueryListener a6) { engine.call("CreateIdentityHuman", a0, a1, a2, a3, a4, a5, a6); }
    @Implementation protected void SearchVehicleIdentity(String a0, ArrayList a1, int a2, int a3, TLQueryListenerPaginated a4) { engine.call("SearchVehicleIdentity", a0, a1, a2, a3, a4); }
    @Implementation protected void GetTripStateAggregate(long a0, long a1, TLQueryListener a2) { engine.call("GetTripStateAggregate", a0, a1, a2); }
    @Implementation protected void GetDirections(ArrayList a0, TLQueryListener a1) { engine.call("GetDirections", a0, a1); }
    @Implementation protected void SetGeoFenceCollection(String a0, String a1, TLQueryListener a2) { engine.call("SetGeoFenceCollection", a0, a1, a2); }
    @Implementation protected void SetGeoFences(Integer a0, ArrayList a1, TLQueryListener a2) { engine.call("SetGeoFences", a0, a1, a2); }
    @Implementation protected void SetJobLink(int a0, int a1, String a2, int a3, TLCompletionListener a4) { engine.call("SetJobLink", a0, a1, a2, a3, a4); }
    @Implementation protected void SendAlert(String a0, String a1, TLCompletionListener a2) { engine.call("SendAlert", a0, a1, a2); }
    @Implementation protected void SetFileJob(String a0, String a1, String a2, int a3, TLQueryListener a4) { engine.call("SetFileJob", a0, a1, a2, a3, a4); }
    @Implementation protected void DeleteFileJob(int a0, int a1, TLCompletionListener a2) { engine.call("DeleteFileJob", a0, a1, a2); }
    @Implementation protected void SetFileIdentity(String a0, String a1, String a2, int a3, TLQueryListener a4) { engine.call("SetFileIdentity", a0, a1, a2, a3, a4); }
    @Implementation protected void DeleteFileIdentity(int a0, int a1, TLCompletionListener a2) { engine.call("DeleteFileIdentity", a0, a1, a2); }
}
