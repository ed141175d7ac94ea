package ru.ixtefen.ui.core.epoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface used to set view properties via chained calls. This allows the creation and
 * definition of a model to all be done in one java statement.
 */
public interface TextHeaderModelModelBuilder {

    /**
     * Other overloads exist with different parameters, in case you prefer to use one of those.
     */
    TextHeaderModelModelBuilder id(long id);

    /**
     * Other overloads exist with different parameters, in case you prefer to use one of those.
     */
    TextHeaderModelModelBuilder id(java.lang.CharSequence key);

    /**
     * Other overloads exist with different parameters, in case you prefer to use one of those.
     */
    TextHeaderModelModelBuilder id(long id1, long id2);

    /**
     * Other overloads exist with different parameters, in case you prefer to use one of those.
     */
    TextHeaderModelModelBuilder id(
            java.lang.CharSequence key1,
            java.lang.CharSequence... keys);

    /**
     * Other overloads exist with different parameters, in case you prefer to use one of those.
     */
    TextHeaderModelModelBuilder id(java.lang.Number... ids);

    /**
     * Other overloads exist with different parameters, in case you prefer to use one of those.
     */
    TextHeaderModelModelBuilder id(
            java.lang.CharSequence key, long id);

    /**
     * Lifecycle callbacks receive both the model and its TextHeaderModel view.
     */
    TextHeaderModelModelBuilder onBind(
            OnModelBoundListener<TextHeaderModelModel_, TextHeaderModel> listener);

    TextHeaderModelModelBuilder onUnbind(
            OnModelUnboundListener<TextHeaderModelModel_, TextHeaderModel> listener);

    TextHeaderModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TextHeaderModelModel_, TextHeaderModel> listener);

    TextHeaderModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TextHeaderModelModel_, TextHeaderModel> listener);

    /**
     * The header is given either as a string resource, as a resource with format arguments, or as
     * text directly.
     */
    TextHeaderModelModelBuilder header(
            int stringRes);

    /**
     * Takes a plurals resource, the quantity that selects its form, and optional format arguments.
     */
    TextHeaderModelModelBuilder headerQuantityRes(
            int stringRes, int quantity,
            java.lang.Object... formatArgs);

    TextHeaderModelModelBuilder header(
            int stringRes, java.lang.Object... formatArgs);

    TextHeaderModelModelBuilder header(java.lang.CharSequence header);

    /**
     * Supplies the number of grid columns this header spans.
     */
    TextHeaderModelModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
