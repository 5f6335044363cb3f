package zuper.features.notes.newnote;

import zuper.libraries.core.ui.common.AttachmentOption;
import zuper.libraries.data.state.Status;

// Ordinal-to-case tables for the switches over Status and AttachmentOption.
public final class EnumSwitchMaps {
  /**
   * Both arrays are sized by values().length, so every ordinal is in range. A constant left out
   * keeps 0, which no case uses, so the switch falls to its default.
   */
  public static final int[] $SwitchMap$zuper$libraries$data$state$Status = new int[Status.values().length];
  public static final int[] $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption;

  static {
    // Case numbers start at 1 because 0 already means "not listed".
    $SwitchMap$zuper$libraries$data$state$Status[Status.LOADING.ordinal()] = 1;
    $SwitchMap$zuper$libraries$data$state$Status[Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$zuper$libraries$data$state$Status[Status.EMPTY.ordinal()] = 3;
    $SwitchMap$zuper$libraries$data$state$Status[Status.OFFLINE_ERROR.ordinal()] = 4;
    $SwitchMap$zuper$libraries$data$state$Status[Status.ERROR.ordinal()] = 5;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption = new int[AttachmentOption.values().length];
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[AttachmentOption.TAKE_PICTURE.ordinal()] = 1;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[AttachmentOption.PICTURE_FROM_GALLERY.ordinal()] = 2;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[AttachmentOption.SCAN.ordinal()] = 3;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[AttachmentOption.RECORD_VIDEO.ordinal()] = 4;
    $SwitchMap$zuper$libraries$core$ui$common$AttachmentOption[AttachmentOption.VIDEO_FROM_GALLERY.ordinal()] = 5;
  }
}
