package com.privovik.squireui.buttons

/** How a [SelectButton] shows selection: as a radio choice or as a plain button. */
enum class SelectMode {
  Radio,
  Button
}
