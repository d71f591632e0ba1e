package app.api;

/** What an HTTP helper of the SDK is built for (RetryInterceptor keeps none of it). */
public interface ApiDependency {
}
