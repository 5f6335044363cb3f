/*
 * Reports how far an attachment upload has got as a progress number, an optional written-byte
 * count and the attachment involved. Each instance is built once and then only read.
 */
package zuper.libraries.data.customfield;

public class UploadProgress {
    private double progress;
    private Attachment attachment;
    /**
     * Stays 0 when the two-argument constructor is used, so a caller cannot tell "no bytes
     * reported" from "zero bytes written".
     */
    private long bytes = 0;

    public UploadProgress(double progress, Attachment attachment) {
        this.progress = progress;
        this.attachment = attachment;
    }

    public UploadProgress(double progress, long bytesWritten, Attachment attachment) {
        this.progress = progress;
        this.bytes = bytesWritten;
        this.attachment = attachment;
    }

    public long getBytes() {
        return bytes;
    }

    public double getProgress() {
        return progress;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
