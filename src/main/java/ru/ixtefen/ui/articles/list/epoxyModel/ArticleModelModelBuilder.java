package ru.ixtefen.ui.articles.list.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link com.airbnb.epoxy.EpoxyModel}s that are bound to instances of class {@link ru.ixtefen.ui.articles.list.epoxyModel.ArticleModel}.
 */
@EpoxyBuildScope
public interface ArticleModelModelBuilder
{
    /**
     * @param key Default EpoxyModel id
     */
    ArticleModelModelBuilder id(long key);

    /**
     * @param key1 Default EpoxyModel id
     * @param key2 Default EpoxyModel id
     */
    ArticleModelModelBuilder id(long key1, long key2);

    /**
     * @param key Default EpoxyModel id
     */
    ArticleModelModelBuilder id(CharSequence key);

    /**
     * @param key1  Default EpoxyModel id
     * @param keys2 Default EpoxyModel id
     */
    ArticleModelModelBuilder id(CharSequence key1, CharSequence... keys2);

    /**
     * @param key1 Default EpoxyModel id
     * @param key2 Default EpoxyModel id
     */
    ArticleModelModelBuilder id(CharSequence key1, long key2);

    /**
     * @param keys Default EpoxyModel id
     */
    ArticleModelModelBuilder id(Number... keys);

    /**
     * Bound, unbound and visibility listeners receive both the model and its ArticleModel view. In
     * ArticleModelModel_, only whether a listener is present affects equality, not which listener
     * it is.
     */
    ArticleModelModelBuilder onBind(
            OnModelBoundListener<ArticleModelModel_, ArticleModel> listener);

    ArticleModelModelBuilder onUnbind(
            OnModelUnboundListener<ArticleModelModel_, ArticleModel> listener);

    ArticleModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ArticleModelModel_, ArticleModel> listener);

    ArticleModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ArticleModelModel_, ArticleModel> listener);

    ArticleModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ArticleModelModelBuilder isLoading(boolean isLoading);

    ArticleModelModelBuilder isCompleted(boolean isCompleted);

    /**
     * ArticleModelModel_ throws on a null articleId and will not be added to a controller until
     * one is set.
     */
    ArticleModelModelBuilder articleId(String articleId);

    /**
     * Title and subtitle are each required before adding. Any one overload of a group counts, and
     * a later call replaces the earlier value.
     */
    ArticleModelModelBuilder title(CharSequence title);

    ArticleModelModelBuilder title(int resId);

    ArticleModelModelBuilder title(int resId, Object... formatArgs);

    /**
     * The plural form is picked from quantity, and formatArgs fill the chosen string.
     */
    ArticleModelModelBuilder titleQuantityRes(int pluralRes, int quantity,
                                              Object... formatArgs);

    ArticleModelModelBuilder subtitle(CharSequence subtitle);

    ArticleModelModelBuilder subtitle(int resId);

    ArticleModelModelBuilder subtitle(int resId, Object... formatArgs);

    ArticleModelModelBuilder subtitleQuantityRes(int pluralRes, int quantity,
                                                 Object... formatArgs);

    /**
     * Both overloads write the same listener slot, so the last call wins.
     */
    ArticleModelModelBuilder clickListener(
            OnModelClickListener<ArticleModelModel_, ArticleModel> clickListener);

    ArticleModelModelBuilder clickListener(View.OnClickListener clickListener);

}
