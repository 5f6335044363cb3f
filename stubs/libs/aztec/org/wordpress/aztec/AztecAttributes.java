// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec;

import org.xml.sax.helpers.AttributesImpl;

/** The attributes of one HTML element. */
public class AztecAttributes extends AttributesImpl {
    public boolean hasAttribute(String key) {
        return getIndex(key) > -1;
    }
}
