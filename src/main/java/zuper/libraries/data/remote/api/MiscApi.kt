/*
 * Declares Retrofit calls for SOS alerts, custom activities, device registration, location updates
 * and pings, file uploads, quick filters, nearby searches, broadcasts and app-update checks. The
 * interface keeps no state. An Rx Single sends its request once per subscription, and a suspend
 * function sends when a coroutine calls it. Uploads exist in both forms on the same multipart
 * endpoint.
 */
package zuper.libraries.data.remote.api

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.customfield.Attachment
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.filter.QuickFilter
import zuper.libraries.data.location.Locations
import zuper.libraries.data.model.nearby.NearByCustomer
import zuper.libraries.data.model.nearby.NearByJob
import zuper.libraries.data.remote.activity.AddCustomActivityRequest
import zuper.libraries.data.remote.device.Coordinates
import zuper.libraries.data.remote.device.DeviceAppInfo
import zuper.libraries.data.remote.device.DeviceRequest
import zuper.libraries.data.remote.device.VersionInfo
import zuper.libraries.data.remote.filter.NearbyResponse
import zuper.libraries.data.remote.response.ApiResponse

interface MiscApi {
    /**
     * The reply payload is typed Any, so it stays untyped.
     */
    @POST("api/meta/sos")
    fun sendSos(@Body coordinates: Coordinates): Single<ApiResponse<Any>>

    @POST("api/activities")
    fun createActivity(@Body request: AddCustomActivityRequest): Single<ApiResponse<Void>>

    @POST("api/device/register")
    fun registerDevice(@Body request: DeviceRequest): Single<ApiResponse<Any>>

    /**
     * The annotation gives the file part no name, so the MultipartBody.Part must carry its own
     * form name and filename. attachment_type is sent as its own named part. uploadAttachment is
     * the suspend form of this call.
     */
    @Multipart
    @POST("api/misc/upload")
    fun uploadAttachmentRx(
        @Part file: MultipartBody.Part,
        @Part("attachment_type") attachmentType: RequestBody
    ): Single<ApiResponse<Attachment>>

    @POST("api/location")
    fun updateLocation(@Body location: Locations): Single<ApiResponse<Any>>

    @GET("api/misc/quick_filters")
    fun getQuickFilters(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("filter.module") module: String
    ): Single<ApiResponse<List<QuickFilter>>>

    /**
     * module_name=JOB is fixed in the path. A null location or filter is left out of the query,
     * while radius is always sent.
     */
    @GET("api/location/nearby?module_name=JOB")
    fun getNearbyJobs(
        @Query("location") location: String?,
        @Query("radius") radius: Int,
        @Query("filter.category") category: String?,
        @Query("filter.job_status") jobStatus: String?,
        @Query("filter.priority") priority: String?,
        @Query("filter.created_at") timeFilter: String?,
        @Query("filter.from_date") fromDate: String?,
        @Query("filter.to_date") toDate: String?
    ): Single<ApiResponse<List<NearByJob>>>

    /**
     * Same endpoint with module_name=CUSTOMER; the job-count bounds are passed as strings.
     */
    @GET("api/location/nearby?module_name=CUSTOMER")
    fun getNearbyCustomers(
        @Query("location") location: String?,
        @Query("radius") radius: Int,
        @Query("filter.category") category: String?,
        @Query("filter.created_at") timeFilter: String?,
        @Query("filter.from_no_of_jobs") fromJobCount: String?,
        @Query("filter.to_no_of_jobs") toJobCount: String?
    ): Single<ApiResponse<List<NearByCustomer>>>

    @Multipart
    @POST("api/misc/upload")
    suspend fun uploadAttachment(
        @Part file: MultipartBody.Part,
        @Part("attachment_type") attachmentType: RequestBody
    ): ApiResponse<Attachment>

    /**
     * No fixed module_name here; type is sent instead, and all three arguments are required.
     */
    @GET("api/location/nearby")
    fun getNearbyLocations(
        @Query("location") location: String,
        @Query("radius") radius: Int,
        @Query("type") type: String
    ): Single<ApiResponse<NearbyResponse>>

    @GET("api/broadcast")
    suspend fun listBroadcasts(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("sort") sort: String,
        @Query("sort_by") sortBy: String
    ): ApiResponse<List<Broadcast>>

    @GET("api/broadcast/{broadcast_uid}")
    suspend fun getBroadcast(@Path("broadcast_uid") broadcastUid: String): ApiResponse<Broadcast>

    @GET("api/broadcast/mine")
    fun getMyBroadcasts(): Single<ApiResponse<List<Broadcast>>>

    @POST("api/location/ping")
    fun pingLocation(): Single<ApiResponse<Void>>

    @POST("api/misc/check_app_update")
    fun checkAppUpdate(@Body appInfo: DeviceAppInfo): Single<ApiResponse<VersionInfo>>
}
