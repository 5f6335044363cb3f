package com.selronia.android.employee.injection2.modules

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.google.android.exoplayer2.upstream.cache.p_2
import com.google.android.exoplayer2.upstream.cache.q_2
import com.google.gson.f_2
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.g_2
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.remote.HostSelectionInterceptor
import zuper.libraries.data.remote.auth.AuthInterceptor

@Module
class AppModule {

    @Provides
    fun provideOkHttpClient(requestInterceptor: AuthInterceptor, hostSelectionInterceptor: HostSelectionInterceptor): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Both builder calls here set a 120-second limit.
        okHttpClientBuilder.d(120, TimeUnit.SECONDS)
        okHttpClientBuilder.K(120, TimeUnit.SECONDS)
        // The host-selection interceptor is added before the auth interceptor. Keep this order if
        // request handling depends on it.
        okHttpClientBuilder.a(hostSelectionInterceptor)
        okHttpClientBuilder.a(requestInterceptor)
        return okHttpClientBuilder.c()
    }

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .a(g_2.d())
                .b(retrofit2.y.a.a.f())
                .g(okHttpClient)
                .build()
    }

    @Provides
    fun provideBaseUrl(authenticationManager: SessionStore): String {
        var baseUrl: String? = null
        // The session token becomes the base URL only when the store is enabled and the token is
        // non-empty. Otherwise the fixed accounts URL is used.
        if (authenticationManager.isEnabled() && !TextUtils.isEmpty(authenticationManager.getToken())) {
            baseUrl = authenticationManager.getToken()
        }
        if (baseUrl == null || TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://accounts.company.example/"
        }
        // This is never null here, because the fallback above always assigns it.
        return baseUrl!!
    }

    @Provides
    fun provideAuthenticationManagerImpl(): EventBus {
        return EventBus()
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings.
     */
    @Provides
    fun provideCoroutineScope() =
            CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    fun provideGson(): f_2 {
        return f_2()
    }

    @Provides
    fun provideContext(application: Application) = application as Context

    /**
     * The cache lives in cacheDir/media. The size passed to p_2 is 250 * 1024 * 1024 = 262,144,000
     * bytes.
     */
    @Provides
    fun provideMediaCache(context: Context) = q_2(File(context.cacheDir, "media"), p_2(250 * 1024 * 1024L))
}
