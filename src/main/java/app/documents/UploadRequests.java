/*
 * Repository that prepares the parts of a document upload. It condenses payload categories into a
 * short code, turns payloads into FileInfo entries, and builds JSON form bodies for behavior and
 * device data. It also maps an address into the Behavior DTO and wraps files into multipart parts.
 * createFilePart adds each file's length to bytesUploaded and hands this instance to
 * UploadOptions. onProgress forwards fractions to the progress callback when one is set. The
 * static helpers share no state with the instance.
 */
package app.documents;

import android.location.Address;

import co.galtalor.sdk.core.send_files.data.api.FilesEndpoints;
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;
import co.galtalor.sdk.documents.digital.data.api.DigitalDocumentsEndpoints;
import co.galtalor.sdk.documents.typification.data.api.TypifyEndpoints;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseRepository;
import app.model.BehaviorItem;
import app.crypto.AttemptCounter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public class UploadRequests extends BaseRepository {
    public final UploadListener listener;
    public final String authKey;
    public final FilesEndpoints filesEndpoints;
    public final DigitalDocumentsEndpoints digitalDocumentsEndpoints;
    public final TypifyEndpoints typifyEndpoints;
    public final AttemptCounter storage;
    /**
     * Null until assigned; while it is null, onProgress drops every report.
     */
    public ProgressCallback progress;
    public CapturedDocuments sessionData;
    /**
     * Running sum of the file lengths added by createFilePart; nothing in this class resets it.
     */
    public long bytesUploaded;
    public long lastReportedBytes;

    public UploadRequests(AttemptCounter storage, UploadListener listener, FilesEndpoints filesEndpoints, ChallengeStore holder, DigitalDocumentsEndpoints digitalDocumentsEndpoints, TypifyEndpoints typifyEndpoints, String authKey) {
        C5.i_2.f(authKey, "authKey");
        C5.i_2.f(filesEndpoints, "filesEndpoints");
        C5.i_2.f(digitalDocumentsEndpoints, "digitalDocumentsEndpoints");
        C5.i_2.f(typifyEndpoints, "typifyEndpoints");
        this.challengeStore = holder;
        this.authKey = authKey;
        this.filesEndpoints = filesEndpoints;
        this.digitalDocumentsEndpoints = digitalDocumentsEndpoints;
        this.typifyEndpoints = typifyEndpoints;
        this.listener = listener;
        this.storage = storage;
    }

    /**
     * Builds the code from up to three letters in a fixed order: D if any payload has category
     * DOCUMENT, L if any has category PHOTO, and B if behavior is non-null. For example, one PHOTO
     * payload and a behavior give LB, while an empty list with a null behavior gives an empty
     * string.
     */
    public static String categoryCode(List files, BehaviorItem behavior) {
        String documentCode;
        String physicalCode;
        String str = "";
        if (files.isEmpty()) {
            documentCode = "";
        } else {
            Iterator i = files.iterator();

            // Scans until the first DOCUMENT payload. The inner loop always exits at once, either
            // skipping to the next payload or ending the scan.
            document: while (true) {
                if (!i.hasNext()) {
                    documentCode = "";
                    break;
                }
                GaltalorPayload file = (GaltalorPayload) i.next();

                while (true) {
                    if (file.getCategory() != GaltalorPayload.Category.DOCUMENT) {
                        continue document;
                    } else {
                        documentCode = "D";
                        break document;
                    }
                }
            }
        }

        if (files.isEmpty()) {
            physicalCode = "";
        } else {
            Iterator i = files.iterator();

            // The same scan, looking for the first PHOTO payload.
            physical: while (true) {
                if (!i.hasNext()) {
                    physicalCode = "";
                    break;
                }
                GaltalorPayload file = (GaltalorPayload) i.next();

                while (true) {
                    if (file.getCategory() != GaltalorPayload.Category.PHOTO) {
                        continue physical;
                    } else {
                        physicalCode = "L";
                        break physical;
                    }
                }
            }
        }
        if (behavior != null) {
            str = "B";
        }
        return documentCode + physicalCode + str;
    }

    /**
     * Produces one FileInfo per payload in list order, and each entry's index equals its
     * zero-based position. For example, a list of a front payload and a back payload yields
     * indexes 0 and 1.
     */
    public static ArrayList toFileInfos(List files) {
        int size = CollectionsKt.collectionSizeOrDefault(files, 10);
        ArrayList result = new ArrayList(size);
        int index = 0;

        for (Object file : files) {
            int i = index + 1;

            // index only goes negative after Integer.MAX_VALUE entries have passed, and then this
            // throws instead of writing a wrapped index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GaltalorPayload payload = (GaltalorPayload) file;
            String fileKey = payload.getFileKey();
            String name = payload.getName();
            String category = payload.getCategory().getValue();
            String subCategory = payload.getSubCategory().getValue();
            String tagValue = payload.getTag().getValue();
            GaltalorPayload.Tag tag = payload.getTag();
            String mime;
            // The tags FRONT, BACK, FULL, SMILE and DEFAULT are sent as image/jpeg, and DIGITAL is
            // sent as application/pdf. Any other tag throws NoWhenBranchMatchedException.
            switch (tag) {
                case FRONT:
                case BACK:
                case FULL:
                case SMILE:
                case DEFAULT:
                    mime = "image/jpeg";
                    break;
                case DIGITAL:
                    mime = "application/pdf";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            FileInfo fileInfo = new FileInfo(
                    fileKey,
                    name,
                    category,
                    subCategory,
                    tagValue,
                    index,
                    mime
            );
            result.add(fileInfo);
            index = i;
        }

        return result;
    }

    /**
     * Serializes installationId and an address object into a JSON string sent as a
     * multipart/form-data body. org.json's put drops any key whose value is null. A null behavior
     * therefore gives {}, and a behavior without an address omits the address key.
     */
    public static RequestBody buildAddressBody(BehaviorItem behavior) throws JSONException {
        Address address = behavior != null ? behavior.getAddress() : null;
        JSONObject addressJson = address != null
                ? new JSONObject()
                .put("street", address.getThoroughfare())
                .put("locale", address.getLocale())
                .put("neighborhood", address.getSubLocality())
                .put("postalCode", address.getPostalCode())
                .put("city", address.getLocality())
                .put("state", address.getAdminArea())
                .put("number", address.getSubThoroughfare())
                .put("countryCode", address.getCountryCode())
                .put("countryName", address.getCountryName())
                : null;

        String json = new JSONObject()
                .put("installationId", behavior != null ? behavior.getInstallationId() : null)
                .put("address", addressJson)
                .toString();

        C5.i_2.e(json, "toString(...)");

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        C5.i_2.e(body, "create(...)");
        return body;
    }

    /**
     * Writes deviceData's t0, gic and ecgpi under keys of the same names; deviceData must be
     * non-null.
     */
    public static RequestBody buildDeviceBody(DeviceIntegrityData deviceData) throws JSONException {
        String json = new JSONObject()
                .put("t0", deviceData.t0)
                .put("gic", deviceData.gic)
                .put("ecgpi", deviceData.ecgpi)
                .toString();

        C5.i_2.e(json, "toString(...)");

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        C5.i_2.e(body, "create(...)");
        return body;
    }

    /**
     * Adds name, category, sub_category and tag only when the matching argument is non-empty; type
     * is always file. The arguments map crosswise: documentType fills category, tags fills
     * sub_category, and category fills tag. For example, ("", "DOC", "", "FRONT") gives type file,
     * category DOC and tag FRONT.
     */
    public static JSONObject buildFileJson(String fileName, String documentType, String tags, String category) {
        JSONObject json = new JSONObject();
        try {
            if (fileName.length() > 0) {
                json.put("name", fileName);
            }
            json.put("type", "file");
            if (documentType.length() > 0) {
                json.put("category", documentType);
            }
            if (tags.length() > 0) {
                json.put("sub_category", tags);
            }
            if (category.length() > 0) {
                json.put("tag", category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Every missing value becomes an empty string, so the Behavior built here holds no null id and
     * no null address. Only street, locale, postal code, city, state and number are kept.
     * buildAddressBody, by contrast, also sends the neighborhood and country fields.
     */
    public static Behavior toBehavior(BehaviorItem item) {
        Address address = item.getAddress();
        String installationId = item.getInstallationId();
        if (installationId == null) {
            installationId = "";
        }

        String street = address != null ? address.getThoroughfare() : null;
        street = street != null ? street : "";

        String locale = "";
        if (address != null && address.getLocale() != null) {
            // The Locale is stored in its toString form, for example en_US.
            locale = address.getLocale().toString();
        }

        String postalCode = address != null ? address.getPostalCode() : null;
        if (postalCode == null) {
            postalCode = "";
        }

        String city = address != null ? address.getLocality() : null;
        if (city == null) {
            city = "";
        }

        String state = address != null ? address.getAdminArea() : null;
        if (state == null) {
            state = "";
        }

        String number = address != null ? address.getSubThoroughfare() : null;
        if (number == null) {
            number = "";
        }

        AddressInfo addr = new AddressInfo(street, locale, postalCode, city, state, number);
        return new Behavior(installationId, addr);
    }

    /**
     * The file's length is added to bytesUploaded when the part is created, not when its bytes are
     * written, so the total covers every part created so far. The part's file name is file_ plus
     * the file's name plus .jpg, so photo.png becomes file_photo.png.jpg.
     */
    public final MultipartBody.Part createFilePart(File file) {
        UploadOptions requestBody = new UploadOptions(file, this);
        this.bytesUploaded += ((File) requestBody.source).length();

        MultipartBody.Part part = MultipartBody.Part.createFormData(
                A.g_2.j("file_", file.getName()),
                "file_" + file.getName() + ".jpg",
                requestBody
        );
        C5.i_2.e(part, "createFormData(...)");
        return part;
    }

    /** The share of this request's file bytes written so far, handed to the progress callback. */
    public final void onProgress(float fraction) {
        // Without a callback, the fraction is dropped.
        if (progress != null) {
            progress.onProgress(fraction);
        }
    }
}
