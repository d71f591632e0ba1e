package app.documents;

import java.util.ArrayList;
import java.util.List;

/** Builds upload payloads from the stored pictures of the given document types. */
public interface PayloadSource {
    ArrayList collectPayloads(List documentTypes);
}
