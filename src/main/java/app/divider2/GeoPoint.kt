package app.divider2

import android.graphics.Point

/**
 * A point on the screen in window pixels, as read from View.getLocationInWindow; it is an
 * android.graphics.Point, so code that takes a Point takes it as it is.
 */
class GeoPoint(x: Int, y: Int) : Point(x, y)
