/*
 * Declares a Retrofit suspend call that posts one file as a multipart part, plus an
 * attachment_type text part, to the upload endpoint and returns an Attachment wrapped in
 * ApiResponse.
 */
package zuper.libraries.uploadqueue

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import zuper.libraries.data.customfield.Attachment
import zuper.libraries.data.remote.response.ApiResponse

interface UploadApi {
    @Multipart
    @POST("api/misc/upload")
    suspend fun upload(
        @Part file: MultipartBody.Part, @Part
        ("attachment_type") attachmentType: RequestBody
    ): ApiResponse<Attachment>
}
