/*
 * Chooses the app's display language and applies it to Android resources. The choice comes first
 * from a saved preference holding an Item's enum name; if none is saved, the device locale is
 * mapped to one of the three Items, falling back to English, and that mapping is saved so later
 * launches read the preference. attachBaseContext picks the mechanism by API level: on N and later
 * it returns a new configuration context the caller must use, below N it rewrites the existing
 * resources' configuration in place. The updateLocale overloads apply any given locale directly
 * and leave the preference untouched.
 */
package com.rentavel.hunterwallet.language;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.utils.LogUtil;

import java.util.Locale;

public class LanguageManager {
    private static final String TAG = LanguageManager.class.getSimpleName();

    private static final String SHARED_PREFERENCE_NAME = "SHARED_PREFERENCE_NAME";
    private static final String LANGUAGE_SETTING_KEY = "LANGUAGE_SETTING";

    public static String Language_English = "en_US";
    public static String Language_TraChinese = "zh_TW";
    public static String Language_SimChinese = "zh_CN";

    /**
     * Fallback whenever neither the preference nor the device locale maps to an Item.
     */
    public static Item defaultLanguage = Item.EN;

    public enum Item {
        EN(Language_English, R.string.lang_english, Locale.ENGLISH),
        TRADITIONAL_CHINESE(Language_TraChinese, R.string.lang_traditional_chinese, Locale.TRADITIONAL_CHINESE),
        SIMPLIFIED_CHINESE(Language_SimChinese, R.string.lang_simplified_chinese, Locale.SIMPLIFIED_CHINESE);

        public String code;
        public int textRes;
        /**
         * Its toString, en, zh_TW or zh_CN, is what device locales are matched against.
         */
        public Locale locale;

        Item(String code, int textRes, Locale locale) {
            this.code = code;
            this.textRes = textRes;
            this.locale = locale;
        }
    }

    public static Item getDeviceLanguageItemWithDefault(Configuration configuration) {
        Item deviceLanguageItem = getDeviceLanguageItem(configuration);
        return deviceLanguageItem == null ? defaultLanguage : deviceLanguageItem;
    }

    public static Item getDeviceLanguageItemWithDefault(Locale locale) {
        Item deviceLanguageItem = getDeviceLanguageItem(locale);
        return deviceLanguageItem == null ? defaultLanguage : deviceLanguageItem;
    }

    private static Item getDeviceLanguageItem(Configuration configuration) {
        Locale primaryLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later only the first entry of the user's locale list is considered.
            primaryLocale = configuration.getLocales().get(0);
        } else {
            primaryLocale = configuration.locale;
        }

