// Stand-in for ML Kit face detection's telemetry log record, alias of common.LogRecord.
package facelog;

public class FaceLogRecord extends common.LogRecord {
}
