// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec;

/** The formats the toolbar offers. */
public enum AztecTextFormat implements ITextFormat {
    FORMAT_HEADING_1, FORMAT_HEADING_2, FORMAT_HEADING_3, FORMAT_HEADING_4, FORMAT_HEADING_5, FORMAT_HEADING_6,
    FORMAT_UNORDERED_LIST, FORMAT_ORDERED_LIST, FORMAT_QUOTE, FORMAT_STRONG, FORMAT_EMPHASIS, FORMAT_UNDERLINE,
    FORMAT_STRIKETHROUGH, FORMAT_ALIGN_LEFT, FORMAT_ALIGN_CENTER, FORMAT_ALIGN_RIGHT, FORMAT_LINK,
    FORMAT_HORIZONTAL_RULE
}
