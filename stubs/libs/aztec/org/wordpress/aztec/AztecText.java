// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.wordpress.aztec.plugins.IAztecPlugin;
import org.wordpress.aztec.util.AztecLog;
import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The visual editor: an EditText that reads HTML in and writes HTML out through the platform's
 * android.text.Html, and answers which elements of its content carry given attributes.
 */
public class AztecText extends AppCompatEditText {
    public interface OnImageTappedListener {
        void onImageTapped(AztecAttributes attrs, int naturalWidth, int naturalHeight);
    }

    public interface OnVideoTappedListener {
        void onVideoTapped(AztecAttributes attrs);
    }

    public interface OnAudioTappedListener {
        void onAudioTapped(AztecAttributes attrs);
    }

    public interface AttributePredicate {
        boolean matches(Attributes attrs);
    }

    private static final Pattern ELEMENT = Pattern.compile("<([a-zA-Z][a-zA-Z0-9]*)((?:\\s+[^\\s=>/]+(?:\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]+))?)*)\\s*/?>");
    private static final Pattern ATTRIBUTE = Pattern.compile("([^\\s=>/]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?");

    final List<IAztecPlugin> plugins = new ArrayList<>();
    private String html = "";
    private AztecLog.ExternalLogger externalLogger;
    private AztecExceptionHandler.ExceptionHandlerHelper exceptionHelper;
    private boolean calypsoMode = true;

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExternalLogger(AztecLog.ExternalLogger logger) {
        externalLogger = logger;
    }

    public void enableCrashLogging(AztecExceptionHandler.ExceptionHandlerHelper helper) {
        exceptionHelper = helper;
    }

    public void setCalypsoMode(boolean calypsoMode) {
        this.calypsoMode = calypsoMode;
    }

    /** Shows the given HTML as styled text. */
    public void fromHtml(String source) {
        html = source;
        setText(android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY));
    }

    /** The content as HTML; the cursor position is never written into it here. */
    public String toHtml(boolean withCursorTag) {
        String result;
        try {
            Spanned text = getText();
            result = text == null ? "" : android.text.Html.toHtml(text, android.text.Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
        } catch (RuntimeException e) {
            if (externalLogger != null && (exceptionHelper == null || exceptionHelper.shouldLog(e))) {
                externalLogger.logException(e, "toHtml failed");
            }
            result = html;
        }
        for (IAztecPlugin plugin : plugins) {
            result = plugin.onHtmlProcessed(result);
        }
        return result;
    }

    /** The attributes of every element in the last HTML loaded that the predicate accepts. */
    public List<AztecAttributes> getAllElementAttributes(AttributePredicate predicate) {
        List<AztecAttributes> found = new ArrayList<>();
        Matcher element = ELEMENT.matcher(html == null ? "" : html);
        while (element.find()) {
            AztecAttributes attrs = new AztecAttributes();
            Matcher attribute = ATTRIBUTE.matcher(element.group(2));
            while (attribute.find()) {
                String value = attribute.group(2) != null ? attribute.group(2)
                        : attribute.group(3) != null ? attribute.group(3)
                        : attribute.group(4) != null ? attribute.group(4) : "";
                attrs.addAttribute("", attribute.group(1), attribute.group(1), "string", value);
            }
            if (predicate.matches(attrs)) {
                found.add(attrs);
            }
        }
        return found;
    }
}
