/*
 * Parsed reply to the points report: a numeric status code, a message and the list of Report
 * entries, which Gson reads from the JSON key reports as declared by the SerializedName
 * annotation.
 */
package atw.atw.mazayabonus.points.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsResponse {

    private int code;
    private String message;

    @SerializedName("reports")
    private List<Report>reportsList;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Report> getReportsList() {
        return reportsList;
    }

    public void setReportsList(List<Report> reportsList) {
        this.reportsList = reportsList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
