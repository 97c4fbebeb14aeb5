/*
 * Shows an avatar as a rounded square in which uppercase initials sit in a placeholder text view
 * and an image loaded by Glide covers them once it arrives. Setting state drives the view at run
 * time by starting or clearing the Glide request on the image view, and the request listener hides
 * the initials as soon as a drawable is ready. Attributes read once in init pick an AvatarSize,
 * the initials text size and colour, the placeholder background and the corner radius used for the
 * outline clip. When a size was picked, onMeasure forces it.
 */
package com.privovik.squireui.images

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.imageloading.SimpleRequestListener
import app.images.AvatarDefaults
import app.ui.dimenPx
import app.ui.themeAttrResId
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.SquireMOTW.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.util.Locale

class SquireAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val requestManager = Glide.with(this)

    private val avatarImage: ImageView
    private val initialsView: TextView

    /**
     * Each entry's code is matched against the size attribute in init, and its three dimens give
     * the square side, the initials text size and the corner radius.
     */
    enum class AvatarSize(
        val code: Int,
        @DimenRes val sizeDimen: Int,
        @DimenRes val textSizeDimen: Int,
        @DimenRes val cornerRadiusDimen: Int
    ) {
        NORMAL(0, R.dimen.avatar_normal_size, R.dimen.avatar_normal_text_size, R.dimen.avatar_normal_corner_radius),
        SMALL(1, R.dimen.avatar_small_size, R.dimen.avatar_small_text_size, R.dimen.avatar_small_corner_radius),
        TINY(2, R.dimen.avatar_tiny_size, R.dimen.avatar_tiny_text_size, R.dimen.avatar_tiny_corner_radius),
        BIG(3, R.dimen.avatar_big_size, R.dimen.avatar_big_text_size, R.dimen.avatar_big_corner_radius);

        companion object
    }

    // Hides the initials once the image is shown
    private val requestListener: RequestListener<Drawable> = object : SimpleRequestListener<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            initialsView.isVisible = false
            // Returning false lets Glide still put the drawable into the image view, so the
            // listener only adds the side effect of hiding the initials.
            return false
        }
    }

    /**
     * This is null when the size attribute's code matches no entry, in which case onMeasure
     * measures normally and init falls back to the explicit dimension attributes.
     */
    private var size: AvatarSize? = null

    sealed class AvatarState {
        data class Load(val initials: String, val url: String?) : AvatarState()
        object Empty : AvatarState()
    }

    var state: AvatarState = AvatarState.Empty
        set(value) {
            // The visible-initials check lets an equal state be applied again while no image has
            // replaced the initials, for example after a load that never became ready, which
            // re-runs the request; once an image is shown, an equal state is skipped.
            if (value != field || initialsView.isVisible) {
                field = value
                when (value) {
                    is AvatarState.Empty -> {
                        initialsView.isVisible = true
                        initialsView.text = ""
                        requestManager.clear(avatarImage)
                    }
                    is AvatarState.Load -> {
                        initialsView.isVisible = true
                        initialsView.text = value.initials.uppercase(Locale.getDefault())

                        // A null url clears any earlier request, so an image from a previous state
                        // does not stay behind these initials.
                        value.url?.let {
                            requestManager.load(it)
                                .listener(requestListener)
                                .transform(CenterCrop())
                                .into(avatarImage)
                        } ?: requestManager.clear(avatarImage)
                    }
                }
            }
        }

    init {
        inflate(context, R.layout.view_avatar_squire, this)
        avatarImage = findViewById(R.id.image)
        initialsView = findViewById(R.id.placeholder)

        context.obtainStyledAttributes(attrs, R.styleable.SquireAvatarView).apply {
            try {
                val sizeFromAttrs = getInt(
                    4,
                    AvatarDefaults.size.code
                )

                size = AvatarSize.values().find { it.code == sizeFromAttrs }

                // This local shadows the size field: bare dimen names inside with refer to the
                // default size, but inside the run blocks they refer to the view's own size, so a
                // matched size takes precedence over the explicit attributes.
                val size = AvatarDefaults.size
                with(size) {
                    initialsView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (this@SquireAvatarView.size?.run { this@SquireAvatarView.dimenPx(textSizeDimen) }
                            ?: getDimensionPixelSize(
                                3,
                                this@SquireAvatarView.dimenPx(textSizeDimen)
                            )).toFloat()
                    )
                    val cornerRadius = this@SquireAvatarView.size?.run {
                        this@SquireAvatarView.dimenPx(cornerRadiusDimen)
                    } ?: getDimensionPixelSize(
                        1,
                        this@SquireAvatarView.dimenPx(cornerRadiusDimen)
                    )
                    outlineProvider =
                        CornerOutlineProvider(cornerRadius)
                }

                getColorStateList(2)?.let {
                    initialsView.setTextColor(it)
                }

                initialsView.background = getDrawable(0)
                    ?: ContextCompat.getDrawable(context, context.themeAttrResId(R.attr.squireAvatarPlaceholderBackground))
            } finally {
                recycle()
            }
        }
        // Without this, the CornerOutlineProvider set above would not clip the children to the
        // rounded corners.
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val avatarSize = size
        if (avatarSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // For example, a view whose size resolves to TINY is measured as an exact square of
            // avatar_tiny_size pixels, whatever its layout params ask for.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(dimenPx(avatarSize.sizeDimen), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dimenPx(avatarSize.sizeDimen), MeasureSpec.EXACTLY)
            )
        }
    }
}
