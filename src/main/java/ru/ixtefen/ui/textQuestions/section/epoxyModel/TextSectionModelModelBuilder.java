/*
 * Declares the chainable setters that configure one section row in an Epoxy list: the loading
 * flag, section and system ids, title, answer counts, click handling, Epoxy id, span size and
 * lifecycle listeners. Each setter returns the builder so calls can be chained.
 */
package ru.ixtefen.ui.textQuestions.section.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for constructing a {@link TextSectionModelModel_} model.
 */
public interface TextSectionModelModelBuilder {

    TextSectionModelModelBuilder isLoading(boolean isLoading);

    TextSectionModelModelBuilder sectionId(String sectionId);

    TextSectionModelModelBuilder systemId(String systemId);

    TextSectionModelModelBuilder title(CharSequence title);

    /**
     * Title can be given as plain text, a string resource, a formatted string resource, or a
     * plurals resource where quantityCount selects the plural form and the format args fill it.
     */
    TextSectionModelModelBuilder titleQuantityRes(int quantityRes, int quantityCount, Object... quantityFormatArgs);

    TextSectionModelModelBuilder title(int stringRes);

    TextSectionModelModelBuilder title(int stringRes, Object... formatArgs);

    TextSectionModelModelBuilder correctAnswersCount(int correctAnswersCount);

    TextSectionModelModelBuilder wrongAnswersCount(int wrongAnswersCount);

    TextSectionModelModelBuilder totalQuestionsCount(int totalQuestionsCount);

    TextSectionModelModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Unlike the View.OnClickListener form, this listener also receives the clicked model, so the
     * handler can read its values.
     */
    TextSectionModelModelBuilder clickListener(OnModelClickListener<TextSectionModelModel_, TextSectionModel> clickListener);

    /**
     * Epoxy uses this id to diff models between list builds, so it must be unique and stable for
     * each section; the overloads combine numbers or strings into one id.
     */
    TextSectionModelModelBuilder id(long id);

    TextSectionModelModelBuilder id(long id1, long id2);

    TextSectionModelModelBuilder id(CharSequence key);

    TextSectionModelModelBuilder id(CharSequence key1, long id2);

    TextSectionModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TextSectionModelModelBuilder id(Number... ids);

    TextSectionModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    TextSectionModelModelBuilder onBind(OnModelBoundListener<TextSectionModelModel_, TextSectionModel> listener);

    TextSectionModelModelBuilder onUnbind(OnModelUnboundListener<TextSectionModelModel_, TextSectionModel> listener);

    TextSectionModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextSectionModelModel_, TextSectionModel> listener);

    TextSectionModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextSectionModelModel_, TextSectionModel> listener);

}
