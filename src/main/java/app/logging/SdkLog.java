// The name some SDK classes use for the log setting SdkEnvironment.
package app.logging;

import app.util.SdkEnvironment;

public final class SdkLog extends SdkEnvironment {
    private SdkLog() {
    }
}
