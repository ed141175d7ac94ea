/*
 * Holds the data for one article row in an Epoxy list and pushes that data onto an
 * AtlasArticleModel view. Callers chain the setters, which each call onMutation and return this,
 * and then add the model to an EpoxyController. addTo refuses the model unless the article id,
 * answer and Latin answer were all set. On bind, every stored value is copied onto the view; when
 * Epoxy gives a previous model of the same class, only the values that differ are copied. equals
 * and hashCode compare the values but check listeners only for presence, and Epoxy uses them both
 * to diff rows and to detect changes after the model was added.
 */
package ru.ixtefen.ui.atlas.articles.epoxyModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AtlasArticleModelModel_ extends EpoxyModel<AtlasArticleModel> implements GeneratedModel<AtlasArticleModel>, AtlasArticleModelModelBuilder {

    // Tracks which required attributes have been set
    private final BitSet assignedAttributes = new BitSet(11);
    /**
     * Required attribute; setting it marks bit 3 of assignedAttributes, which addTo checks.
     */
    private String articleId;
    /**
     * The answer and Latin answer are required and mark bits 4 and 5. Each can hold plain text or
     * a string, format or plural resource, resolved against a Context only at bind time.
     */
    private StringAttributeData answer = new StringAttributeData();
    private StringAttributeData answerLatin = new StringAttributeData();
    /**
     * The image and audio URLs are optional: they start with an explicit null default and no
     * assignedAttributes bit tracks them.
     */
    private StringAttributeData imageUrl = new StringAttributeData(null);
    private StringAttributeData audioUrl = new StringAttributeData(null);
    private boolean displayCorrectAnswers = false;
    private boolean addScrollBottomMargin = false;
    private boolean isAnsweredCorrectly = false;
    /**
     * Both click listeners may be raw View listeners or Epoxy model listeners wrapped by the
     * setters below, so the field type is the plain View interface.
     */
    private View.OnClickListener answerToggleClickListener = null;
    private View.OnClickListener imageClickListener = null;
    /**
     * Kotlin callback taking a String and returning Unit, passed unchanged to the view.
     */
    private Function1<? super String, Unit> onListenAudioListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bits 5, 4 and 3 stand for answerLatin, answer and articleId; whichever unset bit is
        // found first decides the message.
        if (!assignedAttributes.get(5)) {
            throw new IllegalStateException("A value is required for setAnswerLatin");
        }
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setArticleId");
        }
        if (!assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for setAnswer");
        }
    }

    @Override
    public AtlasArticleModel buildView(ViewGroup parent) {
        AtlasArticleModel view = new AtlasArticleModel(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AtlasArticleModel object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final AtlasArticleModel object) {
        super.bind(object);
        // Text attributes are resolved here with the view's own Context, so resource-based values
        // follow that Context's configuration at each bind.
        object.setImageUrl(imageUrl.toString(object.getContext()));
        object.displayCorrectAnswers(displayCorrectAnswers);
        object.setAnswerLatin(answerLatin.toString(object.getContext()));
        object.isAnsweredCorrectly(isAnsweredCorrectly);
        object.setAnswerToggleClickListener(answerToggleClickListener);
        object.setImageClickListener(imageClickListener);
        object.addScrollBottomMargin(addScrollBottomMargin);
        object.setArticleId(articleId);
        object.setAnswer(answer.toString(object.getContext()));
        object.setAudioUrl(audioUrl.toString(object.getContext()));
        object.setOnListenAudioListener(onListenAudioListener);
    }

    @Override
    public void bind(final AtlasArticleModel object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the full bind
        // runs instead.
        if (!(previousModel instanceof AtlasArticleModelModel_)) {
            bind(object);
            return;
        }
        AtlasArticleModelModel_ that = (AtlasArticleModelModel_) previousModel;
        // The parent bind runs here once; the full-bind branch above already calls it through
        // bind(object).
        super.bind(object);
        if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
            object.setImageUrl(imageUrl.toString(object.getContext()));
        }
        if (displayCorrectAnswers != that.displayCorrectAnswers) {
            object.displayCorrectAnswers(displayCorrectAnswers);
        }
        if ((answerLatin != null ? !answerLatin.equals(that.answerLatin) : that.answerLatin != null)) {
            object.setAnswerLatin(answerLatin.toString(object.getContext()));
        }
        if (isAnsweredCorrectly != that.isAnsweredCorrectly) {
            object.isAnsweredCorrectly(isAnsweredCorrectly);
        }
        // Listeners are compared only by whether they are null, so replacing one non-null listener
        // with another does not call the view's setter in this path.
        if ((answerToggleClickListener == null) != (that.answerToggleClickListener == null)) {
            object.setAnswerToggleClickListener(answerToggleClickListener);
        }
        if ((imageClickListener == null) != (that.imageClickListener == null)) {
            object.setImageClickListener(imageClickListener);
        }
        if (addScrollBottomMargin != that.addScrollBottomMargin) {
            object.addScrollBottomMargin(addScrollBottomMargin);
        }
        if ((articleId != null ? !articleId.equals(that.articleId) : that.articleId != null)) {
            object.setArticleId(articleId);
        }
        if ((answer != null ? !answer.equals(that.answer) : that.answer != null)) {
            object.setAnswer(answer.toString(object.getContext()));
        }
        if ((audioUrl != null ? !audioUrl.equals(that.audioUrl) : that.audioUrl != null)) {
            object.setAudioUrl(audioUrl.toString(object.getContext()));
        }
        if ((onListenAudioListener == null) != (that.onListenAudioListener == null)) {
            object.setOnListenAudioListener(onListenAudioListener);
        }
    }

    @Override
    public void handlePostBind(final AtlasArticleModel object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    public AtlasArticleModelModel_ onBind(OnModelBoundListener<AtlasArticleModelModel_, AtlasArticleModel> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    /**
     * Optional callback invoked from handlePostBind with this model, the view and the adapter
     * position.
     */
    private OnModelBoundListener<AtlasArticleModelModel_, AtlasArticleModel> onModelBoundListener;

    @Override
    public void unbind(AtlasArticleModel object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setAnswerToggleClickListener(null);
        object.setImageClickListener(null);
        object.setOnListenAudioListener(null);
    }

    @Override
    public AtlasArticleModelModel_ onUnbind(OnModelUnboundListener<AtlasArticleModelModel_, AtlasArticleModel> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    private OnModelUnboundListener<AtlasArticleModelModel_, AtlasArticleModel> onModelUnboundListener;

    @Override
    public void onVisibilityStateChanged(int visibilityState, AtlasArticleModel object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AtlasArticleModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AtlasArticleModelModel_, AtlasArticleModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    private OnModelVisibilityStateChangedListener<AtlasArticleModelModel_, AtlasArticleModel> onModelVisibilityStateChangedListener;

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, AtlasArticleModel object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AtlasArticleModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AtlasArticleModelModel_, AtlasArticleModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    private OnModelVisibilityChangedListener<AtlasArticleModelModel_, AtlasArticleModel> onModelVisibilityChangedListener;

    @Override
    public AtlasArticleModelModel_ displayCorrectAnswers(boolean displayCorrectAnswers) {
        onMutation();
        this.displayCorrectAnswers = displayCorrectAnswers;
        return this;
    }

    public boolean displayCorrectAnswers() {
        return this.displayCorrectAnswers;
    }

    @Override
    public AtlasArticleModelModel_ addScrollBottomMargin(boolean addScrollBottomMargin) {
        onMutation();
        this.addScrollBottomMargin = addScrollBottomMargin;
        return this;
    }

    public boolean addScrollBottomMargin() {
        return this.addScrollBottomMargin;
    }

    @Override
    public AtlasArticleModelModel_ isAnsweredCorrectly(boolean isAnsweredCorrectly) {
        onMutation();
        this.isAnsweredCorrectly = isAnsweredCorrectly;
        return this;
    }

    public boolean isAnsweredCorrectly() {
        return this.isAnsweredCorrectly;
    }

    @Override
    public AtlasArticleModelModel_ articleId(@NonNull String articleId) {
        if (articleId == null) {
            throw new IllegalArgumentException("articleId cannot be null");
        }
        assignedAttributes.set(3);
        onMutation();
        this.articleId = articleId;
        return this;
    }

    public String articleId() {
        return articleId;
    }

    public CharSequence getAnswer(Context context) {
        return answer.toString(context);
    }

    @Override
    public AtlasArticleModelModel_ answer(@NonNull CharSequence answer) {
        onMutation();
        assignedAttributes.set(4);
        if (answer == null) {
            throw new IllegalArgumentException("answer cannot be null");
        }
        this.answer.setValue(answer);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answer(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(4);
        this.answer.setValue(stringRes);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answer(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(4);
        this.answer.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answerQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(4);
        this.answer.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getAnswerLatin(Context context) {
        return answerLatin.toString(context);
    }

    @Override
    public AtlasArticleModelModel_ answerLatin(@NonNull CharSequence answerLatin) {
        onMutation();
        assignedAttributes.set(5);
        if (answerLatin == null) {
            throw new IllegalArgumentException("answerLatin cannot be null");
        }
        this.answerLatin.setValue(answerLatin);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answerLatin(@StringRes int stringRes) {
        onMutation();
        assignedAttributes.set(5);
        this.answerLatin.setValue(stringRes);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answerLatin(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        assignedAttributes.set(5);
        this.answerLatin.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answerLatinQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        assignedAttributes.set(5);
        this.answerLatin.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getImageUrl(Context context) {
        return imageUrl.toString(context);
    }

    @Override
    public AtlasArticleModelModel_ imageUrl(CharSequence imageUrl) {
        onMutation();
        this.imageUrl.setValue(imageUrl);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ imageUrl(@StringRes int stringRes) {
        onMutation();
        this.imageUrl.setValue(stringRes);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ imageUrl(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        this.imageUrl.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ imageUrlQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        this.imageUrl.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getAudioUrl(Context context) {
        return audioUrl.toString(context);
    }

    @Override
    public AtlasArticleModelModel_ audioUrl(CharSequence audioUrl) {
        onMutation();
        this.audioUrl.setValue(audioUrl);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ audioUrl(@StringRes int stringRes) {
        onMutation();
        this.audioUrl.setValue(stringRes);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ audioUrl(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        this.audioUrl.setValue(stringRes, formatArgs);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ audioUrlQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        this.audioUrl.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answerToggleClickListener(
            OnModelClickListener<AtlasArticleModelModel_, AtlasArticleModel> listener) {
        onMutation();
        if (listener == null) {
            this.answerToggleClickListener = null;
        } else {
            this.answerToggleClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public AtlasArticleModelModel_ answerToggleClickListener(View.OnClickListener answerToggleClickListener) {
        onMutation();
        this.answerToggleClickListener = answerToggleClickListener;
        return this;
    }

    public View.OnClickListener answerToggleClickListener() {
        return answerToggleClickListener;
    }

    @Override
    public AtlasArticleModelModel_ imageClickListener(
            OnModelClickListener<AtlasArticleModelModel_, AtlasArticleModel> listener) {
        onMutation();
        if (listener == null) {
            this.imageClickListener = null;
        } else {
            this.imageClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public AtlasArticleModelModel_ imageClickListener(View.OnClickListener imageClickListener) {
        onMutation();
        this.imageClickListener = imageClickListener;
        return this;
    }

    public View.OnClickListener imageClickListener() {
        return imageClickListener;
    }

    @Override
    public AtlasArticleModelModel_ onListenAudioListener(Function1<? super String, Unit> onListenAudioListener) {
        onMutation();
        this.onListenAudioListener = onListenAudioListener;
        return this;
    }

    public Function1<? super String, Unit> onListenAudioListener() {
        return onListenAudioListener;
    }

    @Override
    public AtlasArticleModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public AtlasArticleModelModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AtlasArticleModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AtlasArticleModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public AtlasArticleModelModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        displayCorrectAnswers = false;
        addScrollBottomMargin = false;
        isAnsweredCorrectly = false;
        articleId = null;
        answer = new StringAttributeData();
        answerLatin = new StringAttributeData();
        imageUrl = new StringAttributeData(null);
        audioUrl = new StringAttributeData(null);
        answerToggleClickListener = null;
        imageClickListener = null;
        onListenAudioListener = null;
        // The parent reset runs after the fields here are cleared.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AtlasArticleModelModel_)) {
            return false;
        }
        // The parent comparison fails fast before any field here is checked.
        if (!super.equals(o)) {
            return false;
        }
        AtlasArticleModelModel_ that = (AtlasArticleModelModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (displayCorrectAnswers != that.displayCorrectAnswers) {
            return false;
        }
        if (addScrollBottomMargin != that.addScrollBottomMargin) {
            return false;
        }
        if (isAnsweredCorrectly != that.isAnsweredCorrectly) {
            return false;
        }
        if ((articleId != null ? !articleId.equals(that.articleId) : that.articleId != null)) {
            return false;
        }
        if ((answer != null ? !answer.equals(that.answer) : that.answer != null)) {
            return false;
        }
        if ((answerLatin != null ? !answerLatin.equals(that.answerLatin) : that.answerLatin != null)) {
            return false;
        }
        if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
            return false;
        }
        if ((audioUrl != null ? !audioUrl.equals(that.audioUrl) : that.audioUrl != null)) {
            return false;
        }
        if ((answerToggleClickListener == null) != (that.answerToggleClickListener == null)) {
            return false;
        }
        if ((imageClickListener == null) != (that.imageClickListener == null)) {
            return false;
        }
        return (onListenAudioListener == null) == (that.onListenAudioListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (displayCorrectAnswers ? 1 : 0);
        result = 31 * result + (addScrollBottomMargin ? 1 : 0);
        result = 31 * result + (isAnsweredCorrectly ? 1 : 0);
        result = 31 * result + (articleId != null ? articleId.hashCode() : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (answerLatin != null ? answerLatin.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (audioUrl != null ? audioUrl.hashCode() : 0);
        result = 31 * result + (answerToggleClickListener != null ? 1 : 0);
        result = 31 * result + (imageClickListener != null ? 1 : 0);
        result = 31 * result + (onListenAudioListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AtlasArticleModelModel_{" +
                "displayCorrectAnswers_Boolean=" + displayCorrectAnswers +
                ", addScrollBottomMargin_Boolean=" + addScrollBottomMargin +
                ", isAnsweredCorrectly_Boolean=" + isAnsweredCorrectly +
                ", articleId_String=" + articleId +
                ", answer_StringAttributeData=" + answer +
                ", answerLatin_StringAttributeData=" + answerLatin +
                ", imageUrl_StringAttributeData=" + imageUrl +
                ", audioUrl_StringAttributeData=" + audioUrl +
                ", answerToggleClickListener_OnClickListener=" + answerToggleClickListener +
                ", imageClickListener_OnClickListener=" + imageClickListener +
                "}" + super.toString();
    }
}
