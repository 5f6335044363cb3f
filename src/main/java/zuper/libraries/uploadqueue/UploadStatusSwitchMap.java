/*
 * Maps each UploadStatus ordinal to a case number for an int switch: SUCCESS gives 1, FAILED 2 and
 * CANCELED 3. Any other status keeps the default 0. The array is sized by values().length, so
 * every ordinal is a valid index.
 */
package zuper.libraries.uploadqueue;

public final class UploadStatusSwitchMap {

    public static final int[] $SwitchMap$zuper$libraries$uploadqueue$UploadStatus = new int[UploadStatus.values().length];

    static {
        $SwitchMap$zuper$libraries$uploadqueue$UploadStatus[UploadStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$zuper$libraries$uploadqueue$UploadStatus[UploadStatus.FAILED.ordinal()] = 2;
        $SwitchMap$zuper$libraries$uploadqueue$UploadStatus[UploadStatus.CANCELED.ordinal()] = 3;
    }

}
