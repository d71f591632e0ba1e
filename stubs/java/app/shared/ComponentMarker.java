// Stand-in for com.google.firebase.platforminfo.LibraryVersion (Firebase platform info, closed).
package app.shared;

public final class ComponentMarker {
    public final String libraryName;
    public final String version;

    public ComponentMarker(String libraryName, String version) {
        if (libraryName == null || version == null) {
            throw new NullPointerException("Null libraryName or version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComponentMarker && ((ComponentMarker) o).libraryName.equals(libraryName)
                && ((ComponentMarker) o).version.equals(version);
    }

    @Override
    public int hashCode() {
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        // Gives name/version; the Firebase class's generated toString lists its fields instead.
        return libraryName + "/" + version;
    }
}
