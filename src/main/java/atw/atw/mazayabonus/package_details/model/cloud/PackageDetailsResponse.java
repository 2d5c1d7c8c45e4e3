/*
 * Gson-mapped body of the package details response, holding a status code and the package read
 * from the JSON key "package". The field is named _package because package is a Java keyword.
 */
package atw.atw.mazayabonus.package_details.model.cloud;

import atw.atw.mazayabonus.package_details.model.dtos.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageDetailsResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("package")
    @Expose
    private Package _package;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Package get_package() {
        return _package;
    }

    public void set_package(Package _package) {
        this._package = _package;
    }
}
