// Stand-in for Google Pay's com.google.android.gms.wallet.AutoResolveHelper: starts the stand-in payment sheet for a
// load request and delivers its answer through the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Exception error = done.getException();
            if (error instanceof PaymentsClient.SheetRequired) {
                Intent intent = new Intent(activity, GooglePaySheetActivity.class)
                        .putExtra(GooglePaySheetActivity.EXTRA_REQUEST, ((PaymentsClient.SheetRequired) error).request.toJson());
                activity.startActivityForResult(intent, requestCode);
            } else {
                // A task that succeeded also lands here, gets an internal-error status and comes
                // back as RESULT_ERROR; Google Pay would return its result with RESULT_OK.
                Status status = error instanceof ApiException ? ((ApiException) error).getStatus() : Status.RESULT_INTERNAL_ERROR;
                activity.startActivityForResult(new Intent(activity, GooglePaySheetActivity.class)
                        .putExtra(EXTRA_STATUS, status), requestCode);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    static void putStatusIntoIntent(Intent data, Status status) {
        data.putExtra(EXTRA_STATUS, status);
    }
}
