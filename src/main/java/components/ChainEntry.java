// SensorErrorDetector under the name LivenessActivity puts it first in the face chain by.
package components;

import app.documents.SensorErrorDetector;
import app.documents.SequentialCallbackChain;

public final class ChainEntry extends SensorErrorDetector {
    public ChainEntry(SequentialCallbackChain chain, boolean relaxedCheck) {
        super(chain, relaxedCheck);
    }
}
