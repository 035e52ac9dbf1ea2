/*
 * Binds the views of the settings fragment's inflated layout to its fields, and clears them again.
 * inject looks up each required id in source and casts the view to the field's declared type. It
 * passes a field description that is used in the failure message if an id is missing or a type is
 * wrong. reset sets the same nine fields back to null.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import maximiliankeppeler.icons.quada.R;

/**
 * Injects the views of FragmentSettings.
 */
public class FragmentSettings$$ViewInjector implements Injector<com.welmelio.material.dashboard.v2.fragments.FragmentSettings> {
  /**
   * Runs through ButterKnife.inject with the fragment and its inflated root as source. One reused
   * local holds each found view before the cast. A missing or mistyped view stops the injection at
   * that field.
   */
  @Override public void inject(final Finder finder, final com.welmelio.material.dashboard.v2.fragments.FragmentSettings target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sett_hideshow, "field 'hideshow'");
    target.hideshow = finder.castView(view, R.id.sett_hideshow, "field 'hideshow'");
    view = finder.findRequiredView(source, R.id.cachesize, "field 'cachesize'");
    target.cachesize = finder.castView(view, R.id.cachesize, "field 'cachesize'");
    view = finder.findRequiredView(source, R.id.wall_location, "field 'walllocation'");
    target.walllocation = finder.castView(view, R.id.wall_location, "field 'walllocation'");
    view = finder.findRequiredView(source, R.id.cleaccache, "field 'clearcache'");
    target.clearcache = finder.castView(view, R.id.cleaccache, "field 'clearcache'");
    view = finder.findRequiredView(source, R.id.cleardata, "field 'cleardata'");
    target.cleardata = finder.castView(view, R.id.cleardata, "field 'cleardata'");
    view = finder.findRequiredView(source, R.id.theme_dark, "field 'darktheme'");
    target.darktheme = finder.castView(view, R.id.theme_dark, "field 'darktheme'");
    view = finder.findRequiredView(source, R.id.theme_navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.theme_navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.check_theme_navbar, "field 'check_navbar'");
    target.check_navbar = finder.castView(view, R.id.check_theme_navbar, "field 'check_navbar'");
    view = finder.findRequiredView(source, R.id.check_theme_dark, "field 'check_darktheme'");
    target.check_darktheme = finder.castView(view, R.id.check_theme_dark, "field 'check_darktheme'");
  }

  /**
   * Drops every reference that inject assigned, so the fragment holds no views after this call and
   * any later use of these fields sees null.
   */
  @Override public void reset(com.welmelio.material.dashboard.v2.fragments.FragmentSettings target) {
    target.hideshow = null;
    target.cachesize = null;
    target.walllocation = null;
    target.clearcache = null;
    target.cleardata = null;
    target.darktheme = null;
    target.navbar = null;
    target.check_navbar = null;
    target.check_darktheme = null;
  }
}
