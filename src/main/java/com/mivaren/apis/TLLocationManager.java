package com.mivaren.apis;

import com.mivaren.apis.listeners.TLLocationListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLLocation;
import com.mivaren.internal.EngineManager;

import java.util.ArrayList;

/**
 * Handles location related methods such as registering listeners and querying locations.
 *
 * @platform location
 */
public class TLLocationManager {

  /**
   * Register a listener to receive location coordinates.
   *
   * @param listener the listener
   */
  public static void ListenForLocationEvents(TLLocationListener listener) {
    EngineManager.RegisterLocationListener(listener);
  }

  /**
   * Stop the given listener from listening for location coordinates.
   *
   * @param listener the listener
   */
  public static void StopListeningForLocationEvents(TLLocationListener listener) {
    EngineManager.UnregisterLocationListener(listener);
  }

  /**
   * Query location coordinates in a time range.
   *
   * @param startTime the start time of the query range
   * @param endTime the end time of the query range
   * @param limit the upper bound on the number of locations to get
   * @param listener the listener to receive query results
   */
  public static void QueryLocations(
      long startTime, long endTime, int limit, TLQueryListener<ArrayList<TLLocation>> listener) {
    // Times and limit are passed through unchanged; unlike the trip queries this takes raw longs,
    // not Dates.
    EngineManager.QueryLocations(startTime, endTime, limit, listener);
  }

  /**
   * Only static methods; no instances.
   */
  private TLLocationManager() {}
}
