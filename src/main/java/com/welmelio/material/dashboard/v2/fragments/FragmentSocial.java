package com.welmelio.material.dashboard.v2.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmelio.material.dashboard.v2.b.LogTag;

import maximiliankeppeler.icons.quada.R;
import maximiliankeppeler.icons.quada.applications.MaterialDashboard;

/** This fragment contains developer contact details */
public class FragmentSocial extends Fragment implements View.OnClickListener {

    @InjectView(R.id.twitter_divider)
    View twitter_divider;
    @InjectView(R.id.googleplus_divider)
    View googleplus_divider;
    @InjectView(R.id.youtube_divider)
    View youtube_divider;
    @InjectView(R.id.playstore_divider)
    View playstore_divider;
    @InjectView(R.id.website_divider)
    View website_divider;
    @InjectView(R.id.social_twitter)
    LinearLayout twitter;
    @InjectView(R.id.social_googleplus)
    LinearLayout googleplus;
    @InjectView(R.id.social_youtube)
    LinearLayout youtube;
    @InjectView(R.id.social_playstore)
    LinearLayout playstore;
    @InjectView(R.id.social_website)
    LinearLayout website;
    @InjectView(R.id.social_email)
    LinearLayout email;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        // Injection views
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A button is hidden when its string resource is "none", compared ignoring case. Twitter
        // needs both its id and its link to be set.
        super.onActivityCreated(savedInstanceState);
        // Set background resource depending on the current theme
        twitter.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        googleplus.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        youtube.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        playstore.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        website.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        email.setBackgroundResource(!MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button : R.drawable.card_button_dark);
        // Dertermine what social buttons should be visible (based on application resources)
        twitter.setVisibility(getActivity().getResources().getString(R.string.dev_twitter_id).equalsIgnoreCase("none") ||
                getActivity().getResources().getString(R.string.dev_twitter_link).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If Twitter ID or link is not set, don't display it
        googleplus.setVisibility(getActivity().getResources().getString(R.string.dev_googleplus).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If GooglePlus ID is not set, don't display it
        youtube.setVisibility(getActivity().getResources().getString(R.string.dev_youtube).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If YouTube ID is not set, don't display it
        playstore.setVisibility(getActivity().getResources().getString(R.string.dev_playstore).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If Google Play ID is not set, don't display it
        website.setVisibility(getActivity().getResources().getString(R.string.dev_website).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If your website is not specified, don't display it
        // Determine what dividers should be visible (based on application resources)
        twitter_divider.setVisibility(getActivity().getResources().getString(R.string.dev_twitter_id).equalsIgnoreCase("none") ||
                getActivity().getResources().getString(R.string.dev_twitter_link).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If Twitter ID or link is not set, don't display it
        googleplus_divider.setVisibility(getActivity().getResources().getString(R.string.dev_googleplus).equalsIgnoreCase("none") ||
                getActivity().getResources().getString(R.string.dev_community).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If GooglePlus ID or community ID is not set, don't display it
        playstore_divider.setVisibility(getActivity().getResources().getString(R.string.dev_googleplus).equalsIgnoreCase("none") ||
                getActivity().getResources().getString(R.string.dev_community).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If GooglePlus ID or community ID is not set, don't display it
        website_divider.setVisibility(getActivity().getResources().getString(R.string.dev_googleplus).equalsIgnoreCase("none") ||
                getActivity().getResources().getString(R.string.dev_community).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If GooglePlus ID or community ID is not set, don't display it
        youtube_divider.setVisibility(getActivity().getResources().getString(R.string.dev_youtube).equalsIgnoreCase("none") ? View.GONE : View.VISIBLE); // If YouTube ID is not set, don't display it
        // Set click listeners
        twitter.setOnClickListener(this);
        // Listeners are set even on hidden buttons; a GONE view receives no clicks.
        website.setOnClickListener(this);
        playstore.setOnClickListener(this);
        youtube.setOnClickListener(this);
        googleplus.setOnClickListener(this);
        website.setOnClickListener(this);
        email.setOnClickListener(this);
    }

    /** ClickListener for all social media buttons */
    @Override
    public void onClick(View v) {
        // Each link is opened with ACTION_VIEW on a string resource. If no app can handle the URI,
        // the ActivityNotFoundException is only logged and the user sees nothing.
        switch (v.getId()) {
            // Tries opening the link in a browser
            case R.id.social_googleplus:
                try { getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getResources().getString(R.string.dev_googleplus)))); }
                catch (ActivityNotFoundException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
                break;
            // Tries opening the link in a browser
            case R.id.social_youtube:
                try{ getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getResources().getString(R.string.dev_youtube)))); }
                catch(ActivityNotFoundException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
                break;
            // Try opening Twitter in an external program or the browser
            case R.id.social_twitter:
                try {
                    // getPackageInfo throws when the Twitter app is not installed. The catch then
                    // opens dev_twitter_link, so dev_twitter_id is used only when the app is
                    // present.
                    getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
                    Intent twitterIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getActivity().getResources().getString(R.string.dev_twitter_id)));
                    twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(twitterIntent);
                } catch (Exception e) {
                    // Fallback path. If no activity handles the link either, its stack trace is
                    // printed. The first exception is logged in both cases.
                    try {
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getResources().getString(R.string.dev_twitter_link))));
                    } catch (ActivityNotFoundException acte) {
                        acte.printStackTrace();
                    }
                    Log.d("FragmentSocial", Log.getStackTraceString(e));
                }
                break;
            // Tries opening the link in the playstore market
            case R.id.social_playstore:
                try { getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getResources().getString(R.string.dev_playstore)))); }
                catch (ActivityNotFoundException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
                break;
            // Tries opening the link in a browser
            case R.id.social_website:
                try { getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getResources().getString(R.string.dev_website)))); }
                catch (ActivityNotFoundException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
                break;
            // Tries opening an email client
            case R.id.social_email:
                try {
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The
                    // subject is prefilled with the app name.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getActivity().getResources().getString(R.string.dashboard_developer_email), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getResources().getString(R.string.app_name));
                    getActivity().startActivity(Intent.createChooser(intent, getActivity().getResources().getString(R.string.email_client)));
                }
                catch (ActivityNotFoundException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
                break;
        }
    }
}
