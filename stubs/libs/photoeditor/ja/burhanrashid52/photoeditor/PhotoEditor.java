// A stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), written from the app's calls: draw and write over a picture and save the result.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a {@link PhotoEditorView}: brush strokes and texts go over the picture; undo takes back the
 * last one; saving flattens picture and edits into one bitmap, at the picture's own size.
 */
public class PhotoEditor {
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    private final PhotoEditorView parentView;
    private final BrushDrawingView brushDrawingView;
    private final List<Object> addedViews = new ArrayList<>();
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        parentView = builder.parentView;
        brushDrawingView = parentView.brushDrawingView;
        brushDrawingView.onStrokeAdded = () -> {
            addedViews.add(brushDrawingView);
            if (listener != null) {
                listener.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size());
            }
        };
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushDrawingView.drawingEnabled = brushDrawingMode;
        if (brushDrawingMode) {
            brushDrawingView.eraser = false;
            brushDrawingView.setVisibility(View.VISIBLE);
        }
    }

    public void setBrushColor(int color) {
        brushDrawingView.color = color;
    }

    public void setBrushSize(float size) {
        brushDrawingView.size = size;
    }

    /** Further strokes erase what was drawn. */
    public void brushEraser() {
        // The eraser here uses the current brush size; the library keeps a separate eraser size,
        // set apart from the brush size.
        brushDrawingView.drawingEnabled = true;
        brushDrawingView.eraser = true;
    }

    public void addText(String text, int colorCodeTextView) {
        TextView textView = new TextView(parentView.getContext());
        textView.setText(text);
        textView.setTextColor(colorCodeTextView);
        textView.setTextSize(18f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text stays fixed at the centre; the library's texts can by default be dragged,
        // scaled and rotated by touch.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditTextChangeListener(v, textView.getText().toString(), textView.getCurrentTextColor());
            }
        });
        parentView.addView(textView, params);
        addedViews.add(textView);
        if (listener != null) {
            listener.onAddViewListener(ViewType.TEXT, addedViews.size());
        }
    }

    public void editText(View view, String inputText, int colorCode) {
        if (view instanceof TextView && addedViews.contains(view)) {
            ((TextView) view).setText(inputText);
            ((TextView) view).setTextColor(colorCode);
        }
    }

    /** Takes back the last stroke or text; false when there is nothing to take back. */
    public boolean undo() {
        if (addedViews.isEmpty()) {
            return false;
        }
        Object last = addedViews.remove(addedViews.size() - 1);
        if (last == brushDrawingView) {
            brushDrawingView.strokes.remove(brushDrawingView.strokes.size() - 1);
            brushDrawingView.invalidate();
            notifyRemoved(ViewType.BRUSH_DRAWING);
        } else {
            parentView.removeView((View) last);
            notifyRemoved(ViewType.TEXT);
        }
        return true;
    }

    private void notifyRemoved(ViewType type) {
        if (listener != null) {
            listener.onRemoveViewListener(type, addedViews.size());
        }
    }

    /** Removes every stroke and text. */
    public void clearAllViews() {
        for (Object view : addedViews) {
            if (view != brushDrawingView) {
                parentView.removeView((View) view);
            }
        }
        addedViews.clear();
        brushDrawingView.strokes.clear();
        brushDrawingView.invalidate();
    }

    /** Removes every stroke; texts stay. */
    public void clearBrushAllViews() {
        addedViews.removeIf(view -> view == brushDrawingView);
        brushDrawingView.strokes.clear();
        brushDrawingView.invalidate();
    }

    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        try {
            onSaveBitmap.onBitmapReady(flatten());
        } catch (RuntimeException e) {
            onSaveBitmap.onFailure(e);
        }
    }

    public void saveAsFile(String imagePath, SaveSettings saveSettings, OnSaveListener onSaveListener) {
        // This stub compresses and writes on the calling thread and reports there; the library
        // saves in a background task and reports on the main thread.
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            flatten().compress(saveSettings.compressFormat, saveSettings.compressQuality, out);
        } catch (Exception e) {
            onSaveListener.onFailure(e);
            return;
        }
        onSaveListener.onSuccess(imagePath);
    }

    /** Draws the picture and the edits over it into one bitmap the size of the picture. */
    private Bitmap flatten() {
        Drawable picture = parentView.getSource().getDrawable();
        int width = picture != null && picture.getIntrinsicWidth() > 0 ? picture.getIntrinsicWidth() : parentView.getWidth();
        int height = picture != null && picture.getIntrinsicHeight() > 0 ? picture.getIntrinsicHeight() : parentView.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Nothing to save: the editor has no picture.");
        }
        // The result has the picture's own pixel size, with the edits scaled up to match; the
        // library captures the editor view at its on-screen size instead.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (picture != null) {
            picture.setBounds(0, 0, width, height);
            picture.draw(canvas);
        }
        if (parentView.getWidth() > 0 && parentView.getHeight() > 0) {
            canvas.scale(width / (float) parentView.getWidth(), height / (float) parentView.getHeight());
            for (int i = 1; i < parentView.getChildCount(); i++) {
                View child = parentView.getChildAt(i);
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        }
        return result;
    }

    public static class Builder {
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            parentView = photoEditorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
