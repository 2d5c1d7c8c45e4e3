/*
 * Builds an OK/Cancel alert and shows it at once, passing the clicked button's dialog to the
 * matching listener method.
 */
package atw.atw.mazayabonus.utils;

import android.app.AlertDialog;
import android.content.Context;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.DialogButtonListner;

/**
 * Shows a confirmation dialog whose buttons go to a DialogButtonListner.
 */
public class DialogeUtill {

    public AlertDialog getAlertDialog(Context context, String title, String message, DialogButtonListner listner) {
        // show() both displays the dialog and returns it, so the caller receives a dialog that is
        // already visible.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> listner.onPositiceButtonClick(dialog))
                .setNegativeButton(R.string.cancel, (dialog, which) -> listner.onNegativeButtonClick(dialog))
                .show();
    }
}
