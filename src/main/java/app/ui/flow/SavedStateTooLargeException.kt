package app.ui.flow

/**
 * Reported when the value saved under [key] parcels to [size] bytes, more than a saved state may
 * safely hold; the value is then dropped from the handle.
 */
class SavedStateTooLargeException(val key: String, val size: Int) :
    IllegalStateException("Saved state under \"$key\" is too large: $size bytes")
