package com.mivaren.apis.objects;

/**
 * An enum to indicate the activity rate at which location
 * and activity updates will be received
 */
public enum TLActivityRate { LOW, MEDIUM, HIGH }
