package app.documents;

public interface SdkMarker {
}
