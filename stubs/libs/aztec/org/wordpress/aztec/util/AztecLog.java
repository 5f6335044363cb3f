// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec.util;

public class AztecLog {
    /** Where the editor's log lines and exceptions go. */
    public interface ExternalLogger {
        void log(String message);

        void logException(Throwable tr);

        void logException(Throwable tr, String message);
    }
}
