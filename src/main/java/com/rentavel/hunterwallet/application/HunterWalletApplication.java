/*
 * Sets up the process on start: crash reporting, Firebase, the web client certificate, database,
 * file cache, network and SMS receivers and the action mediator, in that order, then a callback
 * that applies the saved language to each new activity. A static context serves code without one.
 * Activities registered through addList can be finished together by exit or clearOtherActivity,
 * and restartApp schedules the launch activity through AlarmManager and kills the process.
 */
package com.rentavel.hunterwallet.application;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rentavel.hunterwallet.broadcastreceiver.NetworkStatusReceiver;
import com.rentavel.hunterwallet.broadcastreceiver.SMSReceiver;
import com.rentavel.hunterwallet.cahe.FileCache;
import com.rentavel.hunterwallet.flux.ActionMediator;
import com.rentavel.hunterwallet.language.LanguageManager;
import com.rentavel.hunterwallet.room.HunterWalletDatabase;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.webservice.ApiClient;
import com.tencent.bugly.crashreport.CrashReport;

import io.fabric.sdk.android.Fabric;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class HunterWalletApplication extends MultiDexApplication {
    private static final String TAG = "HunterWalletApplication";
    private static HunterWalletApplication instance;

    /**
     * Holds only activities passed to addList; onActivityDestroyed does not touch it, so entries
     * stay until exit or clearOtherActivity removes them.
     */
    private List<Activity> activityList = new LinkedList<>();

    /**
     * Null until onCreate assigns the application; restartApp and the lifecycle callback read it.
     */
    public static Context context;
    /**
     * Set by the first restartApp call so later ones return at once; a new process starts it false
     * again in onCreate.
     */
    private static Boolean restarting = false;

    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Runs as each activity is created, so every screen picks up the stored language; with
            // no saved preference nothing changes.
            LanguageManager.Item current = LanguageManager.getFromPreference(context);
            if (current != null) {
                LanguageManager.updateLocale(activity, current.locale);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // The framework attaches whatever context LanguageManager returns, so the application's
        // resources resolve through it from the start.
        super.attachBaseContext(LanguageManager.attachBaseContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        restarting = false;
        // Assigned before the init steps and before the callback is registered, which reads it.
        context = this;

        initCloudLogging();
        // Firebase's init provider does this on a device before onCreate; a host that starts no
        // content providers at launch needs it here. It reads the settings in res/values/firebase.xml.
        FirebaseApp.initializeApp(this);

        initWebservice();
        initDatabase();
        initCache();
        initReceivers();
        initFlux();

        // Registered after the init steps, so only activities created from here on get the
        // language update.
        registerActivityLifecycleCallbacks(callbacks);

        LiveEventBus
                .config()
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); //BuglyAppId
    }

    public static HunterWalletApplication getInstance() {
        if (instance == null) {
            instance = new HunterWalletApplication();
        }
        return instance;
    }

    //add Activity
    public void addList(Activity activity) {
        activityList.add(activity);
    }

    // 遍历所有Activity并finish
    public void exit() {
        // Finishes every registered activity, then empties the list so finished activities are no
        // longer held.
        for (Activity activity : activityList)
            activity.finish();
        activityList.clear();
    }

    public void clearOtherActivity(String currentClassName) {
        // Iterator.remove avoids the ConcurrentModificationException that removing inside a
        // for-each loop would throw; all instances whose class name equals currentClassName stay.
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!currentClassName.equals(activity.getClass().getName())) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    private void initCloudLogging() {
        Fabric.with(this, new Crashlytics());
    }

    private void initWebservice() {
        ApiClient.initCertificate();
    }

    private void initDatabase() {
        HunterWalletDatabase.get(this);
    }

    private void initCache() {
        FileCache.initCachePath(this);
    }

    private void initReceivers() {
        new NetworkStatusReceiver(this).register(this);
        new SMSReceiver().register(this);
    }

    public static Context getContext() {
        return context;
    }

    private void initFlux() {
        ActionMediator.get(this);
    }

    private Context initLanguage(Context context){
        LanguageManager.Item current = LanguageManager.getFromPreference(context);
        // With no saved language, one is picked from the device locale and stored before it is
        // applied.
        if (current == null) {
            current = LanguageManager.getDeviceLanguageItemWithDefault(Locale.getDefault());
            LanguageManager.saveToPreference(context, current);
        }
        LogUtil.i(TAG, "initLanguage = " + current.locale);
        LanguageManager.updateLocale(context, current.locale);
        return context;
    }

    public static void restartApp() {
        try {
            // 重啟中就不重複做
            synchronized (restarting) {
                // Only the first caller goes on; the rest return until a new process runs
                // onCreate.
                if (restarting) {
                    return;
                } else {
                    restarting = true;
                }
            }
            LogUtil.d(TAG, "Schedule restarting app intent");
            // The null branches only log, and restarting stays true, so later calls in this
            // process do nothing.
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent mStartActivity = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    if (mStartActivity != null) {
                        // The relaunched launch activity starts in a fresh task rather than on top
                        // of old activities.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        int mPendingIntentId = 223344;
                        // FLAG_CANCEL_CURRENT drops any pending intent left with the same request
                        // code, so the new intent is the one delivered.
                        PendingIntent mPendingIntent = PendingIntent
                                .getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // The alarm fires 300 ms after now and is held by the system, so it still
                        // starts the app after this process is killed.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 300, mPendingIntent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else {
                        LogUtil.e(TAG, "Was not able to restart application, mStartActivity null");
                    }
                } else {
                    LogUtil.e(TAG, "Was not able to restart application, PM null");
                }
            } else {
                LogUtil.e(TAG, "Was not able to restart application, Context null");
            }
        } catch (Exception e) {
            // The exception is logged without its stack trace.
            LogUtil.e(TAG, "Was not able to restart application");
        }
    }
}
