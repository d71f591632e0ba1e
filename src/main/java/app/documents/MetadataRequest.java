package app.documents;

import java.util.ArrayList;

/** Protocols as FileUploader builds it; the attempt number goes out as sdc. */
public final class MetadataRequest extends Protocols {
    public MetadataRequest(ArrayList files, Behavior behavior, ItgpInfo itgp, String packageName, MtdfInfo mtdf, int attempt) {
        super(files, behavior, itgp, packageName, mtdf, attempt);
    }
}
