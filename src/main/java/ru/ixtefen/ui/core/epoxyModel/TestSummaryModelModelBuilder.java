/*
 * Declares the chainable setters used to configure a TestSummaryModelModel_: three answer counts,
 * two click listeners, ids, span size and lifecycle callbacks, each returning the builder so calls
 * can be chained.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * A Builder interface for {@link TestSummaryModelModel_}.
 */
public interface TestSummaryModelModelBuilder {
    @NotNull TestSummaryModelModelBuilder totalQuestionsCount(int totalQuestionsCount);

    @NotNull TestSummaryModelModelBuilder wrongAnswersCount(int wrongAnswersCount);

    @NotNull TestSummaryModelModelBuilder correctAnswersCount(int correctAnswersCount);

    /**
     * Two overloads: one takes a model-aware OnModelClickListener, which may be null, and the
     * other takes a plain View.OnClickListener.
     */
    @NotNull
    TestSummaryModelModelBuilder errorsClickListener(@androidx.annotation.Nullable OnModelClickListener<TestSummaryModelModel_, TestSummaryModel> errorsClickListener);

    TestSummaryModelModelBuilder errorsClickListener(@SuppressWarnings("unused") View.OnClickListener errorsClickListener);

    /**
     * These follow the same two-overload pattern as errorsClickListener.
     */
    @NotNull
    TestSummaryModelModelBuilder startClickListener(@androidx.annotation.Nullable OnModelClickListener<TestSummaryModelModel_, TestSummaryModel> startClickListener);

    TestSummaryModelModelBuilder startClickListener(@SuppressWarnings("unused") View.OnClickListener startClickListener);

    /**
     * Overloads accept a number, two numbers, a key, a key with a number, several keys, or several
     * numbers.
     */
    TestSummaryModelModelBuilder id(long id);

    TestSummaryModelModelBuilder id(long id1, long id2);

    TestSummaryModelModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TestSummaryModelModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TestSummaryModelModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TestSummaryModelModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TestSummaryModelModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The callbacks are typed to TestSummaryModelModel_ and its TestSummaryModel view, so each one
     * receives both.
     */
    TestSummaryModelModelBuilder onBind(OnModelBoundListener<TestSummaryModelModel_, TestSummaryModel> listener);

    TestSummaryModelModelBuilder onUnbind(OnModelUnboundListener<TestSummaryModelModel_, TestSummaryModel> listener);

    TestSummaryModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TestSummaryModelModel_, TestSummaryModel> listener);

    TestSummaryModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TestSummaryModelModel_, TestSummaryModel> listener);
}
