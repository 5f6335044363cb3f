/*
 * Wraps a Retrofit-generated MiscApi for SOS, device, broadcast, nearby, quick-filter and location
 * calls, and builds the multipart parts used to upload attachments. An upload takes either a file
 * path or a content Uri, which becomes an "attachment" form part sent beside a string part for the
 * attachment or note type. The two Flowable uploads wrap the body in a ProgressRequestBody whose
 * listener pushes percentage UploadProgress items into the subscriber's emitter. They then block
 * on the Rx upload and finish with one more item carrying the returned Attachment. The Context is
 * kept only to reach the content resolver for Uri display names and Uri bodies.
 */
package zuper.libraries.data.misc

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import zuper.libraries.data.model.broadcast.Broadcast
import zuper.libraries.data.customfield.Attachment
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.filter.QuickFilter
import zuper.libraries.data.location.Locations
import zuper.libraries.data.model.nearby.NearByCustomer
import zuper.libraries.data.model.nearby.NearByJob
import zuper.libraries.data.remote.ContentUriRequestBody
import zuper.libraries.data.remote.api.MiscApi
import zuper.libraries.data.remote.auth.ProgressRequestBody
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.activity.AddCustomActivityRequest
import zuper.libraries.data.remote.activity.CustomActivityRequest
import zuper.libraries.data.remote.device.Coordinates
import zuper.libraries.data.remote.device.DeviceAppInfo
import zuper.libraries.data.remote.device.DeviceDetails
import zuper.libraries.data.remote.device.DeviceRequest
import zuper.libraries.data.remote.device.VersionInfo
import zuper.libraries.data.remote.filter.NearByCustomerFilter
import zuper.libraries.data.remote.filter.NearByJobFilter
import zuper.libraries.data.remote.filter.NearbyResponse

/**
 * Wraps MiscApi and builds the multipart parts for attachment uploads. Each progress body keeps
 * its own uploadProgress, starting at 0.0 when the body is built.
 */
class MiscRepository(retrofit: Retrofit, context: Context) {
    /**
     * Created once from the Retrofit instance; every public method here delegates to it.
     */
    private val miscService: MiscApi = retrofit.create(MiscApi::class.java)

    /**
     * Held only for its contentResolver, which is used to query a Uri's display name and is handed
     * to ContentUriRequestBody.
     */
    private val context: Context = context

    /**
     * Turns each write report of the Uri body into a percentage. uploadProgress remembers the last
     * emitted value and belongs to this one body, so separate uploads never share a baseline.
     */
    private fun buildUriRequestBody(uri: Uri, emitter: FlowableEmitter<UploadProgress>): RequestBody {
        val requestBody = buildUriBody(uri)
        var uploadProgress = 0.0
        return ProgressRequestBody(requestBody, object : ProgressRequestBody.ProgressListener {
            override fun onProgress(bytesWritten: Long, contentLength: Long) {
                // Example: 2500 of 10000 bytes gives 2500 * 1.0 / 10000 * 100 = 25.0. Multiplying
                // by 1.0 forces floating-point division instead of Long division, which would
                // truncate to 0.
                val progress = bytesWritten * 1.0 / contentLength * 100
                // Emit only after more than one percent of progress or when the upload is complete
                if (progress - uploadProgress > 1 || progress == 100.0) {
                    // Only emitted values move the baseline, so small steps add up: after 25.0, a
                    // report of 25.6 is skipped and a later 26.2 is emitted.
                    uploadProgress = progress
                    emitter.onNext(UploadProgress(progress, null))
                }
            }
        })
    }

    /**
     * Applies the same throttled percentage logic as buildUriRequestBody, but to the File body
     * from buildFileBody.
     */
    private fun buildFileRequestBody(file: File, emitter: FlowableEmitter<UploadProgress>): RequestBody {
        val requestBody = buildFileBody(file)
        var uploadProgress = 0.0
        return ProgressRequestBody(requestBody, object : ProgressRequestBody.ProgressListener {
            override fun onProgress(bytesWritten: Long, contentLength: Long) {
                val progress = bytesWritten * 1.0 / contentLength * 100
                // Emit only after more than one percent of progress or when the upload is complete
                if (progress - uploadProgress > 1 || progress == 100.0) {
                    uploadProgress = progress
                    emitter.onNext(UploadProgress(progress, null))
                }
            }
        })
    }

