/*
 * Declares the chained setters used to configure one AnatomySystemModel row. Each returns the
 * builder, and AnatomySystemModelModel_ implements all of them. A title can be given as a string
 * resource, a formatted resource, a plural resource or literal text. Click handling can be either
 * a model-aware listener or a plain view listener.
 */
package ru.ixtefen.ui.selectSystem.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for {@link AnatomySystemModel}.
 */
@EpoxyBuildScope
public interface AnatomySystemModelModelBuilder {

  AnatomySystemModelModelBuilder isSelected(boolean isSelected);

  AnatomySystemModelModelBuilder systemId(String systemId);

  /**
   * All title overloads write the same stored value, so the last call wins, and any one of them
   * meets the title requirement checked when the model is added.
   */
  AnatomySystemModelModelBuilder title(int titleRes);
  AnatomySystemModelModelBuilder title(int titleRes, Object... args);
  AnatomySystemModelModelBuilder title(CharSequence title);

  /**
   * quantity selects the plural form and args fill that form's placeholders.
   */
  AnatomySystemModelModelBuilder titleQuantityRes(int pluralRes, int quantity, Object... args);

  /**
   * The implementation wraps a model-aware listener into a plain View.OnClickListener, so this
   * overload and the next replace each other.
   */
  AnatomySystemModelModelBuilder clickListener(OnModelClickListener<AnatomySystemModelModel_, AnatomySystemModel> clickListener);
  AnatomySystemModelModelBuilder clickListener(View.OnClickListener clickListener);
  AnatomySystemModelModelBuilder id(long id);
  AnatomySystemModelModelBuilder id(long id1, long id2);
  AnatomySystemModelModelBuilder id(CharSequence key);
  AnatomySystemModelModelBuilder id(CharSequence key, CharSequence... otherKeys);
  AnatomySystemModelModelBuilder id(CharSequence key, long id);
  AnatomySystemModelModelBuilder id(Number... ids);
  AnatomySystemModelModelBuilder onBind(OnModelBoundListener<AnatomySystemModelModel_, AnatomySystemModel> onModelBoundListener);
  AnatomySystemModelModelBuilder onUnbind(OnModelUnboundListener<AnatomySystemModelModel_, AnatomySystemModel> onModelUnboundListener);
  AnatomySystemModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AnatomySystemModelModel_, AnatomySystemModel> onModelVisibilityChangedListener);
  AnatomySystemModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AnatomySystemModelModel_, AnatomySystemModel> onModelVisibilityStateChangedListener);
  AnatomySystemModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
