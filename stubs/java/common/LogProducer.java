// Stand-in for ML Kit's telemetry log producer: hands out its record encoded as protobuf bytes.
package common;

public interface LogProducer {
    byte[] encodeLogEntries();

    byte[] encodeLogEvents();
}
