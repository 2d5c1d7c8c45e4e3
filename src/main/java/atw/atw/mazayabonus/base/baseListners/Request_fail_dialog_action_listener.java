package atw.atw.mazayabonus.base.baseListners;

/**
 * The retry action of the connection-error dialog: it repeats the request that failed.
 */
public interface Request_fail_dialog_action_listener {
    /**
     * Runs on the UI thread from the dialog's button, so it may start a new request directly.
     */
    void positiveAction();
}
