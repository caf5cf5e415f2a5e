/*
 * Holds an init outcome state and a message in final fields.
 */
package com.mivaren.apis.objects;

public class TLKitInitResult {

    public final State state;
    public final String message;

    public TLKitInitResult(State state, String message){
        this.state = state;
        this.message = message;
    }

    public enum State {
        success,
        failure,
        require_authentication
    };

    /**
     * Equality compares state only, so (failure, "a") equals (failure, "b"); hashCode also uses
     * only state, which keeps equal objects on equal hashes.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof TLKitInitResult))
            return false;

        TLKitInitResult other = (TLKitInitResult) o;
        return !(this.state != other.state);

    }

    @Override
    public int hashCode() {
        return state == null ? 0 : state.hashCode();
    }
}
