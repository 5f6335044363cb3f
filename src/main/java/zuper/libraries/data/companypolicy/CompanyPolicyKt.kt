/*
 * Reads attachment limits from CompanyPolicy, falling back to fixed defaults when attachmentPolicy
 * is null.
 */
package zuper.libraries.data.companypolicy

import zuper.libraries.data.util.FileSizeConstants

fun CompanyPolicy.isImageCompressionEnabled(): Boolean {
    // With no attachment policy, compression defaults to on.
    return attachmentPolicy?.compressImage ?: true
}

val CompanyPolicy.maxAttachmentSizeInBytes: Long
    get() {
        return if (attachmentPolicy != null) {
            // The stored size is in megabytes, so a value of 5 becomes 5 ×
            // FileSizeConstants.MEGABYTE bytes.
            FileSizeConstants.MEGABYTE * attachmentPolicy.maxAttachmentSize
        } else 20971520L // 20 MB

    }

val CompanyPolicy.maxAttachmentSizeInMegaBytes: Long
    get() {
        return if (attachmentPolicy != null) {
            // This fallback of 20 must match the 20 MB byte fallback above.
            attachmentPolicy.maxAttachmentSize.toLong()
        } else 20L

    }
