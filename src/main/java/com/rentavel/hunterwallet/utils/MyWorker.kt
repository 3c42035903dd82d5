/*
 * WorkManager worker that only writes a debug log line and reports success, so any job scheduled
 * with it does nothing else.
 */
package com.rentavel.hunterwallet.utils

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(
    appContext: Context,
    workerParams: WorkerParameters

) : Worker(appContext, workerParams) {

    companion object {
        private const val TAG = "MyWorker"
    }

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
