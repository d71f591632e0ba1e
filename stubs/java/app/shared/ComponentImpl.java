// Stand-in for com.google.firebase.platforminfo.DefaultUserAgentPublisher (Firebase platform info, closed).
package app.shared;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ComponentImpl {
    public final Set<?> libraryVersions;
    public final SharedInstance registrar;

    public ComponentImpl(Set<?> libraryVersions, SharedInstance registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }

    // "name/version" of every known library, sorted and space separated.
    public String getUserAgent() {
        List<String> parts = new ArrayList<>();
        for (Object version : libraryVersions) {
            parts.add(version.toString());
        }
        for (ComponentMarker version : registrar.versions) {
            if (!parts.contains(version.toString())) {
                parts.add(version.toString());
            }
        }
        // Sorts and drops repeats; Firebase's publisher keeps iteration order and appends
        // registrar versions after the rest.
        Collections.sort(parts);
        return String.join(" ", parts);
    }
}
