// A stand-in for Aztec (org.wordpress.aztec), written from the app's calls: a plain rich-text editor on the platform's own HTML conversion, not the Aztec engine.
package org.wordpress.aztec;

public class AztecExceptionHandler {
    /** Decides whether an exception from the editor gets logged. */
    public interface ExceptionHandlerHelper {
        boolean shouldLog(Throwable ex);
    }
}
