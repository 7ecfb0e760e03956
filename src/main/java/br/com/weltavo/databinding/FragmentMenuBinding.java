/*
 * Binds the menu screen's layout to typed view references. `inflate` builds the view tree from
 * R.layout.fragment_menu and hands its root to `bind`, which looks up each required child by ID
 * and passes them all to the private constructor. The resulting object stores references to views
 * in that tree and holds no other state. Callers either inflate a new tree or call `bind` on one
 * they already have, then reach views through the public final fields and the ScrollView from
 * `getRoot`. A missing child ID stops binding with an exception that names that ID.
 */
package br.com.weltavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltavo.R;

/**
 * Instances exist only through `bind`, so every field is non-null by the time a caller sees one,
 * and no field is reassigned after construction.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through `getRoot`; `bind` casts the view it
   * is given to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below refers to one descendant of `rootView`, found by its own R.id, so it
   * is meaningful only while that tree is in use.
   */
  @NonNull
  public final ImageView icMenuBackup;

  @NonNull
  public final ImageView icMenuCatalog;

  @NonNull
  public final ImageView icMenuConsult;

  @NonNull
  public final ImageView icMenuContact;

  @NonNull
  public final ImageView icMenuHelp;

  @NonNull
  public final ImageView icMenuHome;

  @NonNull
  public final ImageView icMenuLogin;

  @NonNull
  public final ImageView icMenuLogout;

  @NonNull
  public final ImageView icMenuRegister;

  @NonNull
  public final ImageView icMenuRestore;

  @NonNull
  public final ImageView icMenuSettings;

  @NonNull
  public final ImageView icPrivacyPolicy;

  @NonNull
  public final ImageView icVersion;

  /**
   * Each LinearLayout field below is followed by a TextView field with the same name plus a Text
   * suffix; `bind` finds each one separately by its own ID, so neither is located through the
   * other.
   */
  @NonNull
  public final LinearLayout menuBackup;

  @NonNull
  public final TextView menuBackupText;

  @NonNull
  public final LinearLayout menuCatalog;

  @NonNull
  public final TextView menuCatalogText;

  @NonNull
  public final LinearLayout menuConsult;

  @NonNull
  public final TextView menuConsultText;

  @NonNull
  public final LinearLayout menuContact;

  @NonNull
  public final TextView menuContactText;

  @NonNull
  public final LinearLayout menuHelp;

  @NonNull
  public final TextView menuHelpText;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final TextView menuHomeText;

  @NonNull
  public final LinearLayout menuLogin;

  @NonNull
  public final TextView menuLoginText;

  @NonNull
  public final LinearLayout menuLogout;

  @NonNull
  public final TextView menuLogoutText;

  @NonNull
  public final LinearLayout menuPrivacyPolicy;

  @NonNull
  public final TextView menuPrivacyPolicyText;

  @NonNull
  public final LinearLayout menuRegister;

  @NonNull
  public final TextView menuRegisterText;

  @NonNull
  public final LinearLayout menuRestore;

  @NonNull
  public final TextView menuRestoreText;

  @NonNull
  public final LinearLayout menuSettings;

  @NonNull
  public final TextView menuSettingsText;

  @NonNull
  public final TextView menuVersionText;

  /**
   * `progressBar` and `textProgressBar` are as required as every other field: `bind` fails if
   * either ID is absent from the tree.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgressBar;

  private FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull ImageView icMenuBackup,
      @NonNull ImageView icMenuCatalog, @NonNull ImageView icMenuConsult,
      @NonNull ImageView icMenuContact, @NonNull ImageView icMenuHelp,
      @NonNull ImageView icMenuHome, @NonNull ImageView icMenuLogin,
      @NonNull ImageView icMenuLogout, @NonNull ImageView icMenuRegister,
      @NonNull ImageView icMenuRestore, @NonNull ImageView icMenuSettings,
      @NonNull ImageView icPrivacyPolicy, @NonNull ImageView icVersion,
      @NonNull LinearLayout menuBackup, @NonNull TextView menuBackupText,
      @NonNull LinearLayout menuCatalog, @NonNull TextView menuCatalogText,
      @NonNull LinearLayout menuConsult, @NonNull TextView menuConsultText,
      @NonNull LinearLayout menuContact, @NonNull TextView menuContactText,
      @NonNull LinearLayout menuHelp, @NonNull TextView menuHelpText,
      @NonNull LinearLayout menuHome, @NonNull TextView menuHomeText,
      @NonNull LinearLayout menuLogin, @NonNull TextView menuLoginText,
      @NonNull LinearLayout menuLogout, @NonNull TextView menuLogoutText,
      @NonNull LinearLayout menuPrivacyPolicy, @NonNull TextView menuPrivacyPolicyText,
      @NonNull LinearLayout menuRegister, @NonNull TextView menuRegisterText,
      @NonNull LinearLayout menuRestore, @NonNull TextView menuRestoreText,
      @NonNull LinearLayout menuSettings, @NonNull TextView menuSettingsText,
      @NonNull TextView menuVersionText, @NonNull ProgressBar progressBar,
      @NonNull TextView textProgressBar) {
    // Plain assignments; no view is changed here, so building the binding has no visible effect on
    // the layout.
    this.rootView = rootView;
    this.icMenuBackup = icMenuBackup;
    this.icMenuCatalog = icMenuCatalog;
    this.icMenuConsult = icMenuConsult;
    this.icMenuContact = icMenuContact;
    this.icMenuHelp = icMenuHelp;
    this.icMenuHome = icMenuHome;
    this.icMenuLogin = icMenuLogin;
    this.icMenuLogout = icMenuLogout;
    this.icMenuRegister = icMenuRegister;
    this.icMenuRestore = icMenuRestore;
    this.icMenuSettings = icMenuSettings;
    this.icPrivacyPolicy = icPrivacyPolicy;
    this.icVersion = icVersion;
    this.menuBackup = menuBackup;
    this.menuBackupText = menuBackupText;
    this.menuCatalog = menuCatalog;
    this.menuCatalogText = menuCatalogText;
    this.menuConsult = menuConsult;
    this.menuConsultText = menuConsultText;
    this.menuContact = menuContact;
    this.menuContactText = menuContactText;
    this.menuHelp = menuHelp;
    this.menuHelpText = menuHelpText;
    this.menuHome = menuHome;
    this.menuHomeText = menuHomeText;
    this.menuLogin = menuLogin;
    this.menuLoginText = menuLoginText;
    this.menuLogout = menuLogout;
    this.menuLogoutText = menuLogoutText;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuPrivacyPolicyText = menuPrivacyPolicyText;
    this.menuRegister = menuRegister;
    this.menuRegisterText = menuRegisterText;
    this.menuRestore = menuRestore;
    this.menuRestoreText = menuRestoreText;
    this.menuSettings = menuSettings;
    this.menuSettingsText = menuSettingsText;
    this.menuVersionText = menuVersionText;
    this.progressBar = progressBar;
    this.textProgressBar = textProgressBar;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the scrolling container
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have no parent to build
   * LayoutParams from; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because this method calls
   * `parent.addView` itself.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so `inflate` returns the layout's own root rather than
    // `parent`; with a non-null parent, the inflater still uses it to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Attaching happens here, before `bind`, so a missing ID still throws after `root` has already
    // been added to `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ScrollView containing every required ID. The
   * lookups run first and the ScrollView cast runs last, so a tree missing an ID fails with
   * NullPointerException, and a complete tree with another root type fails with
   * ClassCastException.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit: `break` leaves the block, skipping
    // the return, and falls through to the throw below with `id` still holding the ID that was not
    // found.
    missingId: {
      // `id` is set before each lookup, instead of passing the constant directly, so that on
      // failure it names the view that was missing.
      id = R.id.ic_menu_backup;
      // `findChildViewById` returns its result typed by the variable it is assigned to, so a view
      // with this ID but another class would fail with ClassCastException here rather than later
      // at use.
      ImageView icMenuBackup = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null. For example, if `menu_help` and
      // `menu_settings` were both absent, binding would stop at `menu_help`, and the message would
      // name only that ID.
      if (icMenuBackup == null) {
        break missingId;
      }

      id = R.id.ic_menu_catalog;
      ImageView icMenuCatalog = ViewBindings.findChildViewById(rootView, id);
      if (icMenuCatalog == null) {
        break missingId;
      }

      id = R.id.ic_menu_consult;
      ImageView icMenuConsult = ViewBindings.findChildViewById(rootView, id);
      if (icMenuConsult == null) {
        break missingId;
      }

      id = R.id.ic_menu_contact;
      ImageView icMenuContact = ViewBindings.findChildViewById(rootView, id);
      if (icMenuContact == null) {
        break missingId;
      }

      id = R.id.ic_menu_help;
      ImageView icMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (icMenuHelp == null) {
        break missingId;
      }

      id = R.id.ic_menu_home;
      ImageView icMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (icMenuHome == null) {
        break missingId;
      }

      id = R.id.ic_menu_login;
      ImageView icMenuLogin = ViewBindings.findChildViewById(rootView, id);
      if (icMenuLogin == null) {
        break missingId;
      }

      id = R.id.ic_menu_logout;
      ImageView icMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (icMenuLogout == null) {
        break missingId;
      }

      id = R.id.ic_menu_register;
      ImageView icMenuRegister = ViewBindings.findChildViewById(rootView, id);
      if (icMenuRegister == null) {
        break missingId;
      }

      id = R.id.ic_menu_restore;
      ImageView icMenuRestore = ViewBindings.findChildViewById(rootView, id);
      if (icMenuRestore == null) {
        break missingId;
      }

      id = R.id.ic_menu_settings;
      ImageView icMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (icMenuSettings == null) {
        break missingId;
      }

      id = R.id.ic_privacy_policy;
      ImageView icPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (icPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ic_version;
      ImageView icVersion = ViewBindings.findChildViewById(rootView, id);
      if (icVersion == null) {
        break missingId;
      }

      // From here the LinearLayout and TextView lookups alternate, each row's container before its
      // text.
      id = R.id.menu_backup;
      LinearLayout menuBackup = ViewBindings.findChildViewById(rootView, id);
      if (menuBackup == null) {
        break missingId;
      }

      id = R.id.menu_backup_text;
      TextView menuBackupText = ViewBindings.findChildViewById(rootView, id);
      if (menuBackupText == null) {
        break missingId;
      }

      id = R.id.menu_catalog;
      LinearLayout menuCatalog = ViewBindings.findChildViewById(rootView, id);
      if (menuCatalog == null) {
        break missingId;
      }

      id = R.id.menu_catalog_text;
      TextView menuCatalogText = ViewBindings.findChildViewById(rootView, id);
      if (menuCatalogText == null) {
        break missingId;
      }

      id = R.id.menu_consult;
      LinearLayout menuConsult = ViewBindings.findChildViewById(rootView, id);
      if (menuConsult == null) {
        break missingId;
      }

      id = R.id.menu_consult_text;
      TextView menuConsultText = ViewBindings.findChildViewById(rootView, id);
      if (menuConsultText == null) {
        break missingId;
      }

      id = R.id.menu_contact;
      LinearLayout menuContact = ViewBindings.findChildViewById(rootView, id);
      if (menuContact == null) {
        break missingId;
      }

      id = R.id.menu_contact_text;
      TextView menuContactText = ViewBindings.findChildViewById(rootView, id);
      if (menuContactText == null) {
        break missingId;
      }

      id = R.id.menu_help;
      LinearLayout menuHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp == null) {
        break missingId;
      }

      id = R.id.menu_help_text;
      TextView menuHelpText = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpText == null) {
        break missingId;
      }

      id = R.id.menu_home;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_home_text;
      TextView menuHomeText = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeText == null) {
        break missingId;
      }

      id = R.id.menu_login;
      LinearLayout menuLogin = ViewBindings.findChildViewById(rootView, id);
      if (menuLogin == null) {
        break missingId;
      }

      id = R.id.menu_login_text;
      TextView menuLoginText = ViewBindings.findChildViewById(rootView, id);
      if (menuLoginText == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      LinearLayout menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menu_logout_text;
      TextView menuLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutText == null) {
        break missingId;
      }

      id = R.id.menu_privacy_policy;
      LinearLayout menuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.menu_privacy_policy_text;
      TextView menuPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.menu_register;
      LinearLayout menuRegister = ViewBindings.findChildViewById(rootView, id);
      if (menuRegister == null) {
        break missingId;
      }

      id = R.id.menu_register_text;
      TextView menuRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (menuRegisterText == null) {
        break missingId;
      }

      id = R.id.menu_restore;
      LinearLayout menuRestore = ViewBindings.findChildViewById(rootView, id);
      if (menuRestore == null) {
        break missingId;
      }

      id = R.id.menu_restore_text;
      TextView menuRestoreText = ViewBindings.findChildViewById(rootView, id);
      if (menuRestoreText == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      LinearLayout menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.menu_settings_text;
      TextView menuSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsText == null) {
        break missingId;
      }

      id = R.id.menu_version_text;
      TextView menuVersionText = ViewBindings.findChildViewById(rootView, id);
      if (menuVersionText == null) {
        break missingId;
      }

      // The progress views are the last two checks, so reaching this point means every icon, row
      // and text lookup above has succeeded.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textProgressBar;
      TextView textProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textProgressBar == null) {
        break missingId;
      }

      // Reached only when no `break` fired, so every argument is non-null; the argument order
      // mirrors the constructor's parameter list exactly.
      return new FragmentMenuBinding((ScrollView) rootView, icMenuBackup, icMenuCatalog, icMenuConsult,
          icMenuContact, icMenuHelp, icMenuHome, icMenuLogin, icMenuLogout, icMenuRegister,
          icMenuRestore, icMenuSettings, icPrivacyPolicy, icVersion, menuBackup, menuBackupText,
          menuCatalog, menuCatalogText, menuConsult, menuConsultText, menuContact, menuContactText,
          menuHelp, menuHelpText, menuHome, menuHomeText, menuLogin, menuLoginText, menuLogout,
          menuLogoutText, menuPrivacyPolicy, menuPrivacyPolicyText, menuRegister, menuRegisterText,
          menuRestore, menuRestoreText, menuSettings, menuSettingsText, menuVersionText,
          progressBar, textProgressBar);
    }
    // `getResourceName` turns the numeric `id` back into its full package:type/entry name so the
    // message is readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for instance a name ending in
    // id/menu_help when `menu_help` was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
