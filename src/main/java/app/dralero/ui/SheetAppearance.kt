package app.dralero.ui

import app.ui.bottomsheet.SheetUtils
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior

/**
 * Registers [onAppearanceIdle] for the sheet's settled appearances (the appearance and whether the sheet
 * shows); while the sheet moves the default handling applies.
 */
@Suppress("UNCHECKED_CAST")
internal fun SquireBottomSheetBehavior<*>.addAppearanceCallback(onAppearanceIdle: (Any?, Boolean) -> Unit) =
    SheetUtils.addAppearanceCallback(this, onAppearanceIdle as Function2<Any?, Any?, Any?>, null, 2)
