/*
 * Declares the chained setters of SingleCheckModelModel_, a model for a view with two options,
 * each with its own text and click listener, plus an int selected option. Ids, span size and bind,
 * unbind and visibility listeners are set through the same chain, and every setter returns the
 * builder.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to mimic any non-final setters in the base class. It is implemented by the
 * model after processing. It allows creating a model with a more fluent chained API rather than
 * multiple method calls on the same result object.
 */
public interface SingleCheckModelModelBuilder
{
    /**
     * Each option takes either a model-aware OnModelClickListener or a plain View.OnClickListener.
     */
    SingleCheckModelModelBuilder option0ClickListener(
            OnModelClickListener<SingleCheckModelModel_, SingleCheckModel> listener);

    SingleCheckModelModelBuilder id(CharSequence key);
    SingleCheckModelModelBuilder id(long id);
    SingleCheckModelModelBuilder option0ClickListener(View.OnClickListener clickListener);
    SingleCheckModelModelBuilder option1ClickListener(View.OnClickListener clickListener);
    SingleCheckModelModelBuilder option1ClickListener(OnModelClickListener<SingleCheckModelModel_, SingleCheckModel> listener);
    /**
     * The allowed range of the int is not fixed by this interface.
     */
    SingleCheckModelModelBuilder selectedOption(int selectedOption);

    /**
     * Option text comes from a string resource id, a resource with format arguments, a plural
     * resource with a quantity, or a CharSequence.
     */
    SingleCheckModelModelBuilder option0Text(int option0TextRes);
    SingleCheckModelModelBuilder option1Text(int option1TextRes);
    SingleCheckModelModelBuilder option1Text(int option1TextRes, Object... formatArgs);
    SingleCheckModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SingleCheckModelModel_, SingleCheckModel> onVisibilityChanged);
    SingleCheckModelModelBuilder option1TextQuantityRes(int option1TextPluralRes, int quantity, Object... formatArgs);
    SingleCheckModelModelBuilder option0TextQuantityRes(int option0TextPluralRes, int quantity, Object... formatArgs);
    SingleCheckModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SingleCheckModelModel_, SingleCheckModel> onVisibilityStateChanged);
    SingleCheckModelModelBuilder option0Text(CharSequence option0Text);
    SingleCheckModelModelBuilder option1Text(CharSequence option1Text);
    SingleCheckModelModelBuilder option0Text(int option0TextRes, Object... formatArgs);
    SingleCheckModelModelBuilder id(long id1, long id2);
    SingleCheckModelModelBuilder id(CharSequence key, long id);
    SingleCheckModelModelBuilder id(CharSequence key1, CharSequence... key2s);
    /**
     * Sets a callback that decides how many grid spans the row takes.
     */
    SingleCheckModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    SingleCheckModelModelBuilder onBind(
            OnModelBoundListener<SingleCheckModelModel_, SingleCheckModel> onModelBoundListener);
    SingleCheckModelModelBuilder id(Number... ids);
    SingleCheckModelModelBuilder onUnbind(
            OnModelUnboundListener<SingleCheckModelModel_, SingleCheckModel> onModelUnboundListener);
}
