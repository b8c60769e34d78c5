/*
 * Extension functions for reward screens. They animate a number into a TextView or ProgressView,
 * load images with Picasso while resuming an activity's postponed enter transition, apply color
 * filters and tints to images, and pick backgrounds or text colors from the sign of a state value.
 * Each helper works only on the receiver view and the arguments it is given, so they can be called
 * in any order.
 */
@file:JvmName("ViewUtilsKt")

package no.dravanor.loyaltyapp.components.rewards.tools.display

import android.animation.ValueAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import no.dravanor.loyaltyapp.components.rewards.RewardColors
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.ProgressView

/**
 * Counts the text from start to end over 3000 ms with an ease-in/ease-out curve. Each frame writes
 * the current integer through updateTextFromAnimator, so start 0 and end 150 shows eased
 * intermediate values ending at "150".
 */
fun TextView.animateProgressTo(end: Int, start: Int = 0) {

    val valueAnimator = ValueAnimator.ofInt(start, end)

    valueAnimator.addUpdateListener { animation -> updateTextFromAnimator(animation) }
    valueAnimator.interpolator = FastOutSlowInInterpolator()
    valueAnimator.duration = 3000
    valueAnimator.start()
}

/**
 * setLevel(0) is called before the animator starts. Each frame then passes the integer value as a
 * float to setProgressPercentage, so end 75 finishes at setProgressPercentage(75f).
 */
fun ProgressView.animateProgressTo(end: Int, start: Int = 0) {
    setLevel(0)
    val valueAnimator = ValueAnimator.ofInt(start, end)

    valueAnimator.addUpdateListener { animation -> updateProgressFromAnimator(animation) }
    valueAnimator.interpolator = FastOutSlowInInterpolator()
    valueAnimator.duration = 3000
    valueAnimator.start()
}

private fun TextView.updateTextFromAnimator(animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    text = value.toString()
    // A new number can be wider or narrower than the previous one.
    requestLayout() // Force the host view to measure itself later
}

private fun ProgressView.updateProgressFromAnimator(animation: ValueAnimator) {
    val value = animation.animatedValue as Int
    setProgressPercentage(value.toFloat())
    // Redraws the view so the new percentage appears on this frame.
    invalidate()
}

/**
 * The postponed enter transition is resumed on both success and error, so a failed load does not
 * leave the activity waiting. noFade makes the image appear at once.
 */
fun ImageView.loadImageFromResource(resourceId: Int, activity: AppCompatActivity) {
    com.squareup.picasso.Picasso.get()
            .load(resourceId)
            .noFade()
            .into(this, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    activity.supportStartPostponedEnterTransition()
                }

                override fun onError(e: Exception) {
                    activity.supportStartPostponedEnterTransition()
                }
            })
}

/**
 * Same flow as loadImageFromResource, but the image comes from a URL string.
 */
fun ImageView.loadImageFromUrl(url: String, activity: AppCompatActivity) {
    com.squareup.picasso.Picasso.get()
            .load(url)
            .noFade()
            .into(this, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    activity.supportStartPostponedEnterTransition()
                }

                override fun onError(e: Exception) {
                    activity.supportStartPostponedEnterTransition()
                }
            })
}

/**
 * Saturation 1 gives an identity color matrix, so the image's original colors return while a color
 * filter stays set.
 */
fun ImageView.restoreColor() {
    val matrix = ColorMatrix()
    matrix.setSaturation(1f)
    val filter = ColorMatrixColorFilter(matrix)
    setColorFilter(filter)
}

/**
 * Saturation 0 strips all color and leaves only the luminance of each pixel.
 */
fun ImageView.grayscale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(matrix)
    setColorFilter(filter)
}

/**
 * Zero counts as positive: any state >= 0 gets the positive background, and only negative values
 * get the negative one.
 */
fun View.setBackgroundForState(state: Int) {
    val resource = if (state >= 0) RewardDrawables.positiveBackground else RewardDrawables.negativeBackground
    background = ContextCompat.getDrawable(context, resource)
}

/**
 * color must be a resolved color int, not a resource id. SRC_ATOP keeps each pixel's alpha and
 * replaces its color, so the image shape keeps its outline.
 */
fun ImageView.tintImage(color: Int) {
    setColorFilter(PorterDuffColorFilter((color), PorterDuff.Mode.SRC_ATOP))
}

/**
 * Unlike tintImage, color here is a color resource id resolved through ContextCompat, and the
 * corners are rounded by dpToPx(12).
 */
fun LinearLayout.setRoundedBackgroundColor(color: Int) {
    val shape = GradientDrawable()
    shape.setColor(ContextCompat.getColor(context, color))
    shape.cornerRadius = RewardTextKt.dpToPx(12).toFloat()
    background = shape
}

/**
 * Same sign rule as setBackgroundForState: 0 and above use the positive text color.
 */
fun TextView.setTextColorForState(state: Int) {
    val color = if (state >= 0) RewardColors.positiveText else RewardColors.negativeText
    setTextColor(ContextCompat.getColor(context, color))
}

/**
 * Returns early when the new text equals the current text, so no flicker occurs. Otherwise it
 * fades out over 200 ms, then reverses once for another 200 ms, giving a 400 ms animation.
 */
fun TextView.setTextWithFade(text: CharSequence) {
    if (text == this.text) return
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 200
    animation.repeatCount = 1
    animation.repeatMode = Animation.REVERSE
    animation.setAnimationListener(object : Animation.AnimationListener {
        // Swap the text while fully faded out, before fading back in
        override fun onAnimationRepeat(animation: Animation) {
            this@setTextWithFade.text = text
        }

        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}
    })
    startAnimation(animation)
}

/**
 * A null text hides the view and removes it from layout. Any non-null text, even an empty one,
 * makes it visible.
 */
fun TextView.setTextOrHide(text: String?) {
    text?.let {
        visibility = View.VISIBLE
        setText(it)
    } ?: run {
        visibility = View.GONE
    }
}

/**
 * Unlike setTextOrHide, the view is made visible even when text is null.
 */
fun TextView.showText(text: String?) {
    visibility = View.VISIBLE
    setText(text)
}

/**
 * Delegates to grayscale with no other change.
 */
fun ImageView.setGrayscale() {
    grayscale()
}
