/*
 * Read-only wrapper over a driving score report, where each accessor turns one JSON array key into
 * a list of typed wrappers through GetObjectArray.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;

/** Driving score report object.
*/
@SuppressWarnings({"unused"})
public class TLDrivingScoreReport extends TLBase {

    // Private, so instances can only be made inside this class.
    private TLDrivingScoreReport(String jsStr) { super(jsStr); }

    public ArrayList<TLDrivingScore> DrivingScores() {
        ArrayList<TLDrivingScore> list = GetObjectArray("scores", TLDrivingScore.class);
        return list;
    }

    public ArrayList<TLGroup> Groups() { return GetObjectArray("groups", TLGroup.class); }

    public ArrayList<TLRank> Ranks() { return GetObjectArray("ranks", TLRank.class); }

    public ArrayList<TLStat> Stats() { return GetObjectArray("stats", TLStat.class); }

}
