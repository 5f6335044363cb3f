package zuper.libraries.data.misc

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.UUID
import l.a.f_2
import l.a.g_2
import l.a.h_2
import l.a.p_2
import o.a0
import o.b0
import o.f0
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
 * Wraps MiscApi and builds the multipart parts for attachment uploads. uploadProgress is a single
 * field on this instance and is reset to 0.0 each time a progress body is built.
 */
class MiscRepository(retrofit: Retrofit, context: Context) {
    private val miscService: MiscApi = retrofit.create(MiscApi::class.java)

    private var uploadProgress = 0.0
    private val context: Context = context

    private fun buildUriRequestBody(uri: Uri, emitter: g_2<UploadProgress>): f0 {
        val requestBody = buildUriBody(uri)
        uploadProgress = 0.0
        return ProgressRequestBody(requestBody, object : ProgressRequestBody.ProgressListener {
            override fun onProgress(bytesWritten: Long, contentLength: Long) {
                // Percent of bytes written; for example, 512 of 2048 bytes gives 25.0. This is
                // double division: a contentLength of 0 yields NaN, which fails both checks below,
                // or Infinity when bytes have been written.
                val progress = bytesWritten * 1.0 / contentLength * 100
                // Emit only after more than one percent of progress or when the upload is complete
                if (progress - uploadProgress > 1 || progress == 100.0) {
                    // Storing the value that passed means the next value must exceed it by more
                    // than one point. When bytesWritten equals contentLength the result is exactly
                    // 100.0, so the final chunk always passes.
                    uploadProgress = progress
                    emitter.c(UploadProgress(progress, null))
                }
            }
        })
    }

    private fun buildFileRequestBody(file: File, emitter: g_2<UploadProgress>): f0 {
        val requestBody = buildFileBody(file)
        uploadProgress = 0.0
        return ProgressRequestBody(requestBody, object : ProgressRequestBody.ProgressListener {
            override fun onProgress(bytesWritten: Long, contentLength: Long) {
                // Same calculation and threshold as in buildUriRequestBody.
                val progress = bytesWritten * 1.0 / contentLength * 100
                // Emit only after more than one percent of progress or when the upload is complete
                if (progress - uploadProgress > 1 || progress == 100.0) {
                    uploadProgress = progress
                    emitter.c(UploadProgress(progress, null))
                }
            }
        })
    }

