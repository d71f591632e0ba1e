// The name some SDK classes use for the log setting SdkEnvironment.
package app.sdk;

import app.util.SdkEnvironment;

public final class ServiceContainer extends SdkEnvironment {
    private ServiceContainer() {
    }
}
