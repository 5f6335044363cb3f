// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.SourceViewEditText;

/** The formatting bar; its HTML button switches between the visual editor and the source view. */
public class AztecToolbar extends LinearLayout {
    private IAztecToolbarClickListener listener;
    private AztecText visualEditor;
    private SourceViewEditText sourceEditor;

    public AztecToolbar(Context context) {
        super(context);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditor(AztecText visualEditor, SourceViewEditText sourceEditor) {
        this.visualEditor = visualEditor;
        this.sourceEditor = sourceEditor;
    }

    public void setToolbarListener(IAztecToolbarClickListener listener) {
        this.listener = listener;
    }

    /** Shows the source view with the visual editor's HTML, or the visual editor with the source's. */
    public void toggleEditorMode() {
        if (visualEditor == null || sourceEditor == null) {
            return;
        }
        if (visualEditor.getVisibility() == View.VISIBLE) {
            sourceEditor.displayStyledAndFormattedHtml(visualEditor.toHtml(false));
            visualEditor.setVisibility(View.GONE);
            sourceEditor.setVisibility(View.VISIBLE);
        } else {
            visualEditor.fromHtml(sourceEditor.getPureHtml());
            sourceEditor.setVisibility(View.GONE);
            visualEditor.setVisibility(View.VISIBLE);
        }
    }
}
