package com.mivaren.apis.objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TLLaunchOptions extends TLBase {

    /**
     * Allows customization of app launch experience.
     */
    public TLLaunchOptions() {
        super();
    }

    public TLLaunchOptions setFirstName(String firstName) {
        try {
            // The "profile" object is created on first use and shared by all the profile setters.
            // Setting the same field again replaces its value.
            if (!jsonObj.has("profile")) jsonObj.put("profile", new JSONObject());
            jsonObj.getJSONObject("profile").put("firstName", firstName);
        } catch (JSONException e) {
        }
        // Returns this even when the put failed, so calls can always be chained.
        return this;
    }

    public TLLaunchOptions setLastName(String lastName) {
        try {
            if (!jsonObj.has("profile")) jsonObj.put("profile", new JSONObject());
            jsonObj.getJSONObject("profile").put("lastName", lastName);
        } catch (JSONException e) {
        }
        return this;
    }

    public TLLaunchOptions setTitle(String title) {
        try {
            if (!jsonObj.has("profile")) jsonObj.put("profile", new JSONObject());
            jsonObj.getJSONObject("profile").put("title", title);
        } catch (JSONException e) {
        }
        return this;
    }

    public TLLaunchOptions setExternalId(String externalId) {
        try {
            if (!jsonObj.has("profile")) jsonObj.put("profile", new JSONObject());
            jsonObj.getJSONObject("profile").put("externalId", externalId);
        } catch (JSONException e) {
        }
        return this;
    }

    /**
     * Holds a single vehicle. A later call overwrites externalId, and a null or blank licensePlate
     * keeps any plate set by an earlier call.
     */
    public TLLaunchOptions addVehicle(String externalId, String licensePlate) {
        try {
            if (!jsonObj.has("identityVehicle")) jsonObj.put("identityVehicle", new JSONObject());
            jsonObj.getJSONObject("identityVehicle").put("externalId", externalId);
            if (licensePlate != null && !licensePlate.isBlank()) {
                jsonObj.getJSONObject("identityVehicle").put("licensePlate", licensePlate);
            }
        } catch (JSONException e) {
        }
        return this;
    }

    /**
     * All person identities that will be added to the
     * submitter's organization based on this tokens.
     *
     * @param organizationId (required) identity on which submitter should be added as a child
     * @param externalIds    (required) list of identity external ids on which submitter should be linked
     * @return same instance
     */
    public TLLaunchOptions addGroupExternalIds(int organizationId, String[] externalIds) {
        // Each call appends a separate {orgId, ids} entry, even for an orgId already added.
        // externalIds must be non-null, because only JSONException is caught.
        try {
            if (!jsonObj.has("groupExternalIds")) jsonObj.put("groupExternalIds", new JSONArray());

            JSONObject obj = new JSONObject();
            obj.put("orgId", organizationId);
            JSONArray ids = new JSONArray();
            for (String id : externalIds)
                ids.put(id);
            obj.put("ids", ids);

            jsonObj.getJSONArray("groupExternalIds").put(obj);
        } catch (JSONException e) {
        }
        return this;
    }

    /**
     * All person identities that will be added to the
     * submitter's organization based on this tokens.
     *
     * @param organizationId (required) identity on which submitter should be added as a child
     * @param Ids            (required) list of identity ids on which submitter should be linked
     * @return same instance
     */
    public TLLaunchOptions addGroupIds(int organizationId, Integer[] Ids) {
        // Each call appends its own {orgId, ids} entry. A null element in Ids fails on unboxing,
        // and that NullPointerException escapes because only JSONException is caught.
        try {
            if (!jsonObj.has("groupIds")) jsonObj.put("groupIds", new JSONArray());

            JSONObject obj = new JSONObject();
            obj.put("orgId", organizationId);
            JSONArray ids = new JSONArray();
            for (Integer id : Ids)
                ids.put((int) id);
            obj.put("ids", ids);

            jsonObj.getJSONArray("groupIds").put(obj);
        } catch (JSONException e) {
        }
        return this;
    }

    /**
     * All person identities that will be added to the
     * submitter's organization based on this tokens.
     *
     * @param organizationId (required) identity on which submitter should be added as a child
     * @param tokens         (required) list of organization tokens
     * @return same instance
     */
    public TLLaunchOptions addGroupTokens(int organizationId, String[] tokens) {
        // Tokens are stored under "groupInviteTokenIds", one {orgId, ids} entry per call. tokens
        // must be non-null.
        try {
            if (!jsonObj.has("groupInviteTokenIds")) jsonObj.put("groupInviteTokenIds", new JSONArray());

            JSONObject obj = new JSONObject();
            obj.put("orgId", organizationId);
            JSONArray ids = new JSONArray();
            for (String id : tokens)
                ids.put(id);
            obj.put("ids", ids);

            jsonObj.getJSONArray("groupInviteTokenIds").put(obj);
        } catch (JSONException e) {
        }
        return this;
    }

    /**
     * Returns JSON string
     *
     * @return {@link TLLaunchOptions} JSON string
     */
    public String jsonString() {
        // Serializes everything set so far, including the profile, the vehicle and the group
        // arrays.
        return jsonObj.toString();
    }
}
