package app.documents;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends every request with the given User-Agent. */
public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    // The int is the default-arguments mask of the Kotlin form; the agent is always the one given.
    public UserAgentInterceptor(String userAgent, int mask) {
        this(userAgent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
