/*
 * Gson-mapped request body that bundles the file list, a Behavior, ItgpInfo, the package name,
 * MtdfInfo and an optional Integer under the keys files, behavior, itgp, packageName, mtdf and
 * sdc. UploadRequests.toFileInfos yields the ArrayList of FileInfo the constructor expects, and
 * UploadRequests.toBehavior yields the Behavior.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Protocols {

    @SerializedName("files")
    private final List<FileInfo> files;

    @SerializedName("behavior")
    private final Behavior behavior;

    @SerializedName("itgp")
    private final ItgpInfo itgp;

    @SerializedName("packageName")
    private final String packageName;

    @SerializedName("mtdf")
    private final MtdfInfo mtdf;

    @SerializedName("sdc")
    private final Integer sdc;

    /**
     * The constructor takes a raw ArrayList and stores it in the List<FileInfo> field, so the
     * element types are not checked here. Elements of another type only fail when they are read as
     * FileInfo.
     */
    public Protocols(ArrayList files, Behavior behavior, ItgpInfo itgp, String packageName, MtdfInfo mtdf, Integer sdc) {
        this.files = files;
        this.behavior = behavior;
        this.itgp = itgp;
        this.packageName = packageName;
        this.mtdf = mtdf;
        this.sdc = sdc;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Protocols)) return false;
        Protocols other = (Protocols) o;
        if (!C5.i_2.a(files, other.files)) return false;
        if (!C5.i_2.a(behavior, other.behavior)) return false;
        if (!C5.i_2.a(itgp, other.itgp)) return false;
        if (!C5.i_2.a(packageName, other.packageName)) return false;
        if (!C5.i_2.a(mtdf, other.mtdf)) return false;
        if (!C5.i_2.a(sdc, other.sdc)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // files must be non-null, or this throws NullPointerException; every other field adds 0
        // when null. Each term is added and then the running total is multiplied by 31, except
        // after the last term.
        int hash = files.hashCode() * 31;
        Behavior behavior = this.behavior;
        hash = (hash + (behavior != null ? behavior.hashCode() : 0)) * 31;
        ItgpInfo itgp = this.itgp;
        hash = (hash + (itgp != null ? itgp.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        hash = (hash + (packageName != null ? packageName.hashCode() : 0)) * 31;
        MtdfInfo mtdf = this.mtdf;
        hash = (hash + (mtdf != null ? mtdf.hashCode() : 0)) * 31;
        Integer sdc = this.sdc;
        return hash + (sdc != null ? sdc.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The file list prints under the label filesInfo, not under the JSON key files.
        List files = this.files;
        Behavior behavior = this.behavior;
        ItgpInfo itgp = this.itgp;
        String packageName = this.packageName;
        MtdfInfo mtdf = this.mtdf;
        Integer sdc = this.sdc;
        return "Protocols(filesInfo=" + files + ", behavior=" + behavior + ", itgp=" + itgp + ", packageName=" + packageName + ", mtdf=" + mtdf + ", sdc=" + sdc + ")";
    }
}
