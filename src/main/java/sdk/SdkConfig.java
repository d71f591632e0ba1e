// The name some SDK classes use for the log setting SdkEnvironment.
package sdk;

import app.util.SdkEnvironment;

public final class SdkConfig extends SdkEnvironment {
    private SdkConfig() {
    }
}
