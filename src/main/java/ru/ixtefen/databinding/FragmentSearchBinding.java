/*
 * Binds the fragment_search layout, rooted in a ConstraintLayout, to typed fields. These cover a
 * Material text input and its edit field, a chip group with three chips, three RecyclerView lists,
 * a progress bar, a no-result text and a cancel button. inflate produces the root and always
 * routes it through bind. bind finds each of the twelve children by id and builds the binding only
 * when every one is present. Callers then reach any of these views through the fields without
 * searching the tree again.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.ixtefen.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up from the root by its own id, like the other two chips. The search covers all
   * descendants, so a chip nested inside filterGroup is still found without going through the
   * group.
   */
  @NonNull
  public final Chip atlasChip;

  @NonNull
  public final RecyclerView atlasList;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ChipGroup filterGroup;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView noFoundResult;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final Chip studyNoteChip;

  @NonNull
  public final RecyclerView studyNotesList;

  @NonNull
  public final Chip videoChip;

  @NonNull
  public final RecyclerView videoList;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Chip atlasChip,
      @NonNull RecyclerView atlasList, @NonNull Button buttonCancel,
      @NonNull ChipGroup filterGroup, @NonNull ProgressBar loadingBar,
      @NonNull TextView noFoundResult, @NonNull TextInputEditText searchField,
      @NonNull TextInputLayout searchInput, @NonNull Chip studyNoteChip,
      @NonNull RecyclerView studyNotesList, @NonNull Chip videoChip,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.atlasChip = atlasChip;
    this.atlasList = atlasList;
    this.buttonCancel = buttonCancel;
    this.filterGroup = filterGroup;
    this.loadingBar = loadingBar;
    this.noFoundResult = noFoundResult;
    this.searchField = searchField;
    this.searchInput = searchInput;
    this.studyNoteChip = studyNoteChip;
    this.studyNotesList = studyNotesList;
    this.videoChip = videoChip;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a root that belongs to no hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the value passed to bind is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before every lookup so that, after a break, it identifies the first child
    // not found. The order follows the fields, not the layout.
    missingId: {
      id = R.id.atlas_chip;
      Chip atlasChip = ViewBindings.findChildViewById(rootView, id);
      if (atlasChip == null) {
        break missingId;
      }

      id = R.id.atlas_list;
      RecyclerView atlasList = ViewBindings.findChildViewById(rootView, id);
      if (atlasList == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.filter_group;
      ChipGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      // This layout mixes snake_case and camelCase ids (loadingBar, noFoundResult next to
      // search_field). The fields are camelCase either way, so each lookup must use the exact R.id
      // spelling from the layout.
      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.noFoundResult;
      TextView noFoundResult = ViewBindings.findChildViewById(rootView, id);
      if (noFoundResult == null) {
        break missingId;
      }

      id = R.id.search_field;
      // The edit field is found by its own id, separately from searchInput, so both must carry ids
      // in the layout.
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.study_note_chip;
      Chip studyNoteChip = ViewBindings.findChildViewById(rootView, id);
      if (studyNoteChip == null) {
        break missingId;
      }

      id = R.id.study_notes_list;
      RecyclerView studyNotesList = ViewBindings.findChildViewById(rootView, id);
      if (studyNotesList == null) {
        break missingId;
      }

      id = R.id.video_chip;
      Chip videoChip = ViewBindings.findChildViewById(rootView, id);
      if (videoChip == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, atlasChip, atlasList,
          buttonCancel, filterGroup, loadingBar, noFoundResult, searchField, searchInput,
          studyNoteChip, studyNotesList, videoChip, videoList);
    }
    // The numeric id becomes a package:id/name string. For example, if video_list is the first
    // missing view, the message ends in ":id/video_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
