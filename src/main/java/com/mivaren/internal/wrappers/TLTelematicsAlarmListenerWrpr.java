/*
 * Relays telematics events together with the alarm rule that matched them, plus registration
 * results, unchanged to the listener given at construction, and inherits the native handle field
 * from SharedPtrWrpr.
 */
package com.mivaren.internal.wrappers;

import com.mivaren.apis.listeners.TLTelematicsAlarmListener;
import com.mivaren.apis.objects.TLTelematicsAlarmRule;
import com.mivaren.apis.objects.TLTelematicsEvent;

public final class TLTelematicsAlarmListenerWrpr extends SharedPtrWrpr implements TLTelematicsAlarmListener {

    private final TLTelematicsAlarmListener lstnr;

    /**
     * WrapperMapper finds this constructor reflectively by the TLTelematicsAlarmListener parameter
     * type, so changing it breaks wrapping.
     */
    public TLTelematicsAlarmListenerWrpr(final TLTelematicsAlarmListener listener) {
        lstnr = listener;
    }

    @Override
    public void OnEvent(final TLTelematicsEvent event, final TLTelematicsAlarmRule alrmRule) {
        lstnr.OnEvent(event, alrmRule);
    }

    @Override
    public void RegisterSucceeded() {
        lstnr.RegisterSucceeded();
    }

    @Override
    public void RegisterFailed(final int code) {
        lstnr.RegisterFailed(code);
    }
}
