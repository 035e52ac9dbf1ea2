/*
 * Binds the views of the social contact fragment's layout to its fields, and clears them again.
 * Six clickable rows are found by id and cast to their field type. Five dividers are found and
 * stored as plain views, and reset nulls all eleven fields.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import maximiliankeppeler.icons.quada.R;

/**
 * Injects the views of FragmentSocial.
 */
public class FragmentSocial$$ViewInjector implements Injector<com.welmelio.material.dashboard.v2.fragments.FragmentSocial> {
  /**
   * Runs through ButterKnife.inject with the fragment and its inflated root as source. Every
   * lookup is required, so a layout that lacks any of these ids fails the injection with the given
   * field description.
   */
  @Override public void inject(final Finder finder, final com.welmelio.material.dashboard.v2.fragments.FragmentSocial target, Object source) {
    View view;
    // Rows are cast to the field's declared type. A view of another type here makes castView fail
    // with this description.
    view = finder.findRequiredView(source, R.id.social_twitter, "field 'twitter'");
    target.twitter = finder.castView(view, R.id.social_twitter, "field 'twitter'");
    view = finder.findRequiredView(source, R.id.social_googleplus, "field 'googleplus'");
    target.googleplus = finder.castView(view, R.id.social_googleplus, "field 'googleplus'");
    view = finder.findRequiredView(source, R.id.social_youtube, "field 'youtube'");
    target.youtube = finder.castView(view, R.id.social_youtube, "field 'youtube'");
    view = finder.findRequiredView(source, R.id.social_playstore, "field 'playstore'");
    target.playstore = finder.castView(view, R.id.social_playstore, "field 'playstore'");
    view = finder.findRequiredView(source, R.id.social_website, "field 'website'");
    target.website = finder.castView(view, R.id.social_website, "field 'website'");
    view = finder.findRequiredView(source, R.id.social_email, "field 'email'");
    target.email = finder.castView(view, R.id.social_email, "field 'email'");
    // Divider fields are declared as View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.googleplus_divider, "field 'googleplus_divider'");
    target.googleplus_divider = view;
    view = finder.findRequiredView(source, R.id.twitter_divider, "field 'twitter_divider'");
    target.twitter_divider = view;
    view = finder.findRequiredView(source, R.id.playstore_divider, "field 'playstore_divider'");
    target.playstore_divider = view;
    view = finder.findRequiredView(source, R.id.website_divider, "field 'website_divider'");
    target.website_divider = view;
    view = finder.findRequiredView(source, R.id.youtube_divider, "field 'youtube_divider'");
    target.youtube_divider = view;
  }

  /**
   * Clears all eleven references that inject set, rows and dividers alike, so the fragment no
   * longer holds its former views.
   */
  @Override public void reset(com.welmelio.material.dashboard.v2.fragments.FragmentSocial target) {
    target.twitter = null;
    target.googleplus = null;
    target.youtube = null;
    target.playstore = null;
    target.website = null;
    target.email = null;
    target.googleplus_divider = null;
    target.twitter_divider = null;
    target.playstore_divider = null;
    target.website_divider = null;
    target.youtube_divider = null;
  }
}
