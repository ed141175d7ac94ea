/*
 * Declares the chainable setters for a model of a list of switches, where each method returns the
 * builder, and the listener types tie callbacks to SwitchesModelModel_ and its SwitchesModel view.
 */
package ru.ixtefen.ui.core.epoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder for switch list models.
 */
public interface SwitchesModelModelBuilder {

    /**
     * The id can come from one number, two numbers, a string key, a key with a number, several
     * keys or several numbers.
     */
    SwitchesModelModelBuilder id(long id);

    SwitchesModelModelBuilder id(long id1, long id2);

    SwitchesModelModelBuilder id(CharSequence key);

    SwitchesModelModelBuilder id(CharSequence key, long id);

    SwitchesModelModelBuilder id(CharSequence key1, CharSequence... key2);

    SwitchesModelModelBuilder id(Number... ids);

    SwitchesModelModelBuilder onBind(OnModelBoundListener<SwitchesModelModel_, SwitchesModel> listener);

    /**
     * The callback takes a String and a Boolean, the same types as the entries passed to state.
     */
    SwitchesModelModelBuilder onSwitchStateChanged(Function2<? super String, ? super Boolean, Unit> l);

    SwitchesModelModelBuilder onUnbind(OnModelUnboundListener<SwitchesModelModel_, SwitchesModel> listener);

    SwitchesModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SwitchesModelModel_, SwitchesModel> listener);

    SwitchesModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SwitchesModelModel_, SwitchesModel> listener);

    SwitchesModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Each entry pairs a String with a Boolean; the list is passed whole as the model's state.
     */
    SwitchesModelModelBuilder state(List<Pair<String, Boolean>> state);
}
