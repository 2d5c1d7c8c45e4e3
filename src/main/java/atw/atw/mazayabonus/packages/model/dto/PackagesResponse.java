/*
 * Gson model of a packages reply: the JSON key packages fills packagesInfo through
 * @SerializedName, and code is matched by its own field name.
 */
package atw.atw.mazayabonus.packages.model.dto;

import com.google.gson.annotations.SerializedName;

public class PackagesResponse {
    private int code;
    @SerializedName("packages")
    private Packages packagesInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Packages getPackagesInfo() {
        return packagesInfo;
    }

    public void setPackagesInfo(Packages packagesInfo) {
        this.packagesInfo = packagesInfo;
    }
}
