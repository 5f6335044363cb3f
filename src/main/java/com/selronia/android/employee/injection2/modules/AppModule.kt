/*
 * Supplies app-wide Dagger bindings: an OkHttp client, a Retrofit built on it with its base URL, a
 * Gson, an event bus, a coroutine scope, the Application as Context and an LRU media cache. The
 * base URL comes from SessionStore when it is enabled and non-empty, otherwise from a fixed
 * accounts address passed through ConfigEndpoint.onServer.
 */
package com.selronia.android.employee.injection2.modules

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.remote.ConfigEndpoint
import zuper.libraries.data.remote.HostSelectionInterceptor
import zuper.libraries.data.remote.auth.AuthInterceptor

@Module
class AppModule {

    @Provides
    fun provideOkHttpClient(requestInterceptor: AuthInterceptor, hostSelectionInterceptor: HostSelectionInterceptor): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Connect and read each wait up to 120 seconds; the write timeout keeps OkHttp's default.
        okHttpClientBuilder.connectTimeout(120, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(120, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so host selection rewrites the
        // request before the auth interceptor sees it.
        okHttpClientBuilder.addInterceptor(hostSelectionInterceptor)
        okHttpClientBuilder.addInterceptor(requestInterceptor)
        return okHttpClientBuilder.build()
    }

    /**
     * The String injected here comes from provideBaseUrl, the only String binding in this module;
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @Provides
    fun provideBaseUrl(authenticationManager: SessionStore): String {
        var baseUrl: String? = null
        // The value of getToken is itself used as the base URL, and only while isEnabled is true;
        // an empty value counts as absent and leads to the fallback below.
        if (authenticationManager.isEnabled() && !TextUtils.isEmpty(authenticationManager.getToken())) {
            baseUrl = authenticationManager.getToken()
        }
        if (baseUrl == null || TextUtils.isEmpty(baseUrl)) {
            // ConfigEndpoint.onServer moves it onto the server the selronia.server system property
            // names, such as the stand-in one; without that property the URL stays as written.
            baseUrl = ConfigEndpoint.onServer("https://accounts.company.example/")
        }
        return baseUrl!!
    }

    /**
     * No scope annotation is shown on these providers, so Dagger calls them again for each
     * injection and every consumer gets its own EventBus or Gson.
     */
    @Provides
    fun provideEventBus(): EventBus {
        return EventBus()
    }

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling its siblings, and work
     * runs on the Default dispatcher.
     */
    @Provides
    fun provideCoroutineScope() =
            CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    /**
     * Any Context injected through this binding, such as the one Navigator and the upload tasks
     * receive, is the Application.
     */
    @Provides
    fun provideContext(application: Application) = application as Context

    /**
     * The cache lives in cacheDir/media. The size passed to LeastRecentlyUsedCacheEvictor is 250 * 1024 * 1024 = 262,144,000
     * bytes.
     */
    @Provides
    fun provideMediaCache(context: Context) = SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(250 * 1024 * 1024L))
}
