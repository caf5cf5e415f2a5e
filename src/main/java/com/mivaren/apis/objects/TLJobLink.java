/*
 * Wraps one link between two jobs. The PascalCase jobLinkTypeId is parsed into LinkType, and the
 * subject and object jobs are built as TLJob wrappers when asked for. LinkTypeId maps each type
 * back to its wire id.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job Link entity
 */
public class TLJobLink extends TLBase {
    private static final String TAG = "TLJobLink";

    public enum LinkType { unknown, parentOf, contains, blocks, relatesTo, duplicates}

    public TLJobLink(String jsonStr) {
        super(jsonStr);
    }
    public TLJobLink(JSONObject obj) {
        super(obj);
    }

    // Getters

    public String JobLinkTypeId() { return TLBase.optString(this.jsonObj, "jobLinkTypeId", ""); }
    /**
     * Returns a boxed Double, which is 0.0 when order is absent.
     */
    public Double Order() { return this.jsonObj.optDouble("order", 0.0); }

    /**
     * Returns null when objectJob is absent or not an object; SubjectJob does the same for
     * subjectJob.
     */
    public TLJob ObjectJob() {
        try {
            return new TLJob(this.jsonObj.getJSONObject("objectJob"));
        } catch (JSONException ignore) {
            return null;
        }
    }
    public TLJob SubjectJob() {
        try {
            return new TLJob(this.jsonObj.getJSONObject("subjectJob"));
        } catch (JSONException ignore) {
            return null;
        }
    }

    /**
     * Matching is case-sensitive, so "parentOf" or an empty id gives unknown.
     */
    public LinkType LinkType() {
        String jobLinkTypeId = this.JobLinkTypeId();
        switch (jobLinkTypeId) {
            case "ParentOf":
                return LinkType.parentOf;
            case "Contains":
                return LinkType.contains;
            case "Blocks":
                return LinkType.blocks;
            case "RelatesTo":
                return LinkType.relatesTo;
            case "Duplicates":
                return LinkType.duplicates;
        }
        return LinkType.unknown;
    }

    /**
     * unknown has no case and falls through to the empty string. So LinkTypeId(LinkType()) gives
     * back the stored id only for the five known types.
     */
    public static String LinkTypeId(TLJobLink.LinkType linkType) {

        switch (linkType) {
            case parentOf:
                return "ParentOf";
            case contains:
                return "Contains";
            case blocks:
                return "Blocks";
            case relatesTo:
                return "RelatesTo";
            case duplicates:
                return "Duplicates";
        }

        return "";
    }

}
