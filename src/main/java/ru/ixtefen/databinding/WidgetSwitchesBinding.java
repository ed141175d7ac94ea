/*
 * Holds typed references to the widget_switches layout: one ConstraintLayout container and five
 * SwitchMaterial toggles. inflate needs a parent, attaches the layout to it and then binds the
 * parent, while bind can be used directly on an existing view tree. bind checks the six ids in
 * order and returns a binding only when each one resolves. Otherwise it throws a
 * NullPointerException naming the first view it could not find.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.ixtefen.R;

/**
 * Instances hold six non-null views plus the root; nothing here changes after construction.
 */
public final class WidgetSwitchesBinding implements ViewBinding {
  /**
   * The root exposed by getRoot; after inflate it is the parent that received the layout's views.
   */
  private final View rootView;

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Switch 1.
   */
  @NonNull
  public final SwitchMaterial switch1;

  /**
   * The Switch 2.
   */
  @NonNull
  public final SwitchMaterial switch2;

  /**
   * The Switch 3.
   */
  @NonNull
  public final SwitchMaterial switch3;

  /**
   * The Switch 4.
   */
  @NonNull
  public final SwitchMaterial switch4;

  /**
   * The Switch 5.
   */
  @NonNull
  public final SwitchMaterial switch5;

  /**
   * Private so that construction goes through bind, which has already checked that each argument
   * is non-null.
   */
  private WidgetSwitchesBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull SwitchMaterial switch1, @NonNull SwitchMaterial switch2,
      @NonNull SwitchMaterial switch3, @NonNull SwitchMaterial switch4,
      @NonNull SwitchMaterial switch5) {
    this.rootView = rootView;
    this.container = container;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate widget switches binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @return the widget switches binding
   */
  @NonNull
  public static WidgetSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent cannot be null because the layout is attached to it and then bound through it; a
    // missing parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated switches to parent because a non-null root is passed, so the returned
    // view is not kept.
    inflater.inflate(R.layout.widget_switches, parent);
    return bind(parent);
  }

  /**
   * Bind widget switches binding.
   *
   * @param rootView the root view
   * @return the widget switches binding
   */
  @NonNull
  public static WidgetSwitchesBinding bind(@NonNull View rootView) {
    // Checks run from container through switch1 to switch5. id tracks the current one, so if
    // switch3 is missing, id ends as R.id.switch3 and switch4 and switch5 are never checked.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchMaterial switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchMaterial switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchMaterial switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      SwitchMaterial switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch5;
      SwitchMaterial switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      return new WidgetSwitchesBinding(rootView, container, switch1, switch2, switch3, switch4,
          switch5);
    }
    // Reached only after a break; the resource name of the id that failed becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
