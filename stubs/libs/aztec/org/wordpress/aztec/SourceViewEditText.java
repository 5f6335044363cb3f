// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The editor's HTML source view. */
public class SourceViewEditText extends AppCompatEditText {
    private boolean calypsoMode = true;

    public SourceViewEditText(Context context) {
        super(context);
    }

    public SourceViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalypsoMode(boolean calypsoMode) {
        this.calypsoMode = calypsoMode;
    }

    public void displayStyledAndFormattedHtml(String source) {
        setText(source);
    }

    public String getPureHtml() {
        return getText() == null ? "" : getText().toString();
    }
}
