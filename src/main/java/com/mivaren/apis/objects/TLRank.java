/*
 * Reads rank positions within a group: safety, eco and eco GHG positions, plus the group's total
 * driver count. Each value is 0 when its key is absent.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLRank extends TLBase {
    public TLRank(String jsonStr) {
        super(jsonStr);
    }

    public TLRank(JSONObject json) {
        super(json);
    }

    public int GroupId() {
        return jsonObj.optInt("groupId", 0);
    }

    public int RankSafetyPosition() {
        return jsonObj.optInt("rankSafety", 0);
    }

    public int RankEcoPosition() {
        return jsonObj.optInt("rankEco", 0);
    }

    public int RankEcoGHGPosition() {
        return jsonObj.optInt("rankEcoGHG", 0);
    }

    public int TotalDrivers() {
        return jsonObj.optInt("totalDrivers", 0);
    }
}
