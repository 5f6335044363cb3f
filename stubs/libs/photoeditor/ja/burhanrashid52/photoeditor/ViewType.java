// A stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), written from the app's calls: draw and write over a picture and save the result.
package ja.burhanrashid52.photoeditor;

/** What an edit added to the picture. */
public enum ViewType { BRUSH_DRAWING, TEXT }
