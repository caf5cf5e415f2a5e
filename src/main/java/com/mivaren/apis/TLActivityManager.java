package com.mivaren.apis;

import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLTelematicsAlarmListener;
import com.mivaren.apis.listeners.TLTelematicsEventListener;
import com.mivaren.apis.objects.TLActivityRate;
import com.mivaren.apis.objects.TLActivityType;
import com.mivaren.apis.objects.TLDrivingScore;
import com.mivaren.apis.objects.TLTelematicsEvent;
import com.mivaren.apis.objects.TLTrip;
import com.mivaren.apis.objects.TLTripStateAggregate;
import com.mivaren.internal.ContextEngine;
import com.mivaren.internal.EngineManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * TLActivityManager handles trip-related methods such as creating trip events, querying trips, and
 * querying telematics events.
 */
public class TLActivityManager {

  /******** Listening for Trip Events ********/

  /**
   * Register a listener that will receive trip events (eg. trip start and end, trip updates).
   *
   * @param listener the listener
   */
  public static void ListenForTripEvents(TLActivityListener listener) {
    // 34 is the engine's callback id for trip activity
    EngineManager.RegisterActivityListener(34, listener);
  }

  /**
   * Stop the given listener from listening for trip events.
   *
   * @param listener the listener
   */
  public static void StopListeningForTripEvents(TLActivityListener listener) {
    // Unregistering takes only the listener, not the callback id 34 used when registering.
    EngineManager.UnregisterActivityListener(listener);
  }

  /******** Manual Trips ********/

  /**
   * Trigger the start of a manual trip. The trip will continue until stopManualTrip is called. A
   * separate manual trip is started each time this method is called.
   *
   * @return the UUID associated with the trip, or null if the trip could not be started.
   */
  public static UUID StartManualTrip() {
    // The engine yields the new trip id as a string, or null when no trip was started.
    String tripId = EngineManager.TLDoString(ContextEngine::StartManualTrip);
    if (tripId == null) {
      return null;
    }
    // A non-null id that is not in UUID form makes UUID.fromString throw IllegalArgumentException
    // instead of returning null.
    return UUID.fromString(tripId);
  }

  /**
   * Stop a manual trip.
   *
   * @param tripId the manual trip id
   */
  public static void StopManualTrip(UUID tripId) {
    // The UUID is turned into its string form inside the lambda, so a null tripId throws
    // NullPointerException when the engine runs it.
    EngineManager.TLDo(engine -> engine.StopManualTrip(tripId.toString()));
  }

  /**
   * Trigger the start of a manual trip. The trip will continue until stopSingleManualTrip is
   * called. If an existing manual trip is already active, the existing manual trip will be
   * returned. It will not create a new manual trip.
   *
   * @return the UUID associated with the trip, or null if the trip could not be started.
   */
  public static UUID StartSingleManualTrip() {
    String tripId = EngineManager.TLDoString(ContextEngine::StartSingleManualTrip);
    if (tripId == null) {
      return null;
    }
    return UUID.fromString(tripId);
  }

  /**
   * Stop all active manual trips. This includes single and multiple trips.
   */
  public static void StopAllManualTrips() {
    EngineManager.TLDo(ContextEngine::StopAllManualTrips);
  }

  /**
   * Query all the active manual trips.
   *
   * @return the list of active manual trips, or null if trips cannot be queried
   */
  public static ArrayList<TLTrip> ActiveManualTrips() {
    return EngineManager.TLDoObject(ContextEngine::QueryActiveManualTrips);
  }

  /******** Querying for Trips ********/

  /**
   * Query trips in a date range. Query results will contain all trips with a start time within the
   * specified date range.
   *
   * @param startDate the start date of the query range
   * @param endDate the end date of the query range
   * @param listener the listener to retrieve the query results
   */
  public static void QueryTrips(
      Date startDate, Date endDate, TLQueryListener<ArrayList<TLTrip>> listener) {
    // Integer.MAX_VALUE as the limit means the result count is in practice not capped.
    QueryTrips(startDate, endDate, Integer.MAX_VALUE, listener);
  }

  /**
   * Query trips in a date range. Query results will contain all trips with a start time within the
   * specified date range.
   *
   * @param startDate the start date of the query range
   * @param endDate the end date of the query range
   * @param limit the upper bound of the number of trips being queried
   * @param listener the listener to retrieve the query results
   */
  public static void QueryTrips(
      Date startDate, Date endDate, int limit, TLQueryListener<ArrayList<TLTrip>> listener) {
    // Dates are sent as epoch milliseconds from getTime(); a null date throws when the lambda
    // runs.
    EngineManager.TLQuery(
        listener,
        engine -> engine.QueryTrips(startDate.getTime(), endDate.getTime(), limit, listener));
  }

