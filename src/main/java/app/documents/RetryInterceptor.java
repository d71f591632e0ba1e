/*
 * OkHttp interceptor that resends a request when its URL path is in retryPaths, up to three
 * attempts, stopping at the first 2xx response. Unlisted paths get exactly one attempt. Errors
 * from sleeping or from the chain are logged and swallowed so the loop can continue. The caller
 * gets the most recent response not yet closed, or an IOException when there is none.
 */
package app.documents;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.api.ApiDependency;
import app.util.SdkEnvironment;
import app.logging.LogLevel;

public final class RetryInterceptor implements Interceptor {
    /**
     * Matched with equals against the URL path, without host or query, so entries must be exact
     * paths.
     */
    public final List<String> retryPaths;

    public RetryInterceptor(ApiDependency apiDependency, List<String> retryPaths) {
        this.retryPaths = retryPaths;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        boolean succeeded = false;
        C5.i_2.f(chain, "chain");
        Request request = chain.request();
        String path = request.url().uri().getPath();
        Response response = null;
        int attempt = 0;
        // Only listed paths are retried, for at most three attempts in total
        do {
            try {
                // Exponential backoff, capped at 15 ms
                long waitTime;
                if (attempt == 0) {
                    waitTime = 0L;
                } else {
                    if (attempt <= 0) {
                        throw new IllegalArgumentException("Attempts must be positive");
                    }
                    waitTime = 100L * (long) Math.pow(2.0d, attempt);
                }
                // Worked example: attempt 0 waits 0 ms. Attempt 1 computes 200 and attempt 2
                // computes 400, and the cap cuts both to 15 ms.
                waitTime = Math.min(waitTime, 15L);
                log("waitTime: " + waitTime);
                Thread.sleep(waitTime);
                // The previous response is closed before a new proceed, so its body and connection
                // are released, and dropped so that it is never returned.
                if (attempt > 0 && response != null) {
                    response.close();
                    response = null;
                }
                response = chain.proceed(request);
                succeeded = response.isSuccessful();
            } catch (InterruptedException e) {
                log("Error sleeping thread: " + e.getMessage());
            } catch (IOException e) {
                log("Error retrieving response: " + e.getMessage());
            } catch (IllegalArgumentException e) {
                log("Error sleeping thread: " + e.getMessage());
            } catch (Exception e) {
                log("Error: " + e.getMessage());
            }

            attempt++;
            if (succeeded) {
                break;
            }
        } while (attempt < 3 && retryPaths.contains(path));
        if (response == null) {
            throw new IOException("Can't retry request");
        }
        return response;
    }

    private static void log(String messageString) {
        C5.i_2.f(messageString, "messageString");
        LogLevel minimalLevel = LogLevel.MINIMAL;
        if (SdkEnvironment.config != null) {
            LogLevel level = SdkEnvironment.level;
            C5.i_2.c(level);
            // Logs only when SdkEnvironment.config is set and the level's ordinal is at least 1,
            // meaning any LogLevel after the first constant.
            if (level.ordinal() >= 1) {
                Log.d("exampleSdk", "RetryInterceptor: ".concat(messageString));
            }
        }
    }
}
