/*
 * Holds a single fixed int constant named layoutId for this module.
 */
package zuper.libraries.uploadqueue;

public final class UploadQueueLayoutIds {

    public static final int layoutId = 2131231430;

}
