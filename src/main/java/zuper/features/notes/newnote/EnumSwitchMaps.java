/*
 * Builds two int tables indexed by enum ordinal, one for Status2 and one for ImageSource, so that
 * a switch can turn each constant into a fixed case number from 1 to 5.
 */
package zuper.features.notes.newnote;

import zuper.libraries.core.ui.common.ImageSource;
import zuper.libraries.data.resource2.Status2;

// Ordinal-to-case tables for the switches over Status2 and ImageSource.
public final class EnumSwitchMaps {
  /**
   * Sized to the full constant count; a Status2 constant not assigned below keeps 0, which matches
   * no case.
   */
  public static final int[] $SwitchMap$zuper$libraries$data$state$Status = new int[Status2.values().length];
  public static final int[] $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption;

  static {
    $SwitchMap$zuper$libraries$data$state$Status[Status2.LOADING.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$state$Status[Status2.SUCCESS.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$state$Status[Status2.EMPTY.ordinal()] = 3;
    $SwitchMap$zuper$libraries$data$state$Status[Status2.OFFLINE_ERROR.ordinal()] = 4;
    // For example, the slot at ERROR's ordinal holds 5, so a switch over this table selects its
    // fifth case for ERROR.
    $SwitchMap$zuper$libraries$data$state$Status[Status2.ERROR.ordinal()] = 5;
    // Allocated in the static block after the Status2 table is filled; ImageSource constants not
    // listed stay 0.
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption = new int[ImageSource.values().length];
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[ImageSource.TAKE_PICTURE.ordinal()] = 1;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[ImageSource.PICTURE_FROM_GALLERY.ordinal()] = 2;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[ImageSource.SCAN.ordinal()] = 3;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[ImageSource.RECORD_VIDEO.ordinal()] = 4;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[ImageSource.VIDEO_FROM_GALLERY.ordinal()] = 5;
  }
}