    private fun buildUriPart(uri: Uri, emitter: g_2<UploadProgress>): b0.c {
        var name: String? = null
        // If query returns null, the block is skipped and name stays null; use closes the cursor.
        // If reading the row throws, for example on an empty cursor, name is also null.
        context.contentResolver.query(uri, null, null, null, null)?.use {
            name = it.run {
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
        // The form field name is always "attachment". The body reports progress, unlike the one in
        // buildFilePart.
        return b0.c.c.b("attachment", fileName, buildUriRequestBody(uri, emitter))
    }

    private fun buildFilePart(path: String): b0.c {
        val file = File(path)
        // No progress wrapper here; used only by the plain path uploads.
        return b0.c.c.b("attachment", file.name, buildFileBody(file))
    }

    private fun buildProgressFilePart(
        path: String,
        emitter: g_2<UploadProgress>
    ): b0.c {
        val file = File(path)
        return b0.c.c.b("attachment", file.name, buildFileRequestBody(file, emitter))
    }

    private fun buildUriBody(uri: Uri): f0 {
        return ContentUriRequestBody(context.contentResolver, uri)
    }

    private fun buildFileBody(file: File): f0 {
        return f0.a.a(file, a0.f.b("multipart/form-data"))
    }

    private fun buildStringBody(value: String): f0 {
        return f0.a.b(value, a0.f.b("multipart/form-data"))
    }

    fun getAppSettings(request: Coordinates): p_2<ApiResponse<Any>> =
        miscService.sendSos(request)

    /**
     * Sends the file part and attachmentType as two separate multipart parts.
     */
    fun uploadFileFromPath(filePath: String, attachmentType: String): p_2<ApiResponse<Attachment>> =
        miscService.uploadAttachmentRx(
            buildFilePart(filePath),
            buildStringBody(attachmentType)
        )

    suspend fun uploadFileFromPathAsync(
        filePath: String,
        attachmentType: String
    ): ApiResponse<Attachment>? =
        miscService.uploadAttachment(
            buildFilePart(filePath),
            buildStringBody(attachmentType)
        )

    /**
     * After the progress values produced by buildUriRequestBody, a last UploadProgress of 1.0
     * carries response.data.
     */
    fun uploadFileFromUri(fileUri: Uri, noteType: String): f_2<UploadProgress> =
        f_2.h(
            object : h_2<UploadProgress> {
                override fun a(emitter: g_2<UploadProgress>) {
                    // Exceptions from reading the URI or from the request are caught here and
                    // handed to the emitter instead of escaping the method.
                    try {
                        val response = miscService.uploadAttachmentRx(
                            buildUriPart(fileUri, emitter),
                            buildStringBody(noteType)
                        ).c()
                        val attachment = response.data
                        emitter.c(UploadProgress(1.0, attachment))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.a(e)
                    }
                }
            },
            l.a.a.LATEST
        )


    /**
     * Same flow as uploadFileFromUri, but reads from a file path, with the file body wrapped so it
     * reports progress.
     */
    fun uploadFileFromUriPath(filePath: String, noteType: String): f_2<UploadProgress> =
        f_2.h(
            object : h_2<UploadProgress> {
                override fun a(emitter: g_2<UploadProgress>) {
                    try {
                        val response = miscService.uploadAttachmentRx(
                            buildProgressFilePart(filePath, emitter),
                            buildStringBody(noteType)
                        ).c()
                        val attachment = response.data
                        emitter.c(UploadProgress(1.0, attachment))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.a(e)
                    }
                }
            },
            l.a.a.LATEST
        )

    fun sendCustomRequest(requestCustom: CustomActivityRequest): p_2<ApiResponse<Void>> =
        miscService.createActivity(AddCustomActivityRequest(requestCustom))

    fun registerDevice(deviceType: String, appType: String): p_2<ApiResponse<VersionInfo>> =
        miscService.checkAppUpdate(DeviceAppInfo(deviceType, appType))

    suspend fun getServiceTypes(broadcastId: String): ApiResponse<Broadcast>? =
        miscService.getBroadcast(broadcastId)

    fun getServiceTypeList(): p_2<ApiResponse<List<Broadcast>>> = miscService.getMyBroadcasts()

    suspend fun searchServiceTypes(
        offset: Int,
        limit: Int,
        productName: String,
        productCategory: String
    ): ApiResponse<List<Broadcast>>? =
        miscService.listBroadcasts(offset, limit, productName, productCategory)

    fun getNearbyCustomers(filter: NearByCustomerFilter): p_2<ApiResponse<List<NearByCustomer>>> =
        miscService.getNearbyCustomers(
            filter.location,
            filter.radius,
            filter.category,
            filter.createdAt,
            filter.fromNoOfJobs,
            filter.toNoOfJobs
        )

    fun getNearbyJobs(filter: NearByJobFilter): p_2<ApiResponse<List<NearByJob>>> =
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

    fun getLocationInfo(
        location: String,
        radius: Int,
        type: String
    ): p_2<ApiResponse<NearbyResponse>> =
        miscService.getNearbyLocations(location, radius, type)

    fun getModuleItems(
        offset: Int,
        limit: Int,
        module: String
    ): p_2<ApiResponse<List<QuickFilter>>> = miscService.getQuickFilters(offset, limit, module)

    suspend fun checkAppVersion(): p_2<ApiResponse<Void>> = miscService.pingLocation()

    /**
     * The DeviceDetails is set as the device of a new DeviceRequest before sending.
     */
    fun updateDeviceSettings(requestModel: DeviceDetails): p_2<ApiResponse<Any>> {
        val deviceRequest = DeviceRequest()
        deviceRequest.device = requestModel
        return miscService.registerDevice(deviceRequest)
    }

    fun submitFeedback(requestModel: Locations): p_2<ApiResponse<Any>> =
        miscService.updateLocation(requestModel)
}
