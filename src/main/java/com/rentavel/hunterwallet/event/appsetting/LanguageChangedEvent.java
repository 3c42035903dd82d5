/*
 * Wraps the LanguageManager.Item passed at construction and exposes it read-only through the
 * getter; nothing checks it for null.
 */
package com.rentavel.hunterwallet.event.appsetting;

import com.rentavel.hunterwallet.language.LanguageManager;

public class LanguageChangedEvent {
    private LanguageManager.Item currentLanguage;

    public LanguageChangedEvent(LanguageManager.Item currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public LanguageManager.Item getCurrentLanguage() {
        return currentLanguage;
    }
}
