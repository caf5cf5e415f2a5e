package com.mivaren.apis;

import androidx.core.util.Pair;

import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLQueryListenerCount;
import com.mivaren.apis.listeners.TLQueryListenerPaginated;
import com.mivaren.apis.objects.TLAddress;
import com.mivaren.apis.objects.TLAttachment;
import com.mivaren.apis.objects.TLChatContact;
import com.mivaren.apis.objects.TLChatToken;
import com.mivaren.apis.objects.TLComment;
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
import com.mivaren.apis.objects.TLOrgField;
import com.mivaren.apis.objects.TLOrganization;
import com.mivaren.apis.objects.TLPhone;
import com.mivaren.apis.objects.TLRoute;
import com.mivaren.apis.objects.TLSchedule;
import com.mivaren.apis.objects.TLScheduleOverride;
import com.mivaren.apis.objects.TLTimeZone;
import com.mivaren.apis.objects.TLTrip;
import com.mivaren.apis.objects.TLVehicle;
import com.mivaren.apis.objects.TLVehicleClass;
import com.mivaren.apis.objects.TLVehicleMake;
import com.mivaren.apis.objects.TLVehicleType;
import com.mivaren.internal.EngineManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 Use the TLFleetManager to manage your fleet and drivers
 */
public class TLFleetManager {

    /**
     * The private constructor keeps the class from being instantiated, because every member is
     * static.
     */
    private TLFleetManager()
    {

    }

    // ---------------------------------------------------------------

    /**
     Query the list of organizations

     One or more organizations this driver belongs to
     @param listener Listener for success or error callback. Resolves to a list of TLOrganization objects
     */

