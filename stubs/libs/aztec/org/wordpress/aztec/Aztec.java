// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec;

import android.view.View;

import org.wordpress.aztec.plugins.IAztecPlugin;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

/** Ties the visual editor, the optional source view and the toolbar together. */
public class Aztec {
    private final AztecText visualEditor;
    private final SourceViewEditText sourceEditor;
    private final AztecToolbar toolbar;
    private Html.ImageGetter imageGetter;
    private Html.VideoThumbnailGetter videoThumbnailGetter;
    private AztecText.OnImageTappedListener imageTappedListener;
    private AztecText.OnVideoTappedListener videoTappedListener;
    private AztecText.OnAudioTappedListener audioTappedListener;

    private Aztec(AztecText visualEditor, SourceViewEditText sourceEditor, AztecToolbar toolbar,
            IAztecToolbarClickListener toolbarClickListener) {
        this.visualEditor = visualEditor;
        this.sourceEditor = sourceEditor;
        this.toolbar = toolbar;
        toolbar.setEditor(visualEditor, sourceEditor);
        toolbar.setToolbarListener(toolbarClickListener);
    }

    public static Aztec with(AztecText visualEditor, AztecToolbar toolbar,
            IAztecToolbarClickListener toolbarClickListener) {
        return new Aztec(visualEditor, null, toolbar, toolbarClickListener);
    }

    public AztecText getVisualEditor() {
        return visualEditor;
    }

    public SourceViewEditText getSourceEditor() {
        return sourceEditor;
    }

    public AztecToolbar getToolbar() {
        return toolbar;
    }

    /**
     * The getter is only stored in this stub and nothing reads it, so the editor shows no pictures
     * or video thumbnails through it; Aztec passes these getters to the visual editor, which loads
     * media with them.
     */
    public Aztec setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public Aztec setVideoThumbnailGetter(Html.VideoThumbnailGetter videoThumbnailGetter) {
        this.videoThumbnailGetter = videoThumbnailGetter;
        return this;
    }

    public Aztec setOnTouchListener(View.OnTouchListener listener) {
        visualEditor.setOnTouchListener(listener);
        if (sourceEditor != null) {
            sourceEditor.setOnTouchListener(listener);
        }
        return this;
    }

    /**
     * The tap listeners are only stored in this stub and never called, while Aztec gives them to
     * the visual editor, which calls them when media is tapped.
     */
    public Aztec setOnImageTappedListener(AztecText.OnImageTappedListener listener) {
        imageTappedListener = listener;
        return this;
    }

    public Aztec setOnVideoTappedListener(AztecText.OnVideoTappedListener listener) {
        videoTappedListener = listener;
        return this;
    }

    public Aztec setOnAudioTappedListener(AztecText.OnAudioTappedListener listener) {
        audioTappedListener = listener;
        return this;
    }

    public Aztec addPlugin(IAztecPlugin plugin) {
        visualEditor.plugins.add(plugin);
        return this;
    }

    /** Starts the source view's undo history from its current content. */
    public void initSourceEditorHistory() {
    }
}
