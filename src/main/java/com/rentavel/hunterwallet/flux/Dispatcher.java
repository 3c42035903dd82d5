package com.rentavel.hunterwallet.flux;

import com.rentavel.hunterwallet.flux.event.IStoreEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries actions to the stores and store events to the listeners over one EventBus. Both go
 * through the same bus, so a subscriber receives every posted object whose type its @Subscribe
 * methods take.
 */
public class Dispatcher implements IDispatcher {

    private final EventBus bus;

    public Dispatcher(EventBus bus) {
        this.bus = bus;
    }

    /**
     * Registering an object a second time is ignored, because EventBus rejects it.
     */
    @Override
    public void register(Object object) {
        if (!bus.isRegistered(object)) {
            bus.register(object);
        }
    }

    @Override
    public void unregister(Object object) {
        bus.unregister(object);
    }

    @Override
    public void dispatch(Object event) {
        bus.post(event);
    }

    @Override
    public void emitChange(IStoreEvent event) {
        bus.post(event);
    }
}
