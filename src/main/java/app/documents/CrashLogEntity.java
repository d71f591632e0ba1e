package app.documents;

/** documents.CrashLogBody under the name the crash-log sender parses the file into. */
public final class CrashLogEntity extends documents.CrashLogBody {
}
