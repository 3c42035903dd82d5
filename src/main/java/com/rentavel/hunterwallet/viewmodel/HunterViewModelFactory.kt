package com.rentavel.hunterwallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory the screens pass to ViewModelProviders.of. HunterVM is the only view model requested
 * through it, and it takes no constructor arguments.
 */
class HunterViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HunterVM::class.java)) {
            return HunterVM() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
