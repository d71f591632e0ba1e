package shared;

/** app.storage.SharedInstance under the name the SdkTask installation-id role takes. */
public abstract class SharedInstance extends app.storage.SharedInstance {
}
