package com.mivaren.apis.objects;

/**
 * An enum to indicate the activity type.
 */
public enum TLActivityType { OTHER, TRANSPORTATION, WALKING, STILL, HI_SPEED, TELEMATICS, STATIONARY }
