package com.mivaren.apis.objects;

/**
 * Class for representing an activity event: the event type
 * and the activity it refers to.
 */
public class TLActivityEvent {
    /**
     * An activity has started
     */
    public final static int ACTIVITY_STARTED = 0;
    /**
     * An activity has stopped
     */
    public final static int ACTIVITY_STOPPED = 1;
    /**
     * An activity has been updated
     */
    public final static int ACTIVITY_UPDATED = 2;
    /**
     * An activity has been removed
     */
    public final static int ACTIVITY_REMOVED = 3;
    /**
     * An activity has been finalized
     */
    public final static int ACTIVITY_FINALIZED = 4;

    /**
     * The event type
     */
    private int type;

    /**
     * The activity instance
     */
    private TLActivity activity;

    /**
     * Constructor
     *
     * @param type activity event type
     * @param activity activity data
     */
    public TLActivityEvent(int type, TLActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Retrieves the activity event type
     *
     * @return activity event type
     */
    public int Type() {
        return type;
    }

    /**
     * Retrieves the activity event type string
     *
     * @return activity event type string
     */
    public String TypeStr() {
        // Type values not listed here give the empty string.
        switch (type) {
            case ACTIVITY_STARTED:
                return "ACTIVITY_STARTED";
            case ACTIVITY_STOPPED:
                return "ACTIVITY_STOPPED";
            case ACTIVITY_UPDATED:
                return "ACTIVITY_UPDATED";
            case ACTIVITY_REMOVED:
                return "ACTIVITY_REMOVED";
            case ACTIVITY_FINALIZED:
                return "ACTIVITY_FINALIZED";
        }

        return "";
    }

    /**
     * Retrieves the activity instance
     *
     * @return activity instance
     */
    public TLActivity Activity() {
        return activity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TLActivityEvent)) return false;

        TLActivityEvent that = (TLActivityEvent) o;

        if (type != that.type) return false;

        return activity.equals(that.activity);
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + activity.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Also needs a non-null activity.
        return "TLActivityEvent{" + "activity=" + activity.toString() + ", type=" + TypeStr() + '}';
    }
}
