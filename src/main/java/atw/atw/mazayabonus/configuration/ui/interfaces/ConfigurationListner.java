package atw.atw.mazayabonus.configuration.ui.interfaces;

/**
 * Callback for a subscription switch toggled in the configuration list.
 */
public interface ConfigurationListner {
    /**
     * isChecked is the switch's new state; the row's subcategory is not passed.
     */
    void onTurnOnNotification(boolean isChecked);
}
