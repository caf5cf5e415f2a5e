/*
 * Names two cloud targets whose toString returns their code, PRD or STG.
 */
package com.mivaren.apis.objects;

/**
 * Cloud target.
 */
public enum TLCloudTarget {
    PRD("PRD"),
    STG("STG");

    private String target;

    private TLCloudTarget(String t) {
         target = t;
    }

    public String toString() {
        return target;
    }
}
