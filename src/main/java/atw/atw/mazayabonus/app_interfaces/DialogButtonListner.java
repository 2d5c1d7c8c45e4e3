package atw.atw.mazayabonus.app_interfaces;

import android.content.DialogInterface;

/**
 * Receives the buttons of a confirmation dialog made by DialogeUtill.
 */
public interface DialogButtonListner {
    /**
     * Both buttons pass the dialog itself, so the receiver decides when to dismiss it.
     */
    void onPositiceButtonClick(DialogInterface dialog);

    void onNegativeButtonClick(DialogInterface dialog);
}
