// The name some SDK classes use for the log setting SdkEnvironment.
package config;

import app.util.SdkEnvironment;

public final class LogSettings extends SdkEnvironment {
    private LogSettings() {
    }
}
