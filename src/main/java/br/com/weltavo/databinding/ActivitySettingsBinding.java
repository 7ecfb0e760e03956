/*
 * Binds the activity_settings layout, whose ConstraintLayout root also serves as displayContainer,
 * and exposes a toolbar, an app bar, a card, a confirm button, a RadioGroup and three
 * RadioButtons. inflate builds the tree and defers to bind, which resolves each id in turn and
 * throws a NullPointerException naming the first missing one. Callers read or change the chosen
 * option through homeDisplayOptions or the individual RadioButtons; this class neither tracks nor
 * alters selection.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  /**
   * Same object as rootView rather than a separate child, so getRoot and this field return the
   * identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout displayContainer;

  @NonNull
  public final RadioButton galleryOption;

  @NonNull
  public final RadioGroup homeDisplayOptions;

  @NonNull
  public final RadioButton lastItemOption;

  @NonNull
  public final RadioButton listDetailsOption;

  @NonNull
  public final AppBarLayout settingsBar;

  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final Toolbar settingsToolbar;

  /**
   * Private; bind passes the root twice, once as rootView and once as displayContainer.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull ConstraintLayout displayContainer,
      @NonNull RadioButton galleryOption, @NonNull RadioGroup homeDisplayOptions,
      @NonNull RadioButton lastItemOption, @NonNull RadioButton listDetailsOption,
      @NonNull AppBarLayout settingsBar, @NonNull CardView settingsCard,
      @NonNull Toolbar settingsToolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.displayContainer = displayContainer;
    this.galleryOption = galleryOption;
    this.homeDisplayOptions = homeDisplayOptions;
    this.lastItemOption = lastItemOption;
    this.listDetailsOption = listDetailsOption;
    this.settingsBar = settingsBar;
    this.settingsCard = settingsCard;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonConfirm is resolved before anything else, so it is the one reported when the tree
      // lacks several ids, and the root cast for displayContainer runs only after it is found.
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The root layout itself is the display container.
      ConstraintLayout displayContainer = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast above throws ClassCastException before
      // this lookup runs, so a wrong root type shows up only when buttonConfirm exists.
      id = R.id.galleryOption;
      RadioButton galleryOption = ViewBindings.findChildViewById(rootView, id);
      if (galleryOption == null) {
        break missingId;
      }

      id = R.id.homeDisplayOptions;
      RadioGroup homeDisplayOptions = ViewBindings.findChildViewById(rootView, id);
      if (homeDisplayOptions == null) {
        break missingId;
      }

      id = R.id.lastItemOption;
      RadioButton lastItemOption = ViewBindings.findChildViewById(rootView, id);
      if (lastItemOption == null) {
        break missingId;
      }

      id = R.id.listDetailsOption;
      RadioButton listDetailsOption = ViewBindings.findChildViewById(rootView, id);
      if (listDetailsOption == null) {
        break missingId;
      }

      id = R.id.settingsBar;
      // Each assignment casts the generic lookup result to the field's declared class, so an id
      // that names a different widget class fails with ClassCastException.
      AppBarLayout settingsBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsBar == null) {
        break missingId;
      }

      id = R.id.settingsCard;
      CardView settingsCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The root is cast again here; it is the same instance already cast for displayContainer.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, buttonConfirm,
          displayContainer, galleryOption, homeDisplayOptions, lastItemOption, listDetailsOption,
          settingsBar, settingsCard, settingsToolbar);
    }
    // id holds the last value assigned before the break, for example the id of settingsCard when
    // the card is absent but every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