        return getDeviceLanguageItem(primaryLocale);
    }

    private static Item getDeviceLanguageItem(Locale primaryLocale) {
        for (Item item : Item.values()) {
            // Substring match checked in declaration order: en_GB contains en and gives EN,
            // zh_TW_#Hant contains zh_TW and gives TRADITIONAL_CHINESE, while zh_HK matches
            // nothing and is left to checkExceptionLocales.
            if (primaryLocale.toString().contains(item.locale.toString())) {
                return checkExceptionLocales(item, primaryLocale);
            }
        }
        return checkExceptionLocales(null, primaryLocale);
    }

    private static Item checkExceptionLocales(Item item, Locale primaryLocale) {
        // Chinese regions without their own Item are mapped here and override any match: zh_HK,
        // zh_MO and bare zh give TRADITIONAL_CHINESE, zh_SG gives SIMPLIFIED_CHINESE; any other
        // locale, such as fr_FR, keeps the passed item, which may be null.
        if ("zh".equals(primaryLocale.getLanguage())) {
            switch (primaryLocale.getCountry()) {
                // 港澳地區
                case "HK":
                case "MO":
                case "":
                    return Item.TRADITIONAL_CHINESE;
                case "SG":
                    return Item.SIMPLIFIED_CHINESE;
            }
        }
        return item;
    }

    public static boolean isLocaleDifferentFromUserSetting(Context context, Configuration configuration) {
        return isLocaleDifferentFromUserSetting(context, configuration.locale);
    }

    public static boolean isLocaleDifferentFromUserSetting(Context context, Locale locale) {
        Item fromPreference = getFromPreference(context);
        // True when nothing is saved yet, so a first run counts as different.
        return fromPreference == null || !fromPreference.locale.equals(locale);
    }

    public static boolean isLanguageDifferent(Configuration configuration, Locale locale) {
        // Compares the locale of the Item mapped from the device, with the English fallback,
        // against the given locale.
        return !getDeviceLanguageItemWithDefault(configuration).locale.equals(locale);
    }


    /**
     * Stores the enum name, such as TRADITIONAL_CHINESE, not the code string, because parseItem
     * reads it back with valueOf; apply writes to disk asynchronously.
     */
    public static void saveToPreference(Context context, Item item) {
        context
                .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(LANGUAGE_SETTING_KEY, item.name())
                .apply();
    }

    public static Item getFromPreference(Context context) {
        return parseItem(context
                .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(LANGUAGE_SETTING_KEY, ""));
    }

    public static Item getFromPreferenceOrDefault(Context context) {
        Item item = getFromPreference(context);
        return item == null ? defaultLanguage : item;
    }

    /**
     * Null or empty gives null without logging; an unknown name makes valueOf throw, which is
     * logged and also gives null, so callers get an Item or null.
     */
    private static Item parseItem(String name) {
        Item output = null;
        try {
            if (name != null && !"".equals(name)) {
                output = Item.valueOf(name);
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "unexpected language name: " + name);
        }
        return output;
    }

    public static Context attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context);
        } else {
            setConfiguration(context);
            return context;
        }
    }

    public static void setConfiguration(Context context) {
        Item item;
        // 取出用戶設定的語言
        item = getFromPreference(context);
        // 若使用者沒有設定  (第一次使用APP)，取出手機語言做對應，若還為null的話就使用預設語言
        if (item == null) {
            // Saving the result right away means later calls read this device mapping from the
            // preference instead of recomputing it.
            item = getDeviceLanguageItemWithDefault(Locale.getDefault());
            // 儲存使用者設定的語言
            LanguageManager.saveToPreference(context, item);
        }

        Locale currentLocale = item.locale;
        // 設定系統變數
        Configuration configuration = context.getResources().getConfiguration();
        // From JELLY_BEAN_MR1 setLocale also sets the layout direction; older levels only have the
        // public field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(currentLocale);
        } else {
            configuration.locale = currentLocale;
        }

        // updateConfiguration pushes the edited configuration into these same resources, which is
        // what makes the language take effect below N.
        Resources resources = context.getResources();
        // 更新設定
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @TargetApi(android.os.Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Item item;

        // 取出用戶設定的語言
        item = getFromPreference(context);
        // 若使用者沒有設定  (第一次使用APP)，取出手機語言做對應，若還為null的話就使用預設語言
        if (item == null) {
            item = getDeviceLanguageItemWithDefault(Locale.getDefault());

            // 儲存使用者設定的語言
            LanguageManager.saveToPreference(context, item);
        }

        // 設定系統變數
        configuration.setLocale(item.locale);
        // Replacing the whole locale list keeps the device's other locales out of resource lookup.
        configuration.setLocales(new LocaleList(item.locale));

        // The change lives only in the returned context, so attachBaseContext must hand this
        // object back to the caller.
        context = context.createConfigurationContext(configuration);

        return context;
    }

    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            // This new context is assigned only to the local parameter and is not returned; on
            // every level the change callers see comes from updateConfiguration below.
            context = context.createConfigurationContext(configuration);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static void updateLocale(Activity activity, Locale locale) {
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            // The created context is not kept; the lasting change comes from updateConfiguration
            // on the activity's resources.
            activity.createConfigurationContext(configuration);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
