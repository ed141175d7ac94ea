/*
 * Declares the chainable setters a controller uses to configure a model that shows a
 * TestAtlasQuestionModel view. These cover ids, span size, an article id, a title and image URL,
 * an image click listener, and bound, unbound and visibility callbacks. Every method returns the
 * builder, so the calls can be chained.
 */
package ru.ixtefen.ui.test.epoxyModel;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease of use within an {@link com.airbnb.epoxy.EpoxyController}
 */
public interface TestAtlasQuestionModelModelBuilder {

    TestAtlasQuestionModelModelBuilder id(long id);

    TestAtlasQuestionModelModelBuilder id(long id1, long id2);

    TestAtlasQuestionModelModelBuilder id(CharSequence id);

    TestAtlasQuestionModelModelBuilder id(CharSequence key1, CharSequence... keys);

    TestAtlasQuestionModelModelBuilder id(CharSequence key, long id);

    /**
     * Combines several numbers into one id, for items keyed by more than one value.
     */
    TestAtlasQuestionModelModelBuilder id(Number... ids);

    TestAtlasQuestionModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    TestAtlasQuestionModelModelBuilder articleId(String articleId);

    /**
     * The title can be literal text, a string resource with optional format arguments, or a plural
     * resource chosen by quantity.
     */
    TestAtlasQuestionModelModelBuilder title(@StringRes int titleRes);

    TestAtlasQuestionModelModelBuilder title(@StringRes int titleRes, Object... formatArgs);

    TestAtlasQuestionModelModelBuilder title(CharSequence title);

    TestAtlasQuestionModelModelBuilder titleQuantityRes(@PluralsRes int titleRes, int quantity, Object... formatArgs);

    /**
     * The image URL accepts the same text, string-resource and plural forms as the title.
     */
    TestAtlasQuestionModelModelBuilder imageUrl(@StringRes int imageUrlRes);

    TestAtlasQuestionModelModelBuilder imageUrl(@StringRes int imageUrlRes, Object... formatArgs);

    TestAtlasQuestionModelModelBuilder imageUrl(CharSequence imageUrl);

    TestAtlasQuestionModelModelBuilder imageUrlQuantityRes(@PluralsRes int imageUrlRes, int quantity, Object... formatArgs);

    TestAtlasQuestionModelModelBuilder imageClickListener(
            View.OnClickListener imageClickListener);

    /**
     * Unlike the plain View listener above, this form also receives the model and its view when
     * the image is clicked.
     */
    TestAtlasQuestionModelModelBuilder imageClickListener(
            OnModelClickListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> imageClickListener);

    TestAtlasQuestionModelModelBuilder onBind(
            OnModelBoundListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelBoundListener);

    TestAtlasQuestionModelModelBuilder onUnbind(OnModelUnboundListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelUnboundListener);

    TestAtlasQuestionModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelVisibilityStateChangedListener);

    TestAtlasQuestionModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelVisibilityChangedListener);
}
