/*
 * Decodes integer engine event codes into the Type enum. The private constants are shared by the
 * enum values and getType. Any code that does not match a constant becomes Type.Unknown.
 */
package com.mivaren.internal.objects;

public class EngineEvent {

    private static final int ENGINE_SYNCH = 0;
    private static final int TRIPS_SYNCH = 1;
    private static final int TELEMATICS_SYNCH = 2;
    private static final int LOCATIONS_SYNCH = 3;
    private static final int DIAGS_SYNCH = 4;
    private static final int TELEMATICS_RT_SYNCH = 5;
    private static final int UNKNOWN = -1;
    
    // Enumerated event type
    public enum Type {
            Unknown(EngineEvent.UNKNOWN),
            EngineSynchronized(EngineEvent.ENGINE_SYNCH),
            TripsSynchronized(EngineEvent.TRIPS_SYNCH),
            TelematicsSynchronized(EngineEvent.TELEMATICS_SYNCH),
            LocationsSynchronized(EngineEvent.LOCATIONS_SYNCH),
            DiagSynchronized(EngineEvent.DIAGS_SYNCH),
            TelematicsRTSynchronized(EngineEvent.TELEMATICS_RT_SYNCH);

        /**
         * Holds the event's integer code. The constructor always overwrites the UNKNOWN
         * initializer.
         */
        private int intVal = UNKNOWN;
        private int intVal() {
            return this.intVal;
        }

        Type(int val) {
            this.intVal = val;
        }

        @Override
        public String toString() {
            switch (this) {
                case EngineSynchronized: return "EngineSynchronized";
                case TripsSynchronized: return "TripsSynchronized";
                case TelematicsSynchronized: return "TelematicsSynchronized";
                case LocationsSynchronized: return "LocationsSynchronized";
                case DiagSynchronized: return "DiagSynchronized";
                case TelematicsRTSynchronized: return "TelematicsSynchronized";
                default: return "Unknown";
            }
        }
    }

    /**
     * Maps a code to a Type, for example 3 to LocationsSynchronized. Codes such as -1 or 7 fall
     * through to Unknown instead of throwing.
     */
    public static Type getType(int valueVal) {
        switch (valueVal) {
            case ENGINE_SYNCH: return Type.EngineSynchronized;
            case TRIPS_SYNCH: return Type.TripsSynchronized;
            case TELEMATICS_SYNCH: return Type.TelematicsSynchronized;
            case LOCATIONS_SYNCH: return Type.LocationsSynchronized;
            case DIAGS_SYNCH: return Type.DiagSynchronized;
            case TELEMATICS_RT_SYNCH: return Type.TelematicsRTSynchronized;

            default: return Type.Unknown;
        }
    }
}
