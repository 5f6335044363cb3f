// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec.plugins;

/** Writes underlined text as a span with a CSS underline instead of a u element. */
public class CssUnderlinePlugin implements IAztecPlugin {
    @Override
    public String onHtmlProcessed(String html) {
        return html.replace("<u>", "<span style=\"text-decoration: underline;\">").replace("</u>", "</span>");
    }
}
