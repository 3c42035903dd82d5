/*
 * Base class for stores that handle actions and turn their outcomes into events sent through the
 * dispatcher. Subclasses supply the event factory and the two onAction handlers, then report
 * results through the dispatch helpers. Success and failure events are built by the factory, while
 * progress events are built directly. Connectivity is read once in the constructor and then kept
 * current by an EventBus subscription, and its value is attached only to failure events.
 */
package com.rentavel.hunterwallet.flux.store;

import android.content.Context;
import android.util.Log;

import com.rentavel.hunterwallet.event.system.NetworkStatusChangeEvent;
import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.flux.event.ProgressEvent;
import com.rentavel.hunterwallet.utils.SystemUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class Store<T extends IAction> {

    /**
     * Every event built by this class ends up in this dispatcher's emitChange; it is
     * package-private so stores in this package can reach it directly.
     */
    final IDispatcher dispatcher;
    private IEventFactory eventFactory;
    /**
     * Starts from the connectivity check in the constructor and is overwritten on each
     * NetworkStatusChangeEvent; it is read only when dispatching a failure.
     */
    private boolean isNetworkConnected = false;
    private Context context;

    protected Store(Context c, IDispatcher dispatcher) {
        this.context = c;
        this.dispatcher = dispatcher;

        // network status
        isNetworkConnected = SystemUtil.isNetworkConnected(c);
    }

    /**
     * Invoked lazily from getEventFactory rather than from this constructor, so a subclass may
     * build the factory from its own fields.
     */
    protected abstract IEventFactory initEventFactory();

    protected abstract void onLogout();

    public abstract void onAction(AllStoreAction action);

    public abstract void onAction(T action);

    public IEventFactory getEventFactory() {
        if (eventFactory == null) {
            eventFactory = initEventFactory();
        }
        return eventFactory;
    }

    /**
     * The factory decides the concrete event class for the action type, and the log line records
     * that class with the outcome.
     */
    private void dispatchEvent(ActionType actionType, boolean isSuccess, HashMap<String, Object> data) {
        IStoreEvent event = getEventFactory().createEvent(actionType, isSuccess, data);
        Log.d("Flux", this.getClass().getSimpleName() + " dispatchEvent " + event.getClass().getSimpleName() + ": type[" + actionType + "], isSuccess=[" + isSuccess + "]");
        // Failures carry the current connectivity flag so receivers can see whether the device was
        // offline; events not derived from BaseStoreEvent get no flag.
        if (!isSuccess && event instanceof BaseStoreEvent) {
            ((BaseStoreEvent) event).setNetworkConnected(isNetworkConnected);
        }
        dispatcher.emitChange(event);
    }

    protected void dispatchFailEvent(ActionType actionType) {
        // An empty map rather than null keeps the factory's data argument non-null for callers
        // that have no payload.
        dispatchEvent(actionType, false, new HashMap<>());
    }

    protected void dispatchFailEvent(ActionType actionType, HashMap<String, Object> data) {
        dispatchEvent(actionType, false, data);
    }

    protected void dispatchSuccessEvent(ActionType actionType, HashMap<String, Object> data) {
        dispatchEvent(actionType, true, data);
    }

    /**
     * Progress skips the event factory and the connectivity flag, and the value is passed through
     * without any range check.
     */
    protected void dispatchProgressEvent(ActionType actionType, double progress) {
        dispatcher.emitChange(new ProgressEvent(actionType, progress));
    }

    /**
     * Pairs alternating arguments into a map: buildHashMap("id", 5, "name", "x") gives {id=5,
     * name=x}. An odd count is rejected, a non-String key throws ClassCastException at the cast,
     * and a repeated key keeps its last value.
     */
    protected HashMap<String, Object> buildHashMap(Object... data) {
        if (data == null) {
            throw new IllegalArgumentException("data must not be null");
        }
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("data size must not be multiple of 2 to form a key-pair map");
        }
        HashMap<String, Object> dataMap = new HashMap<>(data.length / 2);
        for (int i = 0; i < data.length; i += 2) {
            dataMap.put((String) data[i], data[i + 1]);
        }

        return dataMap;
    }

    /**
     * Runs on an EventBus background thread and fires only while this store is registered with the
     * bus.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onNetworkStatusChangeEvent(NetworkStatusChangeEvent event) {
        isNetworkConnected = event.isConnect();
    }
}