  /**
   * Query a trip with a specific trip UUID.
   *
   * @param tripId the trip UUID
   * @param listener the listener to retrieve the query result
   */
  public static void QueryTrip(UUID tripId, TLQueryListener<TLTrip> listener) {
    // The engine answers with a list, so this adapter hands the caller only the first trip, or
    // null when the list is empty.
    TLQueryListener<ArrayList<TLTrip>> tripListener =
        new TLQueryListener<ArrayList<TLTrip>>() {
          @Override
          public void Result(ArrayList<TLTrip> trips) {
            listener.Result(trips.isEmpty() ? null : trips.get(0));
          }

          @Override
          public void OnFail(int errorCode, String errorMsg) {
            listener.OnFail(errorCode, errorMsg);
          }
        };
    // TLQuery gets the caller's listener while the engine gets the adapter, so failures raised by
    // TLQuery itself skip the adapter.
    EngineManager.TLQuery(
        listener, engine -> engine.QueryTrip(tripId.toString(), tripListener));
  }

  /**
   * Query the driving scores for a given trip. Will retrieve all driving scores associated
   * with the trip.
   *
   * @param tripId the trip UUID
   * @param listener the listener to retrieve the query result
   */
  public static void QueryDrivingScoreForTrip(
      UUID tripId, TLQueryListener<ArrayList<TLDrivingScore>> listener) {
    // Results and failures go straight to the caller's listener as a list of scores.
    EngineManager.TLQuery(
        listener, engine -> engine.GetTripScore(tripId.toString(), listener));
  }

  /**
   * Add a tag to the trip with the specified UUID.
   *
   * @param tripId the trip UUID
   * @param tag the tag
   * @param listener listener to retrieve success or failure of call
   */
  public static void TagTrip(UUID tripId, String tag, TLCompletionListener listener) {
    // A TLDispatch step reports to a completion listener, not a query listener, since tagging
    // returns no data.
    EngineManager.TLDispatch(
        listener, engine -> engine.TagTrip(tripId.toString(), tag, listener));
  }

  /**
   * Query the trip state aggregates for a date range.
   *
   * @param startDate the start date of the query range
   * @param endDate the end date of the query range
   * @param listener the listener to retrieve the query result
   */
  public static void QueryTripStateAggregate(
      Date startDate, Date endDate, TLQueryListener<ArrayList<TLTripStateAggregate>> listener) {
    EngineManager.TLQuery(
        listener,
        engine -> engine.GetTripStateAggregate(startDate.getTime(), endDate.getTime(), listener));
  }

  /******** Telematics Events ********/

  /**
   * Register a listener to receive telematics events.
   *
   * @param listener the listener
   */
  public static void ListenForTelematicsEvents(TLTelematicsEventListener listener) {
    EngineManager.RegisterTelematicsEventListener(listener);
  }

  /**
   * Stop the given listener from listening for telematics events.
   *
   * @param listener the listener
   */
  public static void StopListeningForTelematicsEvents(TLTelematicsEventListener listener) {
    EngineManager.UnregisterTelematicsEventListener(listener);
  }

  /**
   * Register a listener to receive telematics alarms.
   *
   * @param listener the listener
   */
  public static void ListenForTelematicsAlarms(TLTelematicsAlarmListener listener) {
    EngineManager.RegisterTelematicsAlarmListener(listener);
  }

  /**
   * Stop the given listener from listening for telematics alarms.
   *
   * @param listener The listener
   */
  public static void StopListeningForTelematicsAlarms(TLTelematicsAlarmListener listener) {
    EngineManager.UnregisterTelematicsAlarmListener(listener);
  }

  /**
   * Query the telematics events for a given trip ID or trip UUID.
   *
   * @param tripId the trip ID or UUID
   * @param listener retrieve list of query results
   */
  public static void QueryTripTelematicsEvents(
      String tripId, TLQueryListener<ArrayList<TLTelematicsEvent>> listener) {
    // The id is passed through unchanged, so either a trip id or a UUID string is accepted.
    EngineManager.TLQuery(listener, engine -> engine.GetTripTelematicsEvents(tripId, listener));
  }

