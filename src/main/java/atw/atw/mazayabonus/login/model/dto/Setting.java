package atw.atw.mazayabonus.login.model.dto;

/**
 * The account's stored permissions: location tracking and country by location (1 on, 0 off).
 */
public class Setting {
    /**
     * Plain ints, passed unchanged to the preferences at sign-in.
     */
    private int TRACKING;
    private int COUNTRY_CODE;

    public int getTRACKING() {
        return TRACKING;
    }

    public int getCOUNTRY_CODE() {
        return COUNTRY_CODE;
    }
}
