/*
 * Declares chained setters for an Epoxy model shown by TestConfigHeaderModel: its id, bind, unbind
 * and visibility listeners, the header text from a plain, formatted or plural string resource or a
 * CharSequence, and its grid span; each setter returns the builder so the next call can follow.
 */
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
public interface TestConfigHeaderModelModelBuilder {

    /**
     * Epoxy tells models apart by id when diffing, so each model in one list needs its own; the
     * overloads below derive that id from numbers, strings or a mix of both.
     */
    TestConfigHeaderModelModelBuilder id(long id);

    TestConfigHeaderModelModelBuilder id(java.lang.CharSequence key);

    TestConfigHeaderModelModelBuilder id(long id1, long id2);

    TestConfigHeaderModelModelBuilder id(
            java.lang.CharSequence key1,
            java.lang.CharSequence... keys);

    TestConfigHeaderModelModelBuilder id(java.lang.Number... ids);

    TestConfigHeaderModelModelBuilder id(
            java.lang.CharSequence key, long id);

    TestConfigHeaderModelModelBuilder onBind(
            OnModelBoundListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener);

    TestConfigHeaderModelModelBuilder onUnbind(
            OnModelUnboundListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener);

    TestConfigHeaderModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener);

    TestConfigHeaderModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener);

    TestConfigHeaderModelModelBuilder header(
            int stringRes);

    /**
     * The quantity picks the plural form of stringRes, and formatArgs then fill its placeholders.
     */
    TestConfigHeaderModelModelBuilder headerQuantityRes(
            int stringRes, int quantity,
            java.lang.Object... formatArgs);

    TestConfigHeaderModelModelBuilder header(
            int stringRes, java.lang.Object... formatArgs);

    TestConfigHeaderModelModelBuilder header(java.lang.CharSequence header);

    /**
     * Sets how many columns the model spans when shown in a grid.
     */
    TestConfigHeaderModelModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