    public static void QueryOrganizations(TLQueryListener<ArrayList<TLOrganization>> listener) {
        // The same listener is given both to EngineManager.TLQuery and to the engine call inside
        // the lambda, so results and failures come back through that one listener.
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetOrganizations(listener);
        });
    }

    /**
     Query the list of groups

     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryGroups(TLQueryListener<ArrayList<TLGroup>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetGroups(listener);
        });
    }

    /**
     Join a group

     @param code Code for the group to join
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void JoinGroup(final String code,  final TLCompletionListener listener) {
        // TLDispatch is used for calls that report only completion, and TLQuery for calls that
        // return data.
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.JoinGroup(code, listener);
        });
    }

    /**
     Leave a group

     @param group Group object
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void LeaveGroup(final TLGroup group,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // group.Id() is read inside the lambda, so a null group throws wherever the lambda
            // executes rather than at this call.
            contextEngine.LeaveGroup(group.Id(), listener);
        });
    }

    /**
     Leave an organization

     @param organization organization object
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void LeaveOrg(final TLOrganization organization,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // organization.Id() is read only when the lambda runs, so a null organization fails
            // there.
            contextEngine.LeaveOrg(organization.Id(), listener);
        });
    }

    /**
     Add a vehicle to your Organization

     @param vehicle Vehicle object
     @param listener Listener for success or error callback. Fetches data asynchronously
     @see TLVehicle
     */
    public static void AddVehicle(final TLVehicle vehicle,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // ToJsonStr runs inside the lambda. The JSON therefore reflects the vehicle's fields
            // at the time the lambda executes, not at the time AddVehicle was called, and a null
            // vehicle fails there too.
            contextEngine.AddVehicle(vehicle.ToJsonStr(), listener);
        });
    }

    /**
     Set the current vehicle

     @param vehicle Vehicle object
     @param listener Listener for success or error callback. Fetches data asynchronously
     @see TLVehicle
     */
    public static void SetCurrVehicle(final TLVehicle vehicle,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // As in AddVehicle, the vehicle is serialized only when the lambda runs.
            contextEngine.SetCurrVehicle(vehicle.ToJsonStr(), listener);
        });
    }

    /**
     Get list of user vehicles

     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryVehicles(TLQueryListener<ArrayList<TLVehicle>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.QueryVehicles(listener);
        });
    }


    /**
     Get List of Vehicle Classes

     Get all the available vehicle classes that can be associated with a vehicle
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryVehicleClasses(TLQueryListener<ArrayList<TLVehicleClass>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.QueryVehicleClasses(listener);
        });
    }

    /**
     Get driving score reports

     On completion, provides an array of driving score reports
     @param listener Listener for success or error callback. Fetches data asynchronously
     @see TLDrivingScoreReport
     */
    public static void QueryDrivingScoreReports(TLQueryListener<ArrayList<TLDrivingScoreReport>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The public name QueryDrivingScoreReports maps to the engine's QueryScores.
            contextEngine.QueryScores(listener);
        });
    }


    /**
     Query IVMS personal scores

     Get IVMS personal scores with pagination
     @param desiredPage Page number to return
     @param desiredPageSize Number of scores per page. (Pagination)
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryIvmsScoresPersonal(final int desiredPage, final int desiredPageSize, final TLQueryListenerPaginated<ArrayList<TLIvmsScorePersonal>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The page and page size are forwarded without range checks.
            contextEngine.QueryIvmsScoresPersonal(desiredPage, desiredPageSize, listener);
        });
    }

    /**
     Query IVMS group scores

     @param due Period identifier
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryIvmsScoresGroup(final String due, final TLQueryListener<ArrayList<TLIvmsScoreGroup>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // due is forwarded unchanged.
            contextEngine.QueryIvmsScoresGroup(due,listener);
        });
    }

    /**
     Query driver schedules

     Get latest schedules
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QuerySchedules(TLQueryListener<ArrayList<TLSchedule>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.QuerySchedules(listener);
        });
    }

    /**
     Get list of expected schedules for driver

     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryExpectedSchedules( TLQueryListener<ArrayList<TLSchedule>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.QueryExpectedSchedules(listener);
        });
    }

    /**
     Set a driver's schedule

     @param schedule Schedule information you want to update
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void SetSchedule(TLSchedule schedule,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The schedule is turned into JSON when the lambda runs, so changes made to it before
            // then are included.
            contextEngine.PutSchedule(schedule.ToJsonStr(), listener);
        });
    }


    /**
     Add Schedule Override, Vacation, Sick Leave

     @param organization Organization the override applies to
     @param type Override type
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void OverrideSchedule(TLOrganization organization, final String type,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // Only the organization's id is sent. The override type string is passed through
            // unchanged.
            contextEngine.OverrideSchedule(organization.Id(),type,listener);
        });
    }

    /**
     Get List of Schedule Overrides

     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void QueryScheduleOverrides( TLQueryListener<ArrayList<TLScheduleOverride>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.QueryOverrides(listener);
        });
    }

    /**
     Get Organization Schedule Overrides

     - returns: Map of current overrides per organization
     */
    public static Map<Integer, String> CurrentOverrides() {
        // A fresh map is created on every call, so each caller owns the returned map. It holds
        // only what GetOverrides placed in it during TLDo and is returned empty if nothing was
        // added.
        final Map<Integer, String> overrides = new HashMap<Integer, String>();
        EngineManager.TLDo(contextEngine -> {
            contextEngine.GetOverrides(overrides);
        });
        return overrides;
    }

    /**
     Current schedule states

     - returns: Map of schedule states per organization
     */
    public static Map<Integer, String> CurrentScheduleStates() {
        // This follows the same pattern as CurrentOverrides. A new map is made per call, filled by
        // QueryScheduleOverrides through TLDo, and returned as is.
        final Map<Integer, String> overrides = new HashMap<Integer, String>();
        EngineManager.TLDo(contextEngine -> {
            contextEngine.QueryScheduleStates(overrides);
        });
        return overrides;
    }

    /**
     Remove Schedule Override, Vacation, Sick Leave
     */
    public static void ClearScheduleOverride(TLOrganization organization,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // Only organization.Id() is sent, and it is read when the lambda runs.
            contextEngine.ClearScheduleOverride(organization.Id(), listener);
        });
    }

    /**
     Associates a trip with a vehicle
     */
    public static void AssociateVehicleWithTrip(UUID tripUUID, UUID vehicleUUID, final TLCompletionListener listener){
        EngineManager.TLDispatch(listener, contextEngine -> {
            // Both UUIDs are sent in UUID.toString form, which is 36 characters of lowercase hex
            // with hyphens in an 8-4-4-4-12 layout. A null UUID throws when the lambda runs.
            contextEngine.PutTripVehiclePersonal(tripUUID.toString(), vehicleUUID.toString(), listener);
        });

    }

    /**
     Removes the association of a trip with a vehicle
     */
    public static void RemoveVehicleTripAssociation(UUID tripUUID, UUID vehicleUUID, final TLCompletionListener listener){
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The UUIDs are converted the same way as in AssociateVehicleWithTrip, so both calls
            // identify the pair identically.
            contextEngine.DelTripVehiclePersonal(tripUUID.toString(), vehicleUUID.toString(), listener);
        });

    }

    /**
     Puts a trip

     @param trip The TLTrip object to PUT
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void PutTrip(TLTrip trip, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The trip is serialized inside the lambda, at execution time.
            contextEngine.PutTrip(trip.ToJsonStr(),listener);
        });

    }

    /**
     Issue an alert to owners of your organization

     @param subject Alert subject
     @param body Alert body
     @param listener Listener for success or error callback. Fetches data asynchronously
     */
    public static void SendAlert(String subject, String body, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.SendAlert(subject,body,listener);
        });

    }


    /**
     Get List of Vehicle Make and Model

     @param desiredMake Vehicle make to query
     @param listener Listener for success or error callback. Fetches data asynchronously
     */

    public static void QueryVehicleMakes(String desiredMake, final TLQueryListener<ArrayList<TLVehicleMake>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetVehicleMakeList(desiredMake,listener);
        });

    }

    /**
     Create a new vehicle type

     @param desiredVehicle Vehicle type to create
     @param listener The TLCompletionListener to call when the request is complete
     */
    public static void PostVehicleType(final TLVehicleType desiredVehicle,  final TLCompletionListener listener) {

        EngineManager.TLDispatch(listener, contextEngine -> {
            // The vehicle type is serialized when the lambda runs, not at this call.
            contextEngine.PostVehicleType(desiredVehicle.ToJsonStr(),listener);
        });


    }



    // Jobs API ------------------------------------------------------

    /**
    Use this to query list of Jobs with filters, order and pagination.

    @param search String to search
    @param viewed Viewed filter
    @param startWeek Start week filter
    @param startDay Start day filter
    @param jobIds Use this to specify job ids you want to query
    @param progresses Use this to specify job progress you want to query
    @param priorities Use this to specify job priorities you want to query
    @param sort0 Field to sort jobs by
    @param sort1 Ascending or descending
    @param pageIndex Page of list result
    @param pageSize Set number of jobs returned per page
    @param listener Listener for success or error callback. Fetches data asynchronously. Uses pagination method
    */
    public static void QueryJobs(final String search,
                                 final Boolean viewed,
                                 final Boolean startWeek,
                                 final Boolean startDay,
                                 final List<Long> jobIds,
                                 final List<TLJob.Progress> progresses,
                                 final List<TLJob.Priority> priorities,
                                 final TLJob.SortBy sort0,
                                 final TLJob.SortOrder sort1,
                                 final int pageIndex, final int pageSize,
                                 final TLQueryListenerPaginated<ArrayList<TLJob>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The enum lists are mapped to server ids inside the lambda, so a null progresses or
            // priorities throws when the lambda runs, not when QueryJobs is called. An empty list
            // produces an empty filter list.
            List<String> progressesList = new ArrayList<String>();
            for (TLJob.Progress progress : progresses) {
                progressesList.add(TLJob.ProgressId(progress));
            }
            List<String> prioritiesList = new ArrayList<String>();
            for (TLJob.Priority priority : priorities) {
                prioritiesList.add(TLJob.PriorityId(priority));
            }
            // Two rules apply to the sort arguments. The sort order becomes a boolean that is true
            // only for ascending, so both a null sort1 and descending are sent as false. In this
            // overload the first engine argument is always an empty list, and the ids go in the
            // jobIds filter position instead.
            contextEngine.GetJobs(new ArrayList<>(), search, viewed, startWeek, startDay, jobIds, progressesList, prioritiesList, TLJob.SortById(sort0), sort1==TLJob.SortOrder.ascending, pageIndex, pageSize, listener);
        });
    }

    /**
     Get Jobs From IDs

     @param jobIds  Use this to specify job ids you want to query
     @param pageIndex Page of list result
     @param pageSize Set number of jobs returned per page
     @param listener Listener for success or error callback. Fetches data asynchronously. Uses pagination method
    */
    public static void QueryJobs(final List<Long> jobIds, final int pageIndex, final int pageSize, final TLQueryListenerPaginated<ArrayList<TLJob>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // This overload puts the ids in the first engine argument and leaves the jobIds filter
            // slot empty, the opposite of the filtered overload. The ArrayList copy constructor
            // copies jobIds, so later changes to the caller's list do not affect this request. A
            // null jobIds throws when the lambda runs. The search is "", and the Boolean filters
            // and sort fields are null.
            contextEngine.GetJobs(new ArrayList<>(jobIds), "", null, null, null, new ArrayList<Long>(), new ArrayList<>(), new ArrayList<>(), null, null, pageIndex, pageSize, listener);
        });
    }


    /**
     Query the number of undone jobs

     @param listener Listener for success or error callback.
     */
    public static void QueryJobsUndoneCount( final TLQueryListenerCount listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetJobsUndoneCount(listener);
        });
    }


    /**
     Update job progress

     @param jobId Job Id
     @param progress New progress
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobProgress(int jobId, TLJob.Progress progress, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The Progress enum is mapped to its server id inside the lambda.
            contextEngine.UpdateJobProgress(jobId,TLJob.ProgressId(progress),listener);
        });
    }

    /**
     Update a job state on the server
     */
    public static void UpdateJobState(int jobId, TLJob.State state, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The State enum is turned into its server id via TLJob.StateId before sending.
            contextEngine.UpdateJobState(jobId,TLJob.StateId(state), listener);
        });
    }

    /**
     Update job assignees

     @param jobId Job Id
     @param assigneeIds New job assignees
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobAssignees(int jobId, List<Integer> assigneeIds,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The assignee list is handed over as given, not copied.
            contextEngine.UpdateJobAssignees(jobId,assigneeIds,listener);
        });
    }

    /**
     Update a job customer on the server
     */
    public static void UpdateJobCustomer(int jobId, Long customerId, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // customerId is a Long and is forwarded as is, including null.
            contextEngine.UpdateJobCustomer(jobId,customerId,listener);
        });
    }

    /**
     Change job vehicle

     - Assign a specific vehicle to a job
     @param jobId Job Id
     @param vehicleId Vehicle Id
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobVehicle(int jobId, int vehicleId,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.UpdateJobVehicle(jobId,vehicleId,listener);
        });
    }

    /**
     Change job due date

     Update job due date
     @param jobId Job Id
     @param startInTime New due datetime
     @param timeZone time zone for new time
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobDueDate(int jobId, long startInTime, TimeZone timeZone, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The timestamp is passed unchanged. Only the TimeZone is converted, through
            // TLTimeZone.ToSvrFmt, and that conversion happens when the lambda runs.
            contextEngine.UpdateJobDueDate(jobId,startInTime, TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Update job start time

     @param jobId Job Id
     @param startInTime New start datetime
     @param timeZone time zone for new time
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobStartTime(int jobId, long startInTime, TimeZone timeZone, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The same time zone conversion as UpdateJobDueDate is applied to the start time.
            contextEngine.UpdateJobStartTime(jobId,startInTime, TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Update job end time

     @param jobId Job Id
     @param endInTime New end datetime
     @param timeZone time zone for new time
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobEndTime(int jobId, long endInTime, TimeZone timeZone, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The end time is sent with its time zone in server format.
            contextEngine.UpdateJobEndTime(jobId,endInTime, TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Update job start time estimate

     @param jobId Job Id
     @param startInTimeEstimate New estimated start datetime
     @param timeZone time zone for new time
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobStartTimeEstimate(int jobId, long startInTimeEstimate, TimeZone timeZone, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The estimate is passed unchanged, and the time zone is converted at dispatch.
            contextEngine.UpdateJobStartTimeEstimate(jobId,startInTimeEstimate,TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Update job end time estimate

     @param jobId Job Id
     @param endInTimeEstimate New estimated end datetime
     @param timeZone time zone for new time
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobEndTimeEstimate(int jobId, long endInTimeEstimate,TimeZone timeZone, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The time zone is converted with ToSvrFmt, and the value itself is untouched.
            contextEngine.UpdateJobEndTimeEstimate(jobId,endInTimeEstimate,TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Update job isView

     Update whether job is read or new
     @param jobId Job Id
     @param isViewNew Viewed flag
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobIsView(int jobId, boolean isViewNew, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.UpdateJobIsView(jobId,isViewNew,listener);
        });
    }

    /**
     Update job task text

     Update a job task of text type
     @param jobId Job Id
     @param taskId Id for task to update
     @param key Key label for task
     @param textVal New value of task
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobTaskText(int jobId, int taskId, String key, String textVal, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.UpdateJobTaskText(jobId,taskId,key,textVal,listener);
        });
    }

    /**
     Update a job boolean task

     @param jobId Job Id
     @param taskId Id for task to update
     @param key Key label for task
     @param boolVal New value of task
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobTaskBool(int jobId, int taskId, String key, boolean boolVal,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.UpdateJobTaskBool(jobId,taskId,key,boolVal,listener);
        });
    }

    /**
     Update job task number

     @param jobId Job Id
     @param taskId Id for task to update
     @param key Key label for task
     @param num New value of task
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobTaskNumber(int jobId, int taskId, String key, Double num,  final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The Double value is forwarded unboxed by nothing here, so null reaches the engine
            // unchanged.
            contextEngine.UpdateJobTaskNumber(jobId,taskId,key,num,listener);
        });
    }

    /**
     Update job task date time

     Update a date time task using server time format
     @param jobId Job Id
     @param taskId Id for task to update
     @param key Key label for task
     @param numSec New value of task
     @param timeZone time zone for new time
     @param listener Listener for success or error callback.
     */
    public static void UpdateJobTaskDate(int jobId,
                                         int taskId,
                                         String key,
                                         long numSec,
                                         TimeZone timeZone,
                                         final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The value goes to the engine as given, and only timeZone is converted to server
            // format.
            contextEngine.UpdateJobTaskDate(jobId,taskId,key,numSec,TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Get job comments with pagination

     @param jobId Job Id
     @param pageIndex Page number of list result.
     @param pageSize Max number of list per page. (Pagination)
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static  void QueryJobComments(int jobId , final int pageIndex, final int pageSize, final TLQueryListenerPaginated<ArrayList<TLComment>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetJobComments(jobId, pageIndex, pageSize, listener);
        });
    }

    /**
     Post a new job comment

     @param jobId Job Id
     @param textToPost Text body
     @param listener Listener for success or error callback.
     */
    public static void PostJobComment( int jobId, String textToPost, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.PostJobComment(jobId,textToPost,listener);
        });

    }

    /**
     Get identity comments with pagination

     @param type Identity type
     @param identityId Identity Id
     @param pageIndex Page number of list result.
     @param pageSize Max number of list per page. (Pagination)
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static  void QueryIdentityComments(int type,
                                              int identityId ,
                                              final int pageIndex,
                                              final int pageSize,
                                              final TLQueryListenerPaginated<ArrayList<TLComment>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetIdentityComments(type, identityId, pageIndex, pageSize, listener);
        });
    }

    /**
     Post a new identity comment

     @param type Identity type
     @param identityId Identity Id
     @param textToPost Text body
     @param listener Listener for success or error callback.
     */
    public static void PostIdentityComment(int type ,
                                           int identityId,
                                           String textToPost,
                                           final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.PostIdentityComment(type, identityId,textToPost,listener);
        });
    }


    /**
     Register a vehicle identity

     @param identityId ID associated with unit to be registered
     @param typeId Vehicle unit type ID
     @param code String identity code
     @param tags Additional properties to associate with the unit
     @param listener Listener for success or error callback.
     */
    public static void RegisterVehicleIdentity(String identityId, int typeId, String code, String tags, final TLQueryListener<ArrayList<TLIdentityVehicle>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.RegisterVehicleIdentity(identityId, typeId, code, tags, listener);
        });
    }

    /**
     Search vehicle identities with pagination

     @param query Query string
     @param typeList Types to filter
     @param pageIndex Page number of list result.
     @param pageSize Max number of list per page. (Pagination)
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static void SearchVehicleIdentity(final String query,
                                             final ArrayList<Integer> typeList,
                                             final int pageIndex,
                                             final int pageSize,
                                             final TLQueryListenerPaginated<ArrayList<TLIdentityVehicle>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // typeList and the paging values are forwarded untouched.
            contextEngine.SearchVehicleIdentity(query,typeList,pageIndex,pageSize,listener);
        });
    }

    /**
     Search for human identities

     @param manageOrgs Organizations to filter
     @param manageGroups Groups to filter
     @param query Query string
     @param pending Pending filter
     @param deletedMode Deleted filter
     @param pageIndex Page number of list result.
     @param pageSize Max number of list per page. (Pagination)
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static void SearchHumanIdentity(final ArrayList<Long> manageOrgs,
                                           final ArrayList<Long> manageGroups,
                                           final String query,
                                           final Boolean pending,
                                           final Boolean deletedMode,
                                           final int pageIndex,
                                           final int pageSize,
                                           final TLQueryListenerPaginated<ArrayList<TLIdentityHuman>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The Boolean filters may be null and reach the engine as given.
            contextEngine.SearchHumanIdentity(manageOrgs,manageGroups,query,pending,deletedMode, pageIndex, pageSize, listener);
        });
    }

    /**
     Get the identities of the current user

     @param keys Keys to filter
     @param active Active filter
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static void QueryMyIdentity(final ArrayList<Integer> keys,
                                       final Boolean active,
                                       final TLQueryListener<ArrayList<TLIdentityHuman>> listener) {
        // Unlike the TLQuery-based methods, this uses TLDo. EngineManager is never given the
        // listener; only GetMyIdentity receives it.
        EngineManager.TLDo(context->context.GetMyIdentity(keys,active,listener));
    }

    /**
     - Get identities and org field values for a set of current user's identities
     */
    public static void QueryPersonalInfo(final Map<Long,List<String>> keys,
                                         final TLQueryListener<ArrayList<TLIdentityPersonal>> listener) {
        // This also uses TLDo, so the listener is handed only to GetPersonalInfo, not to
        // EngineManager. The keys map is passed on as is.
        EngineManager.TLDo(context->context.GetPersonalInfo(keys,listener));
    }

    /**
     Update my human identity

     @param first First name
     @param middle Middle name
     @param last Last name
     @param nick Nick name
     @param email Email
     @param phone Phone
     @param listener Listener for success or error callback.
     */
    public static void UpdateMyIdentity(final String first,
                                        final String middle,
                                        final String last,
                                        final String nick,
                                        final String email,
                                        final String phone,
                                        final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.UpdateMyIdentity(first,middle,last,nick,email,phone,listener);

        });
    }

    /**
     Set a text org field for the current user's identity

     @param fieldId Id of field
     @param value Value of field
     @param listener Listener for success or error callback.
     */
    public static void SetMyIdentityOrgFieldText(final int fieldId,
                                                 final String value,
                                                 final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.SetMyIdentityOrgFieldText(fieldId,value,listener);
        });
    }

    /**
     Set a boolean org field for the current user's identity

     @param fieldId ID of field
     @param value Value of field
     @param listener Listener for success or error callback.
     */
    public static void SetMyIdentityOrgFieldBool(final int fieldId,
                                                 final boolean value,
                                                 final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.SetMyIdentityOrgFieldBool(fieldId,value,listener);
        });
    }

    /**
     Set a number org field for the current user's identity

     @param fieldId Id of field
     @param value Value of field
     @param listener Listener for success or error callback.
     */
    public static void SetMyIdentityOrgFieldNumber(final int fieldId,
                                                   final Double value,
                                                   final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // value is a nullable Double and is passed through without a check.
            contextEngine.SetMyIdentityOrgFieldNumber(fieldId,value,listener);
        });
    }

    /**
     Set a date org field for the current user's identity

     @param fieldId Id of field
     @param value Value of field
     @param timeZone time zone for the value
     @param listener Listener for success or error callback.
     */
    public static void SetMyIdentityOrgFieldDate(final int fieldId,
                                                 final long value,
                                                 TimeZone timeZone,
                                                 final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The date value is forwarded unchanged, with the time zone converted through
            // ToSvrFmt.
            contextEngine.SetMyIdentityOrgFieldDate(fieldId,value, TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }

    /**
     Set a text org field for an identity

     @param identityValue Identity id
     @param fieldId Id of field
     @param value Value of field
     @param listener Listener for success or error callback.
     */
    public static void SetIdentityOrgFieldText(final int identityValue, final int fieldId, final String value, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.SetIdentityOrgFieldText(identityValue,fieldId,value,listener);

        });
    }

    /**
     Set a boolean org field for an identity

     @param identityValue Identity id
     @param fieldId Id of field
     @param value Value of field
     @param listener Listener for success or error callback.
     */
    public static void SetIdentityOrgFieldBool(final int identityValue, final int fieldId, final boolean value, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.SetIdentityOrgFieldBool(identityValue,fieldId,value,listener);

        });
    }

    /**
     Set a number org field for an identity

     @param identityValue Identity id
     @param fieldId Id of field
     @param value Value of field
     @param listener Listener for success or error callback.
     */
    public static void SetIdentityOrgFieldNumber(final int identityValue, final int fieldId, final Double value, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The nullable Double value is forwarded as given.
            contextEngine.SetIdentityOrgFieldNumber(identityValue,fieldId,value,listener);

        });
    }

    /**
     Set a date org field for an identity

     @param identityValue Identity id
     @param fieldId Id of field
     @param value Value of field
     @param timeZone time zone for the value
     @param listener Listener for success or error callback.
     */
    public static void SetIdentityOrgFieldDate(final int identityValue, final int fieldId, final long value, TimeZone timeZone, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The identity id, field id and value pass straight through, and only the time zone is
            // converted.
            contextEngine.SetIdentityOrgFieldDate(identityValue,fieldId,value,TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }


    /**
     * This creates a human identity and returns the created records through callback. groups and
     * the notify flag are forwarded unchanged.
     */
    public static void CreateIdentityHuman(String firstName,
                                           String lastName,
                                           String email,
                                           String phone,
                                           ArrayList<Integer> groups,
                                           boolean notify,
                                           TLQueryListener<ArrayList<TLIdentityHuman>> callback) {
        // The callback is given to TLQuery and to the engine call alike, as with the other query
        // methods.
        EngineManager.TLQuery(callback,context->{
            context.CreateIdentityHuman(firstName,lastName,email,phone,groups,notify,callback);
        });
    }
    /**
     Get the list of organization fields

     @param ids Ids to filter
     @param active Active filter
     @param required Required filter
     @param human Human filter
     @param vehicle Vehicle filter
     @param pageIndex Page of list result.
     @param pageSize Number of list per page. (Pagination)
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static void QueryIdentityOrgFieldConfigs(final ArrayList<Integer> ids,
                                                    final Boolean active,
                                                    final Boolean required,
                                                    final Boolean human,
                                                    final Boolean vehicle,
                                                    final int pageIndex,
                                                    final int pageSize,
                                                    TLQueryListenerPaginated<ArrayList<TLOrgField>> listener) {
        EngineManager.TLQuery(listener, context -> {
            // The engine's result goes to this wrapper rather than straight to the caller. Each
            // TLOrgField is rebuilt through TLOrgField.newInstance from its own ToJson output
            // before the list is forwarded, so the caller gets objects made here, in the same
            // order. A null model would throw inside the loop, and Result would not be forwarded.
            context.GetIdentityOrgFieldConfigs(ids,active,required,human,vehicle,pageIndex,pageSize,new TLQueryListenerPaginated<ArrayList<TLOrgField>>() {
                @Override
                public void Result(int pageIndex, int pageSize, int totalSize, ArrayList<TLOrgField> model) {
                    ArrayList<TLOrgField> result = new ArrayList<>();
                    for(TLOrgField f :model)
                        result.add(TLOrgField.newInstance(f.ToJson()));
                    listener.Result(pageIndex,pageSize,totalSize, result);
                }

                @Override
                public void OnFail(int retcode, String errmsg) {
                    // Failures from the engine are forwarded with the same retcode and message.
                    listener.OnFail(retcode,errmsg);
                }
            });
        });
    }

    public static void CreateMyIdentityAddress(int identityid, TLAddress.AddressType addrtype,
                                               String line1,
                                               String line2,
                                               String city,
                                               String state,
                                               String zip,
                                               String country,
                                               String county,
                                               TLQueryListener<Integer> listener)
    {
        // Null address parts become "" before dispatch, so the engine never receives null for any
        // of the seven text fields. Only null is replaced; an empty or blank string passes through
        // as given.
        if(line1 == null)
            line1 = "";
        if(line2 == null)
            line2 = "";
        if(city == null)
            city = "";
        if(state == null)
            state = "";
        if(zip == null)
            zip = "";
        if(country == null)
            country = "";
        if(county == null)
            county = "";
        // These final copies exist because the lambda can capture only effectively final locals,
        // and line1 through county are reassigned by the null checks above.
        final String fline1 = line1;
        final String fline2 = line2;
        final String fcity = city;
        final String fstate = state;
        final String fzip =  zip ;
        final String fcountry = country;
        final String fcounty =  county;
        EngineManager.TLQuery(listener,context -> {
            // The address type enum is mapped to its server id at dispatch. The listener resolves
            // to an Integer rather than a list.
            context.CreateMyIdentityAddress(identityid,TLAddress.AddressTypeId(addrtype),fline1,fline2,fcity,fstate,fzip,fcountry,fcounty,listener);
        });
    }

    public static void UpdateMyIdentityAddress(int addressid, TLAddress.AddressType addrtype,
                                               String line1,
                                               String line2,
                                               String city,
                                               String state,
                                               String zip,
                                               String country,
                                               String county,
                                               TLCompletionListener listener)
    {
        // Same null-to-empty rule as CreateMyIdentityAddress. All seven text parts reach the
        // engine as non-null strings, and an explicit "" is indistinguishable from a null
        // argument.
        if(line1 == null)
            line1 = "";
        if(line2 == null)
            line2 = "";
        if(city == null)
            city = "";
        if(state == null)
            state = "";
        if(zip == null)
            zip = "";
        if(country == null)
            country = "";
        if(county == null)
            county = "";
        // Final copies are needed for lambda capture because the parameters were reassigned above.
        final String fline1 = line1;
        final String fline2 = line2;
        final String fcity = city;
        final String fstate = state;
        final String fzip =  zip ;
        final String fcountry = country;
        final String fcounty =  county;
        EngineManager.TLDispatch(listener,context -> {
            // The address type is converted with AddressTypeId, and completion alone is reported.
            context.UpdateMyIdentityAddress(addressid,TLAddress.AddressTypeId(addrtype),fline1,fline2,fcity,fstate,fzip,fcountry,fcounty,listener);
        });
    }

    public static void DeleteMyIdentityAddress(int addressid, TLCompletionListener listener)
    {
        // Only the address id is needed to delete.
        EngineManager.TLDispatch(listener,context->{context.DeleteMyIdentityAddress(addressid,listener);});
    }

    public static void SetMyIdentityPhone(String number,
                                          TLPhone.PhoneType type,
                                          String label,
                                          boolean preferred,
                                          TLCompletionListener listener)
    {
        // The PhoneType enum is mapped to its server id inside the lambda. number, label and the
        // preferred flag pass through as given.
        EngineManager.TLDispatch(listener,context->{context.SetMyIdentityPhone(number,TLPhone.PhoneTypeId(type),label,preferred,listener);});
    }

    public static void DeleteMyIdentityPhone(String number,
                                             TLCompletionListener listener)
    {
        // The phone to delete is identified by its number string.
        EngineManager.TLDispatch(listener,context->{context.DeleteMyIdentityPhone(number,listener);});
    }

    public static void PutMyJobTitle(int id,
                                     String title,
                                     TLCompletionListener listener)
    {
        // id and title are sent unchanged.
        EngineManager.TLDispatch(listener,context->{context.PutMyJobTitle(id,title,listener);});
    }

    /**
     Attach a file to an identity

     @param fileName Name of file
     @param mimetype  File format
     @param base64String File data base64 encoded
     @param id Integer id
     */
    public static void SetAttachmentIdentity(String fileName, String mimetype, String base64String, int id, TLQueryListener<ArrayList<TLAttachment>> listener) {
        // The base64 string is forwarded as received and is not decoded or checked here. The
        // listener receives the resulting attachment list.
        EngineManager.TLQuery(listener,context -> {
            context.SetFileIdentity(fileName,mimetype,base64String,id,listener);
        });
    }

    public static void DeleteAttachmentIdentity(int file_id, int id, TLCompletionListener listener) {
        // Both the file id and the owning identity id are required.
        EngineManager.TLDispatch(listener,context->{context.DeleteFileIdentity(id,file_id,listener);});
    }

    /**
     Attach a file to an existing Job

     @param fileName Name of file
     @param mimetype File format
     @param base64String File data base64 encoded
     @param id Integer id
     */
    public static void SetAttachmentJob(String fileName, String mimetype, String base64String, int id, TLQueryListener<ArrayList<TLAttachment>> listener) {
        EngineManager.TLQuery(listener,context -> {
            // The file data is passed through still base64 encoded, with the job id as the target.
            context.SetFileJob(fileName,mimetype,base64String,id, listener);
        });
    }

    /**
     Delete an attachment of a Job

     @param file_id Id of file
     @param id Integer id
     */
    public static void DeleteAttachmentJob(int file_id, int id, TLCompletionListener listener) {
        // The file id and job id are sent together.
        EngineManager.TLDispatch(listener,context->{context.DeleteFileJob(id,file_id, listener);});
    }


    /**
     Get Job Templates

     @param templateId Template Ids
     @param orgId Filters by associated organization
     @param systemTemplate System template filter
     @param pageIndex Number of the page to return
     @param pageSize Number of responses returned per page
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static void QueryJobTemplates(final ArrayList<Integer> templateId,
                                         final ArrayList<Integer> orgId,
                                         final Boolean systemTemplate,
                                         final int pageIndex,
                                         final int pageSize,
                                         final TLQueryListenerPaginated<ArrayList<TLJobTemplate>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The filter lists and the nullable systemTemplate are passed straight through.
            contextEngine.GetJobTemplates(templateId,orgId,systemTemplate,pageIndex,pageSize,listener);
        });
    }

    /**
     Create a job

     @param identityId Id
     @param start Start datetime
     @param complete Completion datetime
     @param timeZone time zone for the times
     @param listener Listener for success or error callback.
     */
    public static void CreateJob(final int identityId,
                                 final long start,
                                 final long complete,
                                 final TimeZone timeZone,
                                 final TLQueryListener<Integer> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // start and complete are forwarded unchanged, and one zone applies to both. The
            // listener resolves to an Integer.
            contextEngine.CreateJob(identityId,start,complete, TLTimeZone.ToSvrFmt(timeZone),listener);
        });
    }


    /**
     Update job link

     @param job Job Id
     @param link Link index
     @param meta Label for link
     @param assigned Assigned identity

     @param listener Listener for success or error callback.
     */
    public static void SetJobLink(int job, final int link, String meta, final int assigned, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // job, link, meta and assigned are sent as given.
            contextEngine.SetJobLink(job,link,meta,assigned,listener);
        });

    }

    /**
     Delete job

     @param job Job Id to remove
     @param listener Listener for success or error callback.
     */
    public static void DeleteJob(int job, final TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            contextEngine.DeleteJob(job,listener);
        });
    }

    /**
     Get job logs from server

     @param sendingJobs First filter list
     @param viewContacts Second filter list
     @param pageIndex Page of list result
     @param pageSize Number of list per page
     @param listener Listener for success or error callback. Fetches data asynchronously. Receives copies of the logs
     */
    public static void QueryJobLogs(final ArrayList<Integer> sendingJobs,
                                    final ArrayList<Integer> viewContacts,
                                    final int pageIndex,
                                    final int pageSize,
                                    final TLQueryListenerPaginated<ArrayList<TLJobLog>> listener) {
        EngineManager.TLQuery(listener,contextEngine -> {

            // This wrapper is created inside the lambda and given to GetJobLogs in place of the
            // caller's listener. Each log is run through TLJobLog.newInstance before the caller
            // sees it, and the order and count of entries are kept.
            TLQueryListenerPaginated<ArrayList<TLJobLog>> t = new TLQueryListenerPaginated<ArrayList<TLJobLog>>() {
                @Override
                public void Result(int pageIndex, int pageSize, int totalSize, ArrayList<TLJobLog> model) {
                    ArrayList<TLJobLog> result = new ArrayList<>();
                    for(TLJobLog s :model)
                        result.add(TLJobLog.newInstance(s));
                    listener.Result(pageIndex,pageSize, totalSize, result);

                }

                @Override
                public void OnFail(int retcode, String errmsg) {
                        // The failure code and message are passed to the caller unchanged.
                        listener.OnFail(retcode,errmsg);
                }
            };

            // The wrapper t, not listener, must be passed here. Passing listener would skip the
            // newInstance step.
            contextEngine.GetJobLogs(sendingJobs,viewContacts,pageIndex,pageSize,t);
        });
    }

    /**
     Use direction service to get turn by turn directions between points

     @param points List of coordinate pairs in order
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static void QueryDirections(final ArrayList<Pair<Double, Double>> points, final TLQueryListener<ArrayList<TLRoute>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The points are forwarded in list order. Each Pair holds two Doubles, and nothing is
            // validated here.
            contextEngine.GetDirections(points, listener);
        });
    }

    /**
     Query the geofence collections

     @param pageIndex Number of the page to return
     @param pageSize Number of responses returned per page
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static  void QueryGeoFenceCollections(final int pageIndex, final int pageSize, final TLQueryListenerPaginated<ArrayList<TLGeoFenceCollection>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetGeoFenceCollections(pageIndex,pageSize,listener);
        });

    }

    /**
     Query the details for a specific geofence

     @param collectionId The Id associated with the geofence
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
        public static  void QueryGeoFence(final String collectionId, final TLQueryListener<ArrayList<TLGeoFence>> listener) {
            EngineManager.TLQuery(listener, contextEngine -> {
                contextEngine.GetGeoFence(collectionId,listener);
            });
    }
    /**
     Query a list of geofences

     @param idList Ids of the geofences
     @param typeList Types of geofence
     @param locationList Locations to filter
     @param pageIndex Page of list result
     @param pageSize Number of responses returned per page
     @param listener Listener for success or error callback. Fetches data asynchronously.
     */
    public static  void QueryGeoFences( List<String> idList,  List<TLGeoFence.Type> typeList,List<String> locationList, final int pageIndex, final int pageSize, final TLQueryListenerPaginated<ArrayList<TLGeoFence>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // Each TLGeoFence.Type is converted to its server id inside the lambda, and the order
            // is kept. A null typeList throws when the lambda runs. idList and locationList are
            // passed through unconverted.
            ArrayList<String> typeListString= new ArrayList<>();
            for (  TLGeoFence.Type type: typeList) {
                typeListString.add(TLGeoFence.TypeId(type));
            }

             // The converted type ids take the place of the enum list. The paging values pass
             // through.
             contextEngine.GetGeoFences(idList, typeListString,locationList,pageIndex,pageSize,listener);
        });
    }


    /**
     Set a geofence collection

     @param collectionID Collection ID
     @param collectionName Collection name
     @param listener Listener for success or fail.
     */
    public static  void SetGeoFenceCollection(final UUID collectionID, final String collectionName, final TLQueryListener<ArrayList<TLGeoFenceCollection>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The collection id is sent in its 36-character UUID.toString form.
            contextEngine.SetGeoFenceCollection(collectionID.toString(),collectionName,listener);
        });
    }


    /**
     Set geofences of a collection

     @param collectionId Collection ID
     @param fences The fences to set
     @param listener Listener for success or fail.
     */
    public static  void SetGeoFences(final Integer collectionId, final ArrayList<TLGeoFence> fences, TLQueryListener<ArrayList<TLGeoFence>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // collectionId is an Integer here, and the fences list is passed on as given.
            contextEngine.SetGeoFences(collectionId,fences,listener);
        });
    }



    /**
     Use this to query the chat token.
     @param listener Listener for the query result or fail; the result is null if no token was returned
     */
    public static void QueryChatToken(final TLQueryListener<TLChatToken> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            // The caller's single-item listener cannot be handed to GetChatToken directly because
            // the engine reports an ArrayList. This adapter bridges the two and forwards failures
            // unchanged.
            contextEngine.GetChatToken(new TLQueryListener<ArrayList<TLChatToken>>() {
                @Override
                public void Result(ArrayList<TLChatToken> model) {
                    // The engine answers with a list, but this API exposes a single token. An
                    // empty list is reported as a null result, and when the list holds several
                    // tokens only the first is forwarded. A null list would throw here.
                    listener.Result(model.isEmpty()?null:model.get(0));
                }

                @Override
                public void OnFail(int retcode, String errmsg) {
                    // The engine's failure is relayed as is.
                    listener.OnFail(retcode, errmsg);
                }
            });
        });
    }


    /**
     Use this to query the list of chat contacts.
     @param listener Listener for the query result or fail
     */
    public static void QueryChatContacts(final TLQueryListener<ArrayList<TLChatContact>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetChatContacts(listener);
        });
    }


    /**
     Use this to query the identity field configurations
     @param listener Listener for the query result or fail
     */
    public static void QueryIdentityFieldConfigs(final TLQueryListener<ArrayList<TLIdentityFieldConfig>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetIdentityFieldConfigs(listener);
        });
    }

    /**
     Use this to query the identity field values
     */
    public static void QueryIdentityFields( final TLQueryListener<ArrayList<TLIdentityField>> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {
            contextEngine.GetIdentityFields(listener);
        });
    }

    /**
     Use this to put the identity fields
     @param identityFields TLIdentityField list
     */
    public static void PutIdentityFields(final List<TLIdentityField> identityFields,  TLCompletionListener listener) {
        EngineManager.TLDispatch(listener, contextEngine -> {
            // The list is forwarded as is and is not copied.
            contextEngine.PutIdentityFields(identityFields,listener);
        });
    }

// MARK: - Fuel Transactions
    /**
     Get Fuel Transaction Information

     @param transactionId Transaction Id
     @param listener Listener for the query result or fail; the result is null if no transaction was returned
     */
    public static void QueryFuelTransaction(final long transactionId, final TLQueryListener<TLFuelTransaction> listener) {
        EngineManager.TLQuery(listener, contextEngine -> {

            // This adapter turns the engine's list callback into the single-object callback the
            // caller registered.
            contextEngine.GetFuelTransaction(transactionId,new TLQueryListener<ArrayList<TLFuelTransaction>>() {
                @Override
                public void Result(ArrayList<TLFuelTransaction> model) {
                    // The engine returns a list, and this method narrows it to one transaction.
                    // Empty becomes null, and only element 0 is passed on when there are more. A
                    // null list would throw.
                    listener.Result(model.isEmpty()?null:model.get(0));
                    }

                @Override
                public void OnFail(int retcode, String errmsg) {
                    // The retcode and errmsg are forwarded untouched.
                    listener.OnFail(retcode,errmsg);
                }
            });
        });
    }

}
