/*
 * A singleton Flux store for merchant data, driven by MerchantAction events that arrive on a
 * background EventBus thread. For a category request it may answer twice for the same action.
 * First it sends locations and types read from a FileCache, then it fetches both lists from
 * MerchantApi with blocking calls, overwrites the cache and sends the fresh lists. A search
 * request runs asynchronously. It fills each returned merchant's token from the local Room
 * database before the success event is sent. The two cache entries are JSON-wrapped in a
 * VersionWrapper at version 1 and share the merchant cache type.
 */
package com.rentavel.hunterwallet.flux.store.merchant;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.rentavel.hunterwallet.cahe.CacheDataType;
import com.rentavel.hunterwallet.cahe.FileCache;
import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.action.factory.MerchantAction;
import com.rentavel.hunterwallet.flux.data.Merchant;
import com.rentavel.hunterwallet.flux.data.MerchantLocation;
import com.rentavel.hunterwallet.flux.data.MerchantType;
import com.rentavel.hunterwallet.flux.data.VersionWrapper;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.merchant.MerchantEventFactory;
import com.rentavel.hunterwallet.flux.store.Store;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.language.LanguageManager;
import com.rentavel.hunterwallet.room.HunterWalletDatabase;
import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.webservice.api.MerchantApi;
import com.rentavel.hunterwallet.webservice.entity.MerchantLocationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantLocationResEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeResEntity;
import com.rentavel.hunterwallet.webservice.subscriber.HttpSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MerchantStore extends Store<MerchantAction> {
    private static final String TAG = "MerchantStore";

    /**
     * Keys for the two lists inside the merchant FileCache. The readers and writers below must use
     * the same key for each list.
     */
    private static final String CACHE_KEY_MERCHANT_LOCATION = "CACHE_KEY_MERCHANT_LOCATION";
    private static final String CACHE_KEY_MERCHANT_TYPE = "CACHE_KEY_MERCHANT_TYPE";

    private static MerchantStore instance;

    /**
     * Lazy singleton: only the first caller's context and dispatcher are used.
     */
    public static MerchantStore get(Context context, IDispatcher dispatcher) {
        if (instance == null) {
            instance = new MerchantStore(context, dispatcher);
        }
        return instance;
    }

    private final Context context;
    private final MerchantApi merchantApi;
    private final HunterWalletDatabase database;
    private FileCache fileCache;

    protected MerchantStore(Context context, IDispatcher dispatcher) {
        super(context, dispatcher);
        this.context = context;
        this.merchantApi = new MerchantApi();
        this.database = HunterWalletDatabase.get(context);

        this.fileCache = new FileCache(CacheDataType.Merchant);
        dispatcher.register(this);
    }

    @Override
    protected IEventFactory initEventFactory() {
        return new MerchantEventFactory();
    }

    /**
     * ASYNC mode matters here because onCategoryData makes blocking network calls with execute(),
     * which must not run on the posting thread. Exceptions that escape the handlers become a fail
     * event for the action type.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onAction(MerchantAction action) {
        try {
            switch (action.getType()) {
                case MerchantCategoryData:
                    onCategoryData(action);
                    break;
                case MerchantSearchData:
                    onSearchMerchant(action);
                    break;
                default:
                    // no op
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "onAction [" + action + "] error: " + e);
            try {
                dispatchFailEvent(action.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Subscribe
    @Override
    public void onAction(AllStoreAction action) {
        switch (action.getType()) {
            case Logout:
                onLogout();
                break;
            default:
                // no op
        }
    }

    /**
     * Nothing is cleared on logout, so the cached merchant categories stay on disk across
     * sessions.
     */
    @Override
    protected void onLogout() {
    }

    /**
     * The lists are filled only from successful responses. If the location call throws IOException
     * and the type call succeeds with 5 entries, subscribers get 0 locations and 5 types. The
     * location cache is then left as it was and the type cache is overwritten.
     */
    private void onCategoryData(final MerchantAction action) {
        final List<MerchantLocation> resultLocations = new ArrayList<>(10);
        final List<MerchantType> resultTypes = new ArrayList<>(10);
        // Runs before any network call, so cached categories can reach subscribers at once. The
        // later success event for the same action replaces them.
        checkCachedMerchantCategories(action);
        try {
            try {
                MerchantLocationReqEntity reqEntity = new MerchantLocationReqEntity();
                reqEntity.setLanguageId(LanguageManager.getFromPreferenceOrDefault(context).code);
                Call<MerchantLocationResEntity> call = merchantApi.getMerchantLocationList(reqEntity);
                // execute() blocks this thread until the HTTP response or an IOException arrives.
                Response<MerchantLocationResEntity> resp = call.execute();
                // A non-2xx response leaves the list empty and the cache untouched. A null body or
                // null list throws NullPointerException, which the outer catch turns into a fail
                // event.
                if (resp != null && resp.isSuccessful()) {
                    MerchantLocationResEntity respEntity = resp.body();
                    for (MerchantLocationResEntity.Location l : respEntity.getLocations()) {
                        resultLocations.add(new MerchantLocation(l));
                    }
                    // The cache is written only after a successful fetch, so an empty list from
                    // the server also replaces the stored one.
                    setLocationCache(resultLocations);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                MerchantTypeReqEntity reqEntity = new MerchantTypeReqEntity();
                reqEntity.setLanguageId(LanguageManager.getFromPreferenceOrDefault(context).code);
                Call<MerchantTypeResEntity> call = merchantApi.getMerchantTypeList(reqEntity);
                Response<MerchantTypeResEntity> resp = call.execute();
                if (resp != null && resp.isSuccessful()) {
                    MerchantTypeResEntity respEntity = resp.body();
                    for (MerchantTypeResEntity.Type t : respEntity.getMerchantTypes()) {
                        resultTypes.add(new MerchantType(t));
                    }
                    setTypeCache(resultTypes);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sent even when both lists are empty, for example when both calls failed with
            // IOException.
            dispatchSuccessEvent(action.getType(),
                    buildHashMap(
                            "MERCHANT_LOCATIONS", resultLocations,
                            "MERCHANT_TYPES", resultTypes));
        }catch (Exception ex){
            ex.printStackTrace();
            dispatchFailEvent(action.getType());
        }
    }

    /**
     * Sends the cached lists only when both are non-empty; otherwise subscribers wait for the
     * network result. Parse or read failures are logged and swallowed, so the fetch in
     * onCategoryData still goes ahead.
     */
    private void checkCachedMerchantCategories(final MerchantAction action){
        try {
            List<MerchantLocation> cLocations = getLocationCache();
            List<MerchantType> cTypes = getTypeCache();
            if(!ListUtil.isEmpty(cLocations) && !ListUtil.isEmpty(cTypes)){
                dispatchSuccessEvent(action.getType(), buildHashMap("MERCHANT_LOCATIONS", cLocations,
                        "MERCHANT_TYPES", cTypes));
            }
        }catch (Exception ex){
            ex.printStackTrace();
            LogUtil.w(TAG, "Read merchant location or type error, clear cache data!");
        }
    }

    private void onSearchMerchant(final MerchantAction action) {
        // REQUEST_ID is echoed back in the success event, so callers with several searches in
        // flight can match results to requests.
        final String requestId = (String) action.getData("REQUEST_ID");
        final MerchantSearchReqEntity reqEntity = (MerchantSearchReqEntity) action.getData("MERCHANT_SEARCH_REQ");
        // The caller's request object is changed in place to carry the current language, and that
        // same object comes back under MERCHANT_SEARCH_REQ.
        reqEntity.setLanguageId(LanguageManager.getFromPreferenceOrDefault(context).code);
        merchantApi.merchantSearch(reqEntity, new HttpSubscriber<MerchantSearchResEntity>() {
            @Override
            public void onSuccess(MerchantSearchResEntity resEntity) {
                super.onSuccess(resEntity);
                // A null merchant list skips enrichment. Otherwise each merchant's token is looked
                // up in the database by its token asset id.
                if (resEntity.getMerchants() != null) {
                    for (Merchant merchant : resEntity.getMerchants()) {
                        merchant.setToken(database.getAsset(merchant.getTokenAssetId()));
                    }
                }
                dispatchSuccessEvent(action.getType(),
                        buildHashMap("REQUEST_ID", requestId,
                                "MERCHANT_SEARCH_REQ", reqEntity,
                                "MERCHANT_SEARCH_RES", resEntity));
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Only the action type is sent, without REQUEST_ID, so subscribers cannot tell
                // which search failed.
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Returns an empty list when reading throws IOException. Other failures, such as JSON that
     * Gson cannot parse, propagate to the caller.
     */
    private List<MerchantLocation> getLocationCache() {
        List<MerchantLocation> data = new ArrayList<>();
        try{
            String cache = fileCache.readCacheData(CACHE_KEY_MERCHANT_LOCATION);
            VersionWrapper<List<MerchantLocation>> wrapper =
                    GsonInstance.get().fromJson(cache, new TypeToken<VersionWrapper<List<MerchantLocation>>>(){}.getType());
            data = wrapper.getContent();
        }catch (IOException ex){
            ex.printStackTrace();
        }
        LogUtil.i(TAG, "getLocationCache: " + GsonInstance.get().toJson(data));
        return  data;
    }

    private void setLocationCache(List<MerchantLocation> locations){
        // Written with version 1. The readers take the content without checking that version.
        fileCache.writeCacheData(CACHE_KEY_MERCHANT_LOCATION, new VersionWrapper<List<MerchantLocation>>(1, locations));
        LogUtil.i(TAG, "setLocationCache: " + GsonInstance.get().toJson(locations));
    }

    /**
     * Mirrors getLocationCache for merchant types: an IOException gives an empty list, and other
     * failures propagate.
     */
    private List<MerchantType> getTypeCache(){
        List<MerchantType> data = new ArrayList<>();
        try{
            String cache = fileCache.readCacheData(CACHE_KEY_MERCHANT_TYPE);
            VersionWrapper<List<MerchantType>> wrapper =
                    GsonInstance.get().fromJson(cache, new TypeToken<VersionWrapper<List<MerchantType>>>(){}.getType());
            data = wrapper.getContent();
        }catch (IOException ex){
            ex.printStackTrace();
        }
        LogUtil.i(TAG, "getTypeCache: " + GsonInstance.get().toJson(data));
        return data;
    }

    private void setTypeCache(List<MerchantType> types){
        // Overwrites the whole stored list under the type key, again wrapped at version 1.
        fileCache.writeCacheData(CACHE_KEY_MERCHANT_TYPE, new VersionWrapper<List<MerchantType>>(1, types));
        LogUtil.i(TAG, "setTypeCache: " + GsonInstance.get().toJson(types));
    }
}
