/*
 * Holds typed references to the views of the activity_menu layout, whose root is a ScrollView, so
 * callers reach each menu row, icon, label and the progress views without their own lookups. The
 * two inflate methods build the view tree from the layout resource and hand it to bind. bind finds
 * each required view by id, stops at the first one that is absent, and otherwise passes all of
 * them to the private constructor. Because bind is the only way to reach that constructor, every
 * public field of a returned instance refers to a view inside the tree that getRoot returns, and
 * all fields are final, so a binding stays tied to that one tree.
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
 * Implements ViewBinding so code that handles bindings generically can get the root through
 * getRoot, while this class narrows the root's type to ScrollView.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to ScrollView and stores that same instance here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Icons for the menu entries: each ImageView field is set in bind from the lookup of its
   * matching id, ic_menu_backup for this one, and is never null once the binding exists.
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
   * Each menu entry has a LinearLayout row and a TextView label, such as menuBackup and
   * menuBackupText from menu_backup and menu_backup_text. Rows and labels are separate lookups
   * from the root, so a label is bound by its id alone, wherever it sits under the root.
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

  /**
   * Unlike the other labels, the version text has no LinearLayout row field; only its icon
   * icVersion and this TextView are bound.
   */
  @NonNull
  public final TextView menuVersionText;

  /**
   * The two progress views are looked up after all menu views, so a layout missing both a menu
   * view and one of these reports the menu view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgressBar;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null;
   * the parameters follow the field order and are stored without further checks.
   */
  private ActivityMenuBinding(@NonNull ScrollView rootView, @NonNull ImageView icMenuBackup,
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
   * Returns the ScrollView stored when bind ran, narrowing the View return type of
   * ViewBinding.getRoot so callers can pass it where a View is expected, such as setContentView,
   * or use it as a ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent is available to generate layout
    // params for the root element of the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the parent only supplies layout params
    // and the returned view is the layout's own root rather than the parent; attaching is done in
    // the next step.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // An attachToParent value of true requires a non-null parent, since addView is called on it
    // directly; the view is added before bind runs, and bind looks only below the root, so it
    // resolves the same views either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the block is left, it
    // still holds the failing id for the error message.
    int id;
    // The labelled block gives a single failure exit: any break skips the constructor call and
    // reaches the exception below, so the first missing view in lookup order is the one reported;
    // for example, a layout lacking both menu_help and progressBar reports menu_help.
    missingId: {
      id = R.id.ic_menu_backup;
      // findChildViewById is generic, so the assignment to ImageView inserts a cast; an id that
      // exists but names a view of another type fails with ClassCastException instead of the
      // missing-id error.
      ImageView icMenuBackup = ViewBindings.findChildViewById(rootView, id);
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

      // After every icon id, the lookups alternate between each row id and its _text label id.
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

      // The cast to ScrollView happens only after every lookup succeeded, so a root of another
      // type throws ClassCastException here, not the missing-id exception.
      return new ActivityMenuBinding((ScrollView) rootView, icMenuBackup, icMenuCatalog, icMenuConsult,
          icMenuContact, icMenuHelp, icMenuHome, icMenuLogin, icMenuLogout, icMenuRegister,
          icMenuRestore, icMenuSettings, icPrivacyPolicy, icVersion, menuBackup, menuBackupText,
          menuCatalog, menuCatalogText, menuConsult, menuConsultText, menuContact, menuContactText,
          menuHelp, menuHelpText, menuHome, menuHomeText, menuLogin, menuLoginText, menuLogout,
          menuLogoutText, menuPrivacyPolicy, menuPrivacyPolicyText, menuRegister,
          menuRegisterText, menuRestore, menuRestoreText, menuSettings, menuSettingsText,
          menuVersionText, progressBar, textProgressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so callers of either inflate method receive it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
