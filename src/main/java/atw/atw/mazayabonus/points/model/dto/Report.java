package atw.atw.mazayabonus.points.model.dto;

/**
 * One entry of the points report: when (time), what for (name), how many points (negative when
 * spent) and how they were earned or spent (type).
 */
public class Report {
    /**
     * Kept as the server's text and not parsed.
     */
    private String time;
    private String name;
    /**
     * This is a primitive, so a missing value reads as 0, not null.
     */
    private int points;
    private String type;

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public String getType() {
        return type;
    }
}