  /**
   * Query a telematics event with an event ID.
   *
   * @param eventId the event ID
   * @param listener retrieve singular query result
   */
  public static void QueryTelematicsEvent(long eventId, TLQueryListener<TLTelematicsEvent> listener) {
    // Like QueryTrip, a one-item view over a list result, with the caller's listener given to
    // TLQuery for its own failures.
    EngineManager.TLQuery(
        listener,
        engine ->
            engine.GetTelematicsEvent(
                eventId,
                new TLQueryListener<ArrayList<TLTelematicsEvent>>() {

                  @Override
                  public void Result(ArrayList<TLTelematicsEvent> e) {
                    // An empty list gives null; extra events after the first are dropped.
                    listener.Result(e.isEmpty() ? null : e.get(0));
                  }

                  @Override
                  public void OnFail(int errorCode, String errorMsg) {
                    listener.OnFail(errorCode, errorMsg);
                  }
                }));
  }

  /******** Activity Label and Rate API ********/

  /**
   * GetActivityLabel returns the custom label associated with activities.
   *
   * @return the current custom activity label
   */
  public static String GetActivityLabel() {
    return EngineManager.TLDoString(ContextEngine::GetActivityLabel);
  }

  /**
   * SetActivityLabel sets a custom label to associate with activities.
   *
   * @param label A string representing the label to set.
   */
  public static void SetActivityLabel(String label) {
    EngineManager.TLDo(engine -> engine.SetActivityLabel(label));
  }

  /**
   * GetActivityRate returns the current activity rate.
   *
   * @return the current activity rate
   */
  public static TLActivityRate GetActivityRate() {
    int index = EngineManager.TLDoInt(ContextEngine::GetActivityRate);
    // Codes 1 and 2 map to MEDIUM and HIGH, and any other value, 0 included, falls back to LOW.
    // This only matches SetActivityRate while LOW, MEDIUM and HIGH have ordinals 0, 1 and 2.
    switch (index) {
      case 1:
        return TLActivityRate.MEDIUM;

      case 2:
        return TLActivityRate.HIGH;
    }
    return TLActivityRate.LOW;
  }

  /**
   * SetActivityRate sets the activity rate.
   *
   * @param rate The activity rate to set.
   */
  public static void SetActivityRate(TLActivityRate rate) {
    // The enum ordinal is the value sent, so reordering TLActivityRate constants changes what the
    // engine receives. A null rate throws when the lambda runs.
    EngineManager.TLDo(engine -> engine.SetActivityRate(rate.ordinal()));
  }

  /******** Querying Trip Statistics ********/

  /**
   * Query the total trip distance.
   *
   * @param listener callback to invoke with the result or a failure.
   */
  public static void QueryTripTotalDistance(TLQueryListener<Double> listener) {
    EngineManager.TLQuery(listener, engine -> engine.GetTripTotalDistance(listener));
  }

  /**
   * Query the weekly total trip distance.
   *
   * @param listener callback to invoke with the result or a failure.
   */
  public static void QueryTripWeeklyDistance(TLQueryListener<Double> listener) {
    EngineManager.TLQuery(listener, engine -> engine.GetTripWeeklyDistance(listener));
  }

  /******** Activity Type API ********/

  /**
   * Get the current activity type.
   *
   * @return the current activity type, or OTHER if it is unknown
   */
  public static TLActivityType CurrentActivityType() {
    // The engine code is used as an index into TLActivityType.values(), so enum order must follow
    // the engine's numbering.
    int index = EngineManager.TLDoInt(ContextEngine::CurrentActivityType);
    try {
      return TLActivityType.values()[index];
    } catch (Exception e) {
      return TLActivityType.OTHER;
    }
  }

  /**
   * Set the delay initial trip upload
   * @param seconds delay in seconds.
   */
  public static void InitialTripUploadDelay(int seconds) {
    EngineManager.TLDo(engine -> engine.InitialTripUploadDelay(seconds));
  }

  /**
   * Returns the initial trip upload delay.
   * @return the initial trip upload delay in seconds
   */
  public static int InitialTripUploadDelay() {
    return EngineManager.TLDoInt(ContextEngine::InitialTripUploadDelay);
  }

  /**
   * Set the delay trip update upload
   * @param seconds delay in seconds.
   */
  public static void TripUpdateUploadDelay(int seconds) {
    EngineManager.TLDo(engine -> engine.TripUpdateUploadDelay(seconds));
  }

  /**
   * Returns the trip update upload delay.
   * @return the trip update upload delay in seconds
   */
  public static int TripUpdateUploadDelay() {
    return EngineManager.TLDoInt(ContextEngine::TripUpdateUploadDelay);
  }

  /**
   * Only static methods; no instances.
   */
  private TLActivityManager() {}
}
