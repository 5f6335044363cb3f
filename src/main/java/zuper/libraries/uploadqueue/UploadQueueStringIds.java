/*
 * Holds one fixed int constant for an upload file-size error text.
 */
package zuper.libraries.uploadqueue;

public final class UploadQueueStringIds {

    public static final int uploadFileSizeGreaterErrorText = 2131887836;

}
