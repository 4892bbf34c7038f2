/*
 * Contract for EventBus observers: getInterest lists the wanted what codes, and handleMsg receives
 * the matching messages.
 */
package com.valvirex.sdk.event;

import android.os.Message;

public interface EventObserver {
    void handleMsg(Message msg);
    Integer[] getInterest();
}
