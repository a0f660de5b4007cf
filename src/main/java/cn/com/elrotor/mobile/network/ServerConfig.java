/*
 * Resolves the server base URL from a system property and builds one Retrofit per distinct URL,
 * caching it in a map so every service interface made through create shares that instance and its
 * OkHttp client. baseUrl is read again on each retrofit call. If the property changes at runtime,
 * later services point at the new address while earlier ones keep theirs. The cache is only
 * touched inside the synchronized retrofit method.
 */
package cn.com.elrotor.mobile.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one setting for where the app's servers are: the system property news.server.url, the news
 * server on this machine by default. Every API (TuiGuangApi, ApixhncloudApi) builds its Retrofit
 * here; requests run on RxJava's io scheduler.
 */
public final class ServerConfig {
    public static final String PROPERTY = "news.server.url";
    private static final String DEFAULT_URL = "http://localhost:8080/";
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private ServerConfig() {
    }

    public static String baseUrl() {
        String url = System.getProperty(PROPERTY, DEFAULT_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    static synchronized Retrofit retrofit() {
        String url = baseUrl();
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }
}