    private fun buildUriPart(uri: Uri, emitter: FlowableEmitter<UploadProgress>): MultipartBody.Part {
        var name: String? = null
        // If query returns null, the block is skipped and name stays null; use closes the cursor
        // once the block ends.
        context.contentResolver.query(uri, null, null, null, null)?.use {
            name = it.run {
                // Any failure here, such as calling getString after moveToFirst fails on an empty
                // cursor, is caught and leaves the name null.
                try {
                    moveToFirst()
                    getString(getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } catch (e: Exception) {
                    null
                }
            }
        }
        // If the name is still null, try to use the last path segment or generate a random name
        val fileName = name ?: uri.lastPathSegment ?: UUID.randomUUID().toString()
        // The part is named "attachment", and its body reports progress to the emitter while it is
        // written.
        return MultipartBody.Part.createFormData("attachment", fileName, buildUriRequestBody(uri, emitter))
    }

    /**
     * Builds a part without progress reporting; it serves the Single and suspend path uploads,
     * while buildProgressFilePart serves the Flowable path upload.
     */
    private fun buildFilePart(path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData("attachment", file.name, buildFileBody(file))
    }

    private fun buildProgressFilePart(
        path: String,
        emitter: FlowableEmitter<UploadProgress>
    ): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData("attachment", file.name, buildFileRequestBody(file, emitter))
    }

    private fun buildUriBody(uri: Uri): RequestBody {
        return ContentUriRequestBody(context.contentResolver, uri)
    }

    /**
     * Both the file body and the string body are labelled with the multipart/form-data media type.
     */
    private fun buildFileBody(file: File): RequestBody {
        return file.asRequestBody("multipart/form-data".toMediaType())
    }

    private fun buildStringBody(value: String): RequestBody {
        return value.toRequestBody("multipart/form-data".toMediaType())
    }

    fun sendSos(coordinates: Coordinates): Single<ApiResponse<Any>> =
        miscService.sendSos(coordinates)

    /**
     * Uploads without progress; the attachment type travels as a second multipart string body.
     */
    fun uploadFileFromPath(filePath: String, attachmentType: String): Single<ApiResponse<Attachment>> =
        miscService.uploadAttachmentRx(
            buildFilePart(filePath),
            buildStringBody(attachmentType)
        )

    /**
     * Suspending version of uploadFileFromPath that builds the same two parts.
     */
    suspend fun uploadFileFromPathAsync(
        filePath: String,
        attachmentType: String
    ): ApiResponse<Attachment>? =
        miscService.uploadAttachment(
            buildFilePart(filePath),
            buildStringBody(attachmentType)
        )

