package zuper.libraries.uploadqueue;

public final class UploadQueueStringIds {

    /**
     * Literal string resource id, not read from R at runtime.
     */
    public static final int stringId = 2131887836;

}
