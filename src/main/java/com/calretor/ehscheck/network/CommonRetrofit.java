/*
 * Builds the OkHttp client and Retrofit services used to reach the server. Each instance creates
 * one OkHttpClient during construction, with fixed timeouts, its own dispatcher thread pool, a
 * connection pool and an ordered interceptor chain. That chain holds a Content-Type header step,
 * any interceptors the caller passed, three token interceptors, and a traffic inspector when debug
 * is set. getCommonApi then wraps that shared client in a Retrofit bound to serverApiUrl, with
 * RxJava2 call adaptation and Gson conversion. A separate static helper builds an SSLContext that
 * trusts one certificate read from the app's assets.
 */
package com.calretor.ehscheck.network;

import android.content.Context;
import android.content.res.AssetManager;

import com.calretor.ehscheck.network.interceptor.AutoTokenHeaderInterceptor;
import com.calretor.ehscheck.network.interceptor.RequestAfterTokenInterceptor;
import com.calretor.ehscheck.network.interceptor.TokenInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonRetrofit {

    private Context mContext;
    private String serverApiUrl;
    private boolean debug;
    private OkHttpClient mOkHttpClient;

    /**
     * The base URL comes from ServerApiUrl.getServerApiUrl, selected by the debug flag.
     */
    public CommonRetrofit(Context context, boolean debug) {
        mContext = context;
        this.debug = debug;
        this.serverApiUrl = ServerApiUrl.getServerApiUrl(debug);

        initOkHttpClient(context);
    }

    /**
     * The given URL must end in "/", because Retrofit.Builder.baseUrl rejects a base URL whose
     * path does not.
     */
    public CommonRetrofit(Context context, String serverApiUrl, boolean debug) {
        mContext = context;
        this.debug = debug;
        this.serverApiUrl = serverApiUrl;

        initOkHttpClient(context);
    }

    /**
     * Extra interceptors run after the Content-Type step and before the token interceptors.
     */
    public CommonRetrofit(Context context, boolean debug, Interceptor... interceptors) {
        mContext = context;
        this.debug = debug;
        this.serverApiUrl = ServerApiUrl.getServerApiUrl(debug);

        initOkHttpClient(context, interceptors);
    }

    /**
     * Each call builds a new Retrofit and service proxy, but all of them share this instance's
     * client, and so its dispatcher, connection pool and interceptors.
     */
    public <T> T getCommonApi(Class<T> apiService) {
        // Every constructor has already built the client. A client built here would lack any
        // interceptors passed to the varargs constructor.
        if (mOkHttpClient == null) {
            initOkHttpClient(mContext);
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(serverApiUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient);
        builder.addConverterFactory(getConverter());


        return builder.build().create(apiService);
    }


    /**
     * Builds only when no client exists, so a later call with other interceptors keeps the first
     * client.
     */
    private void initOkHttpClient(Context context, Interceptor... interceptors) {
        if (mOkHttpClient == null) {
            mOkHttpClient = getClient(context, interceptors);
        }
    }

    private OkHttpClient getClient(Context context, Interceptor... interceptors) {
        // 20 s applies to connecting and reading, and the write timeout keeps OkHttp's default.
        long defaultTimeoutSecond = 20L;
        // The connection pool keeps up to 5 idle connections for 15 s, and the dispatcher's idle
        // threads also end after 15 s.
        long defaultMaxIdleSeconds = 15L;
        int defaultMaxIdleConnections = 5;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(defaultTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(defaultTimeoutSecond, TimeUnit.SECONDS)
                .dispatcher(getOkHttpDispatcher(defaultMaxIdleSeconds))
                .connectionPool(new ConnectionPool(defaultMaxIdleConnections, defaultMaxIdleSeconds, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder requestBuilder = request.newBuilder();
                        Headers.Builder headerBuilder = request.headers().newBuilder();

                        // add appends to any existing Content-Type. For a request body with its
                        // own media type, such as Gson JSON or multipart, OkHttp's bridge step
                        // later replaces this value with the body's type.
                        headerBuilder.add("Content-Type", "application/json;charset=utf-8");
                        //设置统一的header
                        Headers headers = headerBuilder.build();
                        requestBuilder.headers(headers);
                        Request newReq = requestBuilder.build();
                        return chain.proceed(newReq);
                    }
                });

        // Application interceptors run in the order added, so these see the request after the
        // header step.
        for (Interceptor item : interceptors) {
            builder.addInterceptor(item);
        }

        // The three token interceptors are added in this order and run in it on every request.
        builder.addInterceptor(new AutoTokenHeaderInterceptor())
                .addInterceptor(new RequestAfterTokenInterceptor())
                .addInterceptor(new TokenInterceptor());


        // Added last, so it records each request after every other interceptor has changed it.
        if (debug) {
            builder.addInterceptor(new ChuckInterceptor(context));
        }

        return builder.build();
    }

    private Converter.Factory getConverter() {
        return GsonConverterFactory.create();
    }

    private Dispatcher getOkHttpDispatcher(long keepAliveTime) {
        // With no core threads, an unbounded maximum and a SynchronousQueue, every call that finds
        // no idle thread starts a new non-daemon thread, and idle threads end after keepAliveTime
        // seconds. The Dispatcher still caps how many requests run at once.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, keepAliveTime,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Util.threadFactory("OkHttp Dispatcher", false));
        return new Dispatcher(executorService);
    }

    /**
     * Loads one X.509 certificate from assets into an empty KeyStore under the alias "ca". If
     * anything fails, the exception is rethrown, so no store without the certificate is used.
     */
    private static KeyStore getKeyStore(Context context, String assetCerFile) {
        KeyStore keyStore = null;
        try {
            AssetManager assetManager = context.getAssets();
            // Create a CertificateFactory to create a Certificate from the loaded .cer file
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream assteCerFileStream = assetManager.open(assetCerFile);
            Certificate ca;
            try {
                ca = cf.generateCertificate(assteCerFileStream);
            } finally {
                assteCerFileStream.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream initializes an empty store, and setCertificateEntry
            // throws on a store that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return keyStore;
    }

    /**
     * Trust managers built from that store accept only server chains that lead to the one asset
     * certificate. The catch also wraps any RuntimeException from getKeyStore, so every failure
     * surfaces as a RuntimeException with this message.
     */
    public static SSLContext getSslContextForCertificateFile(Context context, String assetCerFile) {
        try {
            KeyStore keyStore = getKeyStore(context, assetCerFile);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            //Secure Random，以便我们正确地生成随机数
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext;
        } catch (Exception ex) {
            throw new RuntimeException("Error during creating SslContext for certificate from assets");
        }
    }

}
