/*
 * A singleton Flux store that takes KYC actions off the dispatcher on a background EventBus thread
 * and forwards them to KycApi: a wallet lookup by id, or a multipart upload of identity proof.
 * Results go back out through the base Store's success, fail and progress events, keyed by the
 * action type, so views never call the API directly. Any exception thrown while a request is being
 * started becomes a fail event. The shared logout broadcast is received but changes nothing.
 */
package com.rentavel.hunterwallet.flux.store.kyc;

import android.content.Context;

import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.action.factory.KycAction;
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.kyc.KycEventFactory;
import com.rentavel.hunterwallet.flux.store.Store;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.api.KycApi;
import com.rentavel.hunterwallet.webservice.entity.KycSearchByIdReqEntity;
import com.rentavel.hunterwallet.webservice.entity.KycSearchByIdResEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;
import com.rentavel.hunterwallet.webservice.multipart.MultipartStatusListener;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KycStore extends Store<KycAction> {
    private static final String TAG = "KycStore";

    private static KycStore instance;

    /**
     * Lazily creates the one instance. Only the first caller's context and dispatcher are kept;
     * arguments passed on later calls are ignored.
     */
    public static KycStore get(Context context, IDispatcher dispatcher) {
        if (instance == null) {
            instance = new KycStore(context, dispatcher);
        }
        return instance;
    }

    private final Context context;
    private final IDispatcher dispatcher;
    private final KycApi kycApi;

    /**
     * Registration with the dispatcher comes last, after every field is set, so the onAction
     * subscribers can run against a fully built store.
     */
    protected KycStore(Context context, IDispatcher dispatcher) {
        super(context, dispatcher);
        this.context = context;
        this.dispatcher = dispatcher;
        this.kycApi = new KycApi();
        this.dispatcher.register(this);
    }

    @Override
    protected IEventFactory initEventFactory() {
        return new KycEventFactory();
    }

    /**
     * In ASYNC mode EventBus runs this on a background pool thread rather than the posting thread.
     * A bad cast from getData, or any other synchronous failure, lands in the catch and is turned
     * into a fail event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onAction(final KycAction action) {
        try {
            switch (action.getType()) {
                case KycGetWalletInfo:
                    onGetWalletInfo(action);
                    break;
                case KycSaveWalletInfo:
                    onSaveWalletInfo(action);
                    break;
                default:
                    // do nothing
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "onAction [" + action + "] error: " + e);
            try {
                // The inner try keeps an exception in the fail dispatch itself from escaping the
                // EventBus handler.
                dispatchFailEvent(action.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onGetWalletInfo(final KycAction action) {
        // The caller must put a String under WALLET_ID, or the cast throws and the outer catch
        // reports a failure.
        String walletId = (String) action.getData("WALLET_ID");
        KycSearchByIdReqEntity requestEntity = new KycSearchByIdReqEntity(walletId);
        kycApi.searchById(requestEntity, new HunterWsSubscribe<KycSearchByIdResEntity>() {
            @Override
            public void onSuccess(KycSearchByIdResEntity responseEntity) {
                super.onSuccess(responseEntity);
                dispatchSuccessEvent(action.getType(),
                        buildHashMap("WALLET_INFO", responseEntity.getWalletInfo()));
            }

            @Override
            public void onFailure(String s, HunterError error) {
                super.onFailure(s, error);
                // The web service error travels with the fail event under WEBSERVICE_ERROR, so
                // subscribers can show its details.
                dispatchFailEvent(action.getType(),
                        buildHashMap("WEBSERVICE_ERROR", error));
            }
        });
    }

    private void onSaveWalletInfo(final KycAction action) {
        final ProofOfIdentityInfo info = (ProofOfIdentityInfo) action.getData("REQUEST");
        // A one-element array is used because the anonymous listener can only capture effectively
        // final locals, yet it must update the last reported progress.
        final double[] currentProgress = {0};
        kycApi.walletInfoSave(context, info, new MultipartStatusListener<WalletIdEntity>() {
            @Override
            public void onProgress(double progress) {
                // Throttles progress events to steps of at least 10. For example, starting from 0,
                // a report of 9.5 is dropped, 12 is dispatched and stored, 21 is dropped, and 22
                // is dispatched.
                if (progress - currentProgress[0] >= 10) {
                    LogUtil.i(TAG, "onSaveWalletInfo onProgress progress=" + progress);
                    dispatchProgressEvent(action.getType(), progress);
                    currentProgress[0] = progress;
                }
            }

            @Override
            public void onFailure(Exception ex, HunterError herror) {
                LogUtil.i(TAG, "onSaveWalletInfo onFailure " + " exception=" + ex + ", error= " + GsonInstance.get().toJson(herror));
                // Unlike the wallet lookup, this fail event carries no error payload; the
                // exception and error are only logged.
                dispatchFailEvent(action.getType());
            }

            @Override
            public void onSuccess(WalletIdEntity responseEntity) {
                LogUtil.i(TAG, "onSaveWalletInfo onSuccess ");
                // The original request object is returned with the response, so subscribers can
                // tell which submission succeeded.
                dispatchSuccessEvent(action.getType(),
                        buildHashMap("REQUEST", info, "RESPONSE", responseEntity));
            }
        });
    }

    /**
     * No thread mode is given, so EventBus uses POSTING and the logout broadcast runs on the
     * poster's thread.
     */
    @Subscribe
    @Override
    public void onAction(AllStoreAction action) {
        switch (action.getType()) {
            case Logout:
                onLogout();
                break;
            default:
                // do nothing
        }
    }

    /**
     * Nothing is cleared because this store holds no per-user data, only its context, dispatcher
     * and API client.
     */
    @Override
    protected void onLogout() {
        // do nothing
    }
}
