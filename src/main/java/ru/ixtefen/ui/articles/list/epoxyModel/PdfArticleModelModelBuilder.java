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
 * A builder interface for creating {@link com.airbnb.epoxy.EpoxyModel}s that are bound to instances of class {@link PdfArticleModel}.
 */
@EpoxyBuildScope
public interface PdfArticleModelModelBuilder {

    /**
     * @param id Default EpoxyModel id
     */
    PdfArticleModelModelBuilder id(long id);

    /**
     * @param key1 Default EpoxyModel id
     * @param key2 Default EpoxyModel id
     */
    PdfArticleModelModelBuilder id(long key1, long key2);

    /**
     * @param key Default EpoxyModel id
     */
    PdfArticleModelModelBuilder id(CharSequence key);

    /**
     * @param key1  Default EpoxyModel id
     * @param keys2 Default EpoxyModel id
     */
    PdfArticleModelModelBuilder id(CharSequence key1, CharSequence... keys2);

    /**
     * @param key1 Default EpoxyModel id
     * @param key2 Default EpoxyModel id
     */
    PdfArticleModelModelBuilder id(CharSequence key1, long key2);

    /**
     * @param keys Default EpoxyModel id
     */
    PdfArticleModelModelBuilder id(Number... keys);

    /**
     * Listeners are typed to PdfArticleModelModel_ and its PdfArticleModel view. Every method
     * returns the builder, so calls chain.
     */
    PdfArticleModelModelBuilder onBind(
            OnModelBoundListener<PdfArticleModelModel_, PdfArticleModel> listener);

    PdfArticleModelModelBuilder onUnbind(
            OnModelUnboundListener<PdfArticleModelModel_, PdfArticleModel> listener);

    PdfArticleModelModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PdfArticleModelModel_, PdfArticleModel> listener);

    PdfArticleModelModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PdfArticleModelModel_, PdfArticleModel> listener);

    PdfArticleModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Same set of properties as ArticleModelModelBuilder: loading and completed flags, an
     * articleId, a title, a subtitle and a click listener.
     */
    PdfArticleModelModelBuilder isLoading(boolean isLoading);

    PdfArticleModelModelBuilder isCompleted(boolean isCompleted);

    PdfArticleModelModelBuilder articleId(String articleId);

    /**
     * Title and subtitle each accept plain text, a string resource, a resource with format
     * arguments, or a plural resource.
     */
    PdfArticleModelModelBuilder title(CharSequence title);

    PdfArticleModelModelBuilder title(int resId);

    PdfArticleModelModelBuilder title(int resId, Object... formatArgs);

    /**
     * With a plural resource, quantity picks the plural form and formatArgs fill the chosen
     * string.
     */
    PdfArticleModelModelBuilder titleQuantityRes(int pluralRes, int quantity,
                                                 Object... formatArgs);

    PdfArticleModelModelBuilder subtitle(CharSequence subtitle);

    PdfArticleModelModelBuilder subtitle(int resId);

    PdfArticleModelModelBuilder subtitle(int resId, Object... formatArgs);

    PdfArticleModelModelBuilder subtitleQuantityRes(int pluralRes, int quantity,
                                                    Object... formatArgs);

    /**
     * One overload takes a listener that also receives the model and the view; the other takes a
     * plain View.OnClickListener.
     */
    PdfArticleModelModelBuilder clickListener(
            OnModelClickListener<PdfArticleModelModel_, PdfArticleModel> clickListener);

    PdfArticleModelModelBuilder clickListener(View.OnClickListener clickListener);

}
