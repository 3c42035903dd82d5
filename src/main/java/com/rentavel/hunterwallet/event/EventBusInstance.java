/*
 * Keeps four separately built, process-wide EventBus instances instead of the library default bus,
 * so an event posted on one bus reaches only subscribers registered on that same bus.
 */
package com.rentavel.hunterwallet.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusInstance {
    private final static String TAG = "EventBusInstance";

    /**
     * Public as well as exposed through its getter, unlike the other three buses.
     */
    public final static EventBus systemEventBus = EventBus.builder().build();
    private final static EventBus appSettingBus = EventBus.builder().build();
    private final static EventBus fluxBus = EventBus.builder().build();
    private final static EventBus atmBus = EventBus.builder().build();

    public static EventBus getSystemEventBus() {
        return systemEventBus;
    }

    public static EventBus getAppSettingBus() {return appSettingBus;}

    public static EventBus getFluxBus() {return fluxBus;}

    public static EventBus getATMBus() {return atmBus;}
}
