/*
 * Chooses which pair of rows the image picker sheet makes visible.
 */
package zuper.libraries.core.ui.common

enum class BottomSheetPickerType {
    ImageBottomSheet,
    VideoBottomSheet
}
