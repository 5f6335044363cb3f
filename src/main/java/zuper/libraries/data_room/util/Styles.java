/*
 * Holds one shared foreground-color span, built from RGB components 25, 118 and 210.
 */
package zuper.libraries.data_room.util;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public class Styles {
  public static final ForegroundColorSpan primaryForegroundSpan =
          new ForegroundColorSpan(Color.rgb(25, 118, 210));
}
