/*
 * Builds a new OkHttp client and Retrofit instance each time a service proxy is requested, one
 * kind aimed at the ride server and one at the Google Maps directions API. Both builders first
 * check connectivity through the application context held by KidskabSharedPreferenceManager and
 * post a NetworkFailedEvent on the default EventBus when nothing is connected, then continue
 * building. The ride-server client adds session headers from shared preferences when each request
 * executes, while its base URL is chosen from preferences, a system property or a default when the
 * adapter is built. Subclasses reach these adapters only through the two protected getters.
 */
package com.alsalia.mcr_kk_driver.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.events.NetworkFailedEvent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class KidskabServiceBase {
    private String TAG = KidskabServiceBase.class.getSimpleName();
    private static final String SERVER_URL = "https://www.main-server.example/admin/";
    private static final String SERVER_URL_DEV = "https://demo.dev-server.example/admin/";
    private static final String SERVER_URL_DEV_1 = "https://www.second-server.example/admin/";
    private static final String SERVER_URL_LOCAL = "http://192.168.2.28:9090/admin/";
    private static final String SERVER_URL_LOCAL_1 = "http://192.168.2.16:8081/";

    private static final String SERVER_URL_PROD = "https://www.prod-server.example/admin/";

    private static final String SERVER_URL_PROD_1 = "https://www.main-server.example/admin/";
    private static final String GOOGLE_MAP_URL = "https://maps.googleapis.com/maps/api/directions/";

    /**
     * Because a new proxy is created on every call, a changed SUB_DOMAIN_URL takes effect on the
     * next service method call without restarting the app.
     */
    protected KidskabServiceInterface getKidskabServiceInterface() {
        return getRestAdapter().create(KidskabServiceInterface.class);
    }

    /**
     * Bound to the maps adapter, so any interface method called through it resolves against the
     * directions URL, not the ride server.
     */
    protected KidskabServiceInterface getInterface() {
        return getMapRestAdapter().create(KidskabServiceInterface.class);
    }

    /* Get Retrofit Google MAP Object */
    private Retrofit getMapRestAdapter() {
        // The event only notifies subscribers; the adapter is still built and returned, and the
        // request later succeeds or fails on its own.
        if (!isNetworkAvailable()) {
            EventBus.getDefault().post(new NetworkFailedEvent());
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request newRequest = chain.request();
                        newRequest = newRequest.newBuilder().addHeader("Accept", "application/json").build();
                        return chain.proceed(newRequest);
                    }
                });
        // Added after the header interceptor, so the logged request already includes the Accept
        // header; BODY level logs full request and response bodies.
        httpClient.addInterceptor(logging);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.retryOnConnectionFailure(true).build();
        return new Retrofit.Builder()
                .baseUrl(GOOGLE_MAP_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /* Get Retrofit Object */
    private Retrofit getRestAdapter() {

        if (!isNetworkAvailable()) {
            EventBus.getDefault().post(new NetworkFailedEvent());
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with body sizes, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request newRequest = chain.request();
                        // This check runs inside intercept, so it reads preferences each time a
                        // Call executes; until COMPANY_ID holds a non-empty value, for example
                        // before login, requests take the else branch.
                        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("COMPANY_ID") != null && !KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("COMPANY_ID").isEmpty()) {
                            newRequest = newRequest.newBuilder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("COMPANY_ID", KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("COMPANY_ID"))
                                    .addHeader("SESSIONUSERID", String.valueOf(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID")))
                                    .addHeader("FRANCHISE_ID", KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FRANCHISE_ID"))
                                    .addHeader("userType", "DRIVER")
                                    .addHeader("appVersion", "1.2.16")
                                    .addHeader("User-Agent", "MOBILE-DRIVER")
                                    .build();
                        } else {
                            newRequest = newRequest.newBuilder()
                                    .addHeader("Accept", "application/json")
                                    .build();
                        }

                        return chain.proceed(newRequest);

                    }
                });
        httpClient.addInterceptor(logging);
        // Both timeouts are 120 seconds, twice the maps client's 60; retryOnConnectionFailure is
        // not set here, so OkHttp's default applies.
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        return new Retrofit.Builder()
                .baseUrl(getBaseURL())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /* Check if network is available*/
    private boolean isNetworkAvailable() {
        // If the preference manager's application context is null, calling getSystemService throws
        // NullPointerException before any adapter is built.
        ConnectivityManager connectivityManager = (ConnectivityManager) KidskabSharedPreferenceManager.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                // Returns true on the first network in CONNECTED state; CONNECTING or other states
                // do not count, and an empty array falls through to false.
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /* Get base url: stored sub-domain url if set, otherwise the server that the system property
     * ride.server.url names, else the default server*/
    private static String getBaseURL() {
        // A stored value must be a full URL ending in a slash, because Retrofit's baseUrl rejects
        // one without it.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("SUB_DOMAIN_URL") != null && !KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("SUB_DOMAIN_URL").isEmpty()) {
            return KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("SUB_DOMAIN_URL");
        }
        // When the system property is unset, SERVER_URL is used.
        return System.getProperty("ride.server.url", SERVER_URL);
    }
}
