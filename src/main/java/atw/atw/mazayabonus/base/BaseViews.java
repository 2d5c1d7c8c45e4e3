/*
 * Static helpers behind the base screens' handleConnectionError and showError; both do nothing
 * when there is no activity.
 */
package atw.atw.mazayabonus.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;

/**
 * The default error displays that the base fragment and activity share.
 */
final class BaseViews {

    private BaseViews() {
    }

    /**
     * Shows the connection-error dialog; Retry repeats the failed request.
     */
    static void showConnectionError(Activity activity, Request_fail_dialog_action_listener listener) {
        // A finishing activity can no longer host a dialog, so the error is skipped instead of
        // shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Retry hands control to the listener, which the presenters use to send the request again;
        // Cancel only closes the dialog and leaves the request failed.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.check_your_internet_connection)
                .setPositiveButton(R.string.retry, (dialog, which) -> listener.positiveAction())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    static void showError(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
