/*
 * Holds the two integer flags sent as the nested setting object of the permission request; the
 * fragment passes 1 for a checked box and 0 otherwise.
 */
package atw.atw.mazayabonus.setting_permission.model.dto;

public class Setting {
    private int location;
    private int tracking;

    public Setting(int location, int tracking) {
        this.location = location;
        this.tracking = tracking;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getTracking() {
        return tracking;
    }

    public void setTracking(int tracking) {
        this.tracking = tracking;
    }
}
