// Stand-in for Datadog SDK 1.x (com.datadog.android.core.internal.data.upload.UploadWorker), plain: the background upload job; there is no intake to upload to, so it succeeds at once.
package com.datadog.android.core.internal.data.upload

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class UploadWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result = Result.success()
}
