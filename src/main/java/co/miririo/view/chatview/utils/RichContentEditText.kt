/*
 * A text field that accepts rich content, such as PNG, GIF, JPEG or WebP images, committed by the
 * keyboard. onCreateInputConnection tells the input method which MIME types are accepted. It also
 * wraps the connection so that commits reach callback. callback checks read permission and content
 * type, then passes the content to the registered listener. If no listener is set, content that
 * passes the checks is still reported as accepted.
 */
package co.miririo.view.chatview.utils

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.material.textfield.TextInputEditText

class RichContentEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {


    interface KeyBoardInputCallbackListener {
        fun onContentReceived(inputContentInfo: InputContentInfoCompat?, flags: Int, opts: Bundle?)
    }

    private var keyBoardInputCallbackListener: KeyBoardInputCallbackListener? = null

    /**
     * The keyboard receives this same list, and each commit is checked against it, so changing it
     * affects both.
     */
    private var supportedMimeTypes: Array<String> = arrayOf(
            "image/png",
            "image/gif",
            "image/jpeg",
            "image/webp")

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)
        EditorInfoCompat.setContentMimeTypes(outAttrs, supportedMimeTypes)
        // The !! asserts that the base connection is non-null. The wrapper routes commitContent
        // calls from the keyboard to callback.
        return InputConnectionCompat.createWrapper(ic!!, outAttrs, callback)
    }

    fun setKeyBoardInputCallbackListener(keyBoardInputCallbackListener: KeyBoardInputCallbackListener) {
        this.keyBoardInputCallbackListener = keyBoardInputCallbackListener
    }


    val callback: InputConnectionCompat.OnCommitContentListener = object : InputConnectionCompat.OnCommitContentListener {
        override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {

            // Read permission is requested only when androidx.core.os.BuildCompat.isAtLeastNMR1() holds and the grant
            // flag is set; failure rejects the content.
            if (androidx.core.os.BuildCompat.isAtLeastNMR1() && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {

                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return false // return false if failed
                }
            }

            // Content passes if its description matches any listed type. For example, a commit
            // described as image/gif matches the second entry, and the loop stops there.
            var supported = false
            for (mimeType in supportedMimeTypes) {
                if (inputContentInfo.description.hasMimeType(mimeType)) {
                    supported = true
                    break
                }
            }
            if (!supported) {
                return false
            }

            // The listener gets the same InputContentInfoCompat, flags and opts that the keyboard
            // committed.
            if (keyBoardInputCallbackListener != null) keyBoardInputCallbackListener!!.onContentReceived(inputContentInfo, flags, opts)
            return true // return true if succeeded
        }
    }

}