    /**
     * Each subscription builds fresh parts and runs the upload once; nothing is sent before a
     * subscriber arrives.
     */
    fun uploadFileFromUri(fileUri: Uri, noteType: String): Flowable<UploadProgress> =
        Flowable.create(
            object : FlowableOnSubscribe<UploadProgress> {
                override fun subscribe(emitter: FlowableEmitter<UploadProgress>) {
                    try {
                        // blockingGet waits on the subscribing thread, and meanwhile the progress
                        // listener emits into the same emitter. Any exception, including one
                        // rethrown by blockingGet, goes to onError.
                        val response = miscService.uploadAttachmentRx(
                            buildUriPart(fileUri, emitter),
                            buildStringBody(noteType)
                        ).blockingGet()
                        val attachment = response.data
                        // This final item uses 1.0 as its progress value, not the 0–100 scale of
                        // the items emitted during the write, and it carries the response data,
                        // which may be null.
                        emitter.onNext(UploadProgress(1.0, attachment))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            },
            BackpressureStrategy.LATEST
        )


    /**
     * Follows the same flow as uploadFileFromUri, but for a file path, with the part built by
     * buildProgressFilePart.
     */
    fun uploadFileFromUriPath(filePath: String, noteType: String): Flowable<UploadProgress> =
        Flowable.create(
            object : FlowableOnSubscribe<UploadProgress> {
                override fun subscribe(emitter: FlowableEmitter<UploadProgress>) {
                    try {
                        val response = miscService.uploadAttachmentRx(
                            buildProgressFilePart(filePath, emitter),
                            buildStringBody(noteType)
                        ).blockingGet()
                        val attachment = response.data
                        emitter.onNext(UploadProgress(1.0, attachment))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            },
            BackpressureStrategy.LATEST
        )

    fun addCustomActivity(request: CustomActivityRequest): Single<ApiResponse<Void>> =
        miscService.createActivity(AddCustomActivityRequest(request))

    /**
     * Sends the device type and app type as a DeviceAppInfo to checkAppUpdate and returns the
     * VersionInfo response.
     */
    fun registerDevice(deviceType: String, appType: String): Single<ApiResponse<VersionInfo>> =
        miscService.checkAppUpdate(DeviceAppInfo(deviceType, appType))

    suspend fun getBroadcast(broadcastUid: String): ApiResponse<Broadcast>? =
        miscService.getBroadcast(broadcastUid)

    fun getMyBroadcasts(): Single<ApiResponse<List<Broadcast>>> = miscService.getMyBroadcasts()

    /**
     * Page, count and both sort values pass straight through to listBroadcasts.
     */
    suspend fun listBroadcasts(
        page: Int,
        count: Int,
        sort: String,
        sortBy: String
    ): ApiResponse<List<Broadcast>>? =
        miscService.listBroadcasts(page, count, sort, sortBy)

    /**
     * Spreads the customer filter's fields into separate positional arguments of
     * getNearbyCustomers, so their order must match that method's parameters.
     */
    fun getNearbyCustomers(filter: NearByCustomerFilter): Single<ApiResponse<List<NearByCustomer>>> =
        miscService.getNearbyCustomers(
            filter.location,
            filter.radius,
            filter.category,
            filter.createdAt,
            filter.fromNoOfJobs,
            filter.toNoOfJobs
        )

    /**
     * Spreads the job filter into getNearbyJobs positionally, adding status, priority and a date
     * range to what the customer lookup sends.
     */
    fun getNearbyJobs(filter: NearByJobFilter): Single<ApiResponse<List<NearByJob>>> =
        miscService.getNearbyJobs(
            filter.location,
            filter.radius,
            filter.category,
            filter.status,
            filter.priority,
            filter.createdAt,
            filter.fromDate,
            filter.toDate
        )

    fun getNearbyLocations(
        location: String,
        radius: Int,
        type: String
    ): Single<ApiResponse<NearbyResponse>> =
        miscService.getNearbyLocations(location, radius, type)

    fun getQuickFilters(
        page: Int,
        count: Int,
        module: String
    ): Single<ApiResponse<List<QuickFilter>>> = miscService.getQuickFilters(page, count, module)

    /**
     * Declared suspend yet returning a Single, so a caller must be inside a coroutine and must
     * still subscribe before the request runs.
     */
    suspend fun pingLocation(): Single<ApiResponse<Void>> = miscService.pingLocation()

    /**
     * The DeviceRequest is created empty and filled through setDevice before it is sent. The
     * service's registerDevice call is reached through this method, not through the registerDevice
     * method above.
     */
    fun updateDeviceSettings(requestModel: DeviceDetails): Single<ApiResponse<Any>> {
        val deviceRequest = DeviceRequest()
        deviceRequest.setDevice(requestModel)
        return miscService.registerDevice(deviceRequest)
    }

    fun updateLocation(locations: Locations): Single<ApiResponse<Any>> =
        miscService.updateLocation(locations)
}
