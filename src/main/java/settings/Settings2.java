// The name some SDK classes use for the log setting SdkEnvironment.
package settings;

import app.util.SdkEnvironment;

public final class Settings2 extends SdkEnvironment {
    private Settings2() {
    }
}
