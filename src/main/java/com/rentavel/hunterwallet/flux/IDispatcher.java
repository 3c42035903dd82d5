/*
 * Declares a dispatcher that registers and unregisters subscriber objects, dispatches arbitrary
 * event objects, and emits store-change events through a separate method.
 */
package com.rentavel.hunterwallet.flux;

import com.rentavel.hunterwallet.flux.event.IStoreEvent;

public interface IDispatcher {
    void register(Object object);

    void unregister(Object object);

    void dispatch(Object event);

    void emitChange(IStoreEvent event);
}
