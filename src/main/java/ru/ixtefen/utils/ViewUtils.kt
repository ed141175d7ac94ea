/*
 * Extension helpers for Android views: margins in dp, keyboard control, alpha fades, and lazily
 * created view bindings. The fade helpers share state through two view tags keyed by string hash
 * codes. While a fade runs, the "fadeTo" tag holds its target visibility, so fadeTo, cancelFade
 * and showOrHideWithFade can detect, ignore or snap to a pending fade. The binding delegates cache
 * one binding and use doOnNextDestroy to drop it when the owning lifecycle ends.
 */
package ru.ixtefen.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        left?.let { leftMargin = dip2px(it) }
        top?.let { topMargin = dip2px(it) }
        right?.let { rightMargin = dip2px(it) }
        bottom?.let { bottomMargin = dip2px(it) }
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dip2px(dip: Int): Int {
    // The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5, which becomes 27 px.
    return (dip * resources.displayMetrics.density).toInt()
}

fun View.dip2px(dip: Float): Int {
    return (dip * resources.displayMetrics.density).toInt()
}

fun View.showKeyboard(showFlags: Int = InputMethodManager.SHOW_FORCED) {
    // The view has to be focusable and focused before the input method is asked to show.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    context
        .getSystemService(Context.INPUT_METHOD_SERVICE)
        .let { it as InputMethodManager }
        .toggleSoftInput(showFlags, 0)
}

fun View.hideKeyboard() {
    context
        .getSystemService(Context.INPUT_METHOD_SERVICE)
        .let { it as InputMethodManager }
        .let {
            clearFocus()
            it.hideSoftInputFromWindow(windowToken, 0)
        }
}

fun Boolean.toVisibility(invisible: Int = View.GONE): Int {
    return if (this) View.VISIBLE else invisible
}

fun View.fadeTo(
    visible: Boolean,
    duration: Long = 500,
    startDelay: Long = 0,
    toAlpha: Float = 1f
) {
    val sourceTag = "fadeTo".hashCode()
    // Returns early when the view already has the target visibility and no fade is pending.
    if (visible == (this.visibility == View.VISIBLE) && animation == null && getTag(sourceTag) == null) return
    // A fade toward the same target is already running, so the repeated call is ignored.
    if (getTag(sourceTag) == visible) return
    setTag(sourceTag, visible)
    setTag("fadeToAlpha".hashCode(), toAlpha)
    // A fully opaque view that is being shown starts from 0 so the fade-in is visible.
    if (visible && alpha == 1f) alpha = 0f
    animate()
        .alpha(
            when {
                !visible -> 0f
                else -> toAlpha
            }
        )
        .withStartAction { if (visible) this.visibility = View.VISIBLE }
        .withEndAction {
            setTag(sourceTag, null)
            // A view that has been detached by the time the fade ends keeps its visibility.
            if (isAttachedToWindow && !visible)
                this.visibility = View.GONE
        }
        .setInterpolator(FastOutSlowInInterpolator())
        .setDuration(duration)
        .setStartDelay(startDelay)
        .start()
}

fun View.cancelFade() {
    val sourceTag = "fadeTo".hashCode()
    // Returns when no fade is pending; otherwise the view snaps to that fade's end state.
    val visible: Boolean = getTag(sourceTag).castOrNull<Boolean>() ?: return
    animate().cancel()
    visibility = visible.toVisibility()
    alpha = when {
        visible -> getTag("fadeToAlpha".hashCode()).castOrNull<Float>() ?: 1f
        else -> 0f
    }
    setTag(sourceTag, null)
}

fun View.showOrHideWithFade(
    show: Boolean,
    duration: Long = 1000,
    startDelay: Long = 500
) {
    if (show) {
        visibility = View.VISIBLE
        alpha = 1f
    } else {
        if (visibility == View.VISIBLE) {
            cancelFade()
            fadeTo(false, duration, startDelay, 0f)
        }
    }
}

fun <B: ViewBinding> fragmentViewBinding(
    bindingCreator: (LayoutInflater) -> B
) = object : ReadOnlyProperty<Fragment, B> {
    private var binding: B? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        // Inflates the binding on first access and reuses it until the view lifecycle is
        // destroyed.
        binding?.let { return it }
        binding = bindingCreator(thisRef.layoutInflater)
        // Drop the binding once the fragment's view is destroyed
        thisRef.viewLifecycleOwner.doOnNextDestroy {
            // The clear is posted, so code that still runs inside the destroy callback gets the
            // old binding.
            Handler(Looper.getMainLooper()).post { binding = null }
        }
        return binding!!
    }
}

fun <B: ViewBinding> viewViewBinding(
    bindingCreator: (LayoutInflater) -> B
) = object : ReadOnlyProperty<View, B> {
    private var binding: B? = null
    override fun getValue(thisRef: View, property: KProperty<*>): B {
        binding?.let { return it }
        binding =
            bindingCreator(LayoutInflater.from(thisRef.context))
        // With no lifecycle owner in the view tree, the cached binding is never cleared.
        thisRef.findViewTreeLifecycleOwner()?.doOnNextDestroy {
            Handler(Looper.getMainLooper()).post { binding = null }
        }
        return binding!!
    }
}

fun LifecycleOwner.doOnNextDestroy(action: () -> Unit) {
    lifecycle.addObserver(object : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // The observer removes itself, so the action runs for at most one destroy event.
            lifecycle.removeObserver(this)
            action()
        }
    })
}

@Suppress("UNCHECKED_CAST")
fun <T> Any?.castOrNull(): T? {
    // Null input gives null. Otherwise the cast is unchecked, so a mismatched type is not caught
    // at this point.
    return if (this == null) null else this as T
}
