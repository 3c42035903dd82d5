/*
 * Fragments extending this attach with the context returned by LanguageManager.attachBaseContext
 * rather than the one given.
 */
package com.rentavel.hunterwallet.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.rentavel.hunterwallet.language.LanguageManager;

public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(LanguageManager.attachBaseContext(context));
    }

}
