/*
 * Read-only view of a JSON statistics record for one group, built from a string or a parsed
 * object; each getter reads one key with a fallback.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLStat extends TLBase {

    public TLStat (String json) { super(json); };

    public TLStat (JSONObject json) { super(json); };

    /**
     * Returns -1 when groupId is absent or not numeric.
     */
    public int GroupId() { return jsonObj.optInt("groupId",-1); }

    /**
     * These sums and the distance totals below read as 0 when their key is missing or not numeric,
     * so an absent value and a true zero look the same.
     */
    public double SafetySumWeightedByTripDistanceMetersWeeklySum() { return jsonObj.optDouble("safetySumWeightedByTripDistanceMetersWeeklySum",0); }
    public double CoolSumWeightedByTripDistanceMetersWeeklySum() { return jsonObj.optDouble("coolSumWeightedByTripDistanceMetersWeeklySum",0); }
    public double AlertSumWeightedByTripDistanceMetersWeeklySum() { return jsonObj.optDouble("alertSumWeightedByTripDistanceMetersWeeklySum",0); }
    public double EcoSumWeightedByTripDistanceMetersWeeklySum() { return jsonObj.optDouble("ecoSumWeightedByTripDistanceMetersWeeklySum",0); }
    public double EcoGHGSumWeightedByTripDistanceMetersWeeklySum() { return jsonObj.optDouble("ecoGHGSumWeightedByTripDistanceMetersWeeklySum",0); }
    public double SpeedingSumWeightedByTripDistanceMetersWeeklySum() { return jsonObj.optDouble("speedingSumWeightedByTripDistanceMetersWeeklySum",0); }

    public double TripDistanceMetersWeeklySumSum() { return jsonObj.optDouble("tripDistanceMetersWeeklySumSum",0); }
    public double TripDistanceMetersSumSum() { return jsonObj.optDouble("tripDistanceMetersSumSum",0); }

}
