package app.integrity;

import java.util.concurrent.TimeUnit;

import app.documents.UserAgentInterceptor;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The SDK's servers (system properties sdk.backend.url / sdk.crashlogs.url) and its backend HTTP client. */
public final class HttpClients {
    private static final String PIN = "sha256/AHYMQP+2/KIo32qYcfqnmSn+N/K3IdSZWlqa2Zan9eY=";

    private HttpClients() {
    }

    public static String backendUrl() {
        return System.getProperty("sdk.backend.url", "https://sdk-backend.example/");
    }

    public static String crashLogsUrl() {
        return System.getProperty("sdk.crashlogs.url", "https://crash-logs.example:9243");
    }

    /** User-Agent of the platform, the backend's pinned key (for its own host name) and a 5 s call timeout. */
    public static OkHttpClient create() {
        String agent = System.getProperty("http.agent");
        return new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(agent != null ? agent : "not found"))
                .certificatePinner(new CertificatePinner.Builder().add("sdk-backend.example", PIN).build())
                .callTimeout(5000L, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Retrofit on the backend with this client and Gson. */
    public static Retrofit backend() {
        return new Retrofit.Builder().baseUrl(backendUrl()).client(create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
