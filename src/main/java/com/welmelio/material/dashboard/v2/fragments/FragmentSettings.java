/*
 * Shows the settings screen: theme, navigation bar, launcher-icon and storage options, stores each
 * change in MaterialDashboard.prefs and applies it. onCreateView inflates the layout and injects
 * the views. onActivityCreated then copies the stored preferences into those views, picks the
 * cache directory and registers the listeners, so every click handler runs with the views and
 * cacheDir set. The launcher-icon switch goes through onTouch, onCheckedChanged and a confirmation
 * dialog, whose buttons either revert the switch or swap which of two launcher components is
 * enabled.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmelio.material.dashboard.v2.b.LogTag;

import java.io.File;

import maximiliankeppeler.icons.quada.R;
import maximiliankeppeler.icons.quada.activities.RestoreIcon;
import maximiliankeppeler.icons.quada.activities.StartActivity;
import maximiliankeppeler.icons.quada.applications.MaterialDashboard;

/**
 * Acts as the click, touch and checked-change listener for its own views, so one onClick switches
 * on the view id for every card row.
 */
public class FragmentSettings extends Fragment implements View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by the injector during onCreateView, so none of these can be used before that.
     */
    @InjectView(R.id.sett_hideshow)
    SwitchCompat hideshow;
    @InjectView(R.id.cachesize)
    TextView cachesize;
    @InjectView(R.id.wall_location)
    TextView walllocation;
    @InjectView(R.id.cleaccache)
    LinearLayout clearcache;
    @InjectView(R.id.cleardata)
    LinearLayout cleardata;
    @InjectView(R.id.theme_dark)
    LinearLayout darktheme;
    @InjectView(R.id.theme_navbar)
    LinearLayout navbar;
    @InjectView(R.id.check_theme_navbar)
    CheckBox check_navbar;
    @InjectView(R.id.check_theme_dark)
    CheckBox check_darktheme;

    /**
     * True between a touch on the icon switch and the next checked change. This tells a user
     * toggle apart from setChecked calls made in code, such as the revert after cancelling.
     */
    private boolean touched;
    /**
     * Directory whose contents are sized and cleared. It is chosen once in onActivityCreated:
     * external when available, otherwise internal.
     */
    private File cacheDir;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate Layout
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Inject views
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set Background Resources depending on the current theme
        clearcache.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        cleardata.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        darktheme.setBackgroundResource(MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button_dark : R.drawable.card_button);
        // Same choice as the three rows above, written with the condition negated.
        navbar.setBackgroundResource(!MaterialDashboard.prefs.isDarkTheme() ? R.drawable.card_button : R.drawable.card_button_dark);
        // Set Checkbox settings
        check_navbar.setChecked(MaterialDashboard.prefs.isNavbarEnabled());
        check_darktheme.setChecked(MaterialDashboard.prefs.isDarkTheme());
        // Set before the listeners are registered further down, so restoring the stored value
        // raises no onCheckedChanged and no dialog.
        hideshow.setChecked(MaterialDashboard.prefs.isHideShow());
        // Display wallpaper location, if set
        if (!MaterialDashboard.prefs.getWallsDirectory().equals("walls_directory"))
            walllocation.setText(MaterialDashboard.prefs.getWallsDirectory() + "/");
        /** Use the external cache directory, falling back to the internal one */
        try { cacheDir = new File(getActivity().getExternalCacheDir().toString()); }
        catch(NullPointerException e) { cacheDir = new File(getActivity().getCacheDir().toString()); Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
        /** Show the cache size */
        try { cachesize.setText(getActivity().getResources().getString(R.string.sett_cache_detail) + " " + folderSize(cacheDir) / 1024 + " KB"); }
        catch(NullPointerException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
        // Set OnClickListeners
        clearcache.setOnClickListener(this);
        cleardata.setOnClickListener(this);
        hideshow.setOnCheckedChangeListener(this);
        // The touch listener runs before the switch handles the touch and toggles, so touched is
        // already true when onCheckedChanged fires.
        hideshow.setOnTouchListener(this);
        navbar.setOnClickListener(this);
        darktheme.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only ask for confirmation when the user toggled the switch by touch
        if (touched) {
            // Cleared before the dialog opens, so the revert in onHideShowCancelled, which changes
            // the checked state again, is not taken for a user toggle.
            touched = false;
            // The message follows the new state. Checked asks to show the app and ends with the
            // third confirm string. Unchecked asks to hide it and appends the second confirm
            // string and the help text.
            showConfirmDialog(hideshow.isChecked() ? getActivity().getResources().getString(R.string.sett_launcher_icon_confirm) +
            " show " + getActivity().getResources().getString(R.string.app_name) + " " + getActivity().getResources().getString(R.string.sett_launcher_icon_confirm3) :
            getActivity().getResources().getString(R.string.sett_launcher_icon_confirm) +
            " hide " + getActivity().getResources().getString(R.string.app_name) + " " + getActivity().getResources().getString(R.string.sett_launcher_icon_confirm2) + getActivity().getResources().getString(R.string.sett_launcher_icon_help));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touched = true;
        // Returning false leaves the event unconsumed, so the switch still handles the touch and
        // toggles itself.
        return false;
    }

    /** ClickListener for Settings */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clear cache (delete files)
            case R.id.cleaccache:
                try {
                    // Empties cacheDir, then reads its size again for the label, in whole
                    // kilobytes by integer division, so 2047 remaining bytes show as 1 KB. A null
                    // file list raises the NullPointerException caught below, which skips the
                    // label and the toast.
                    deleteFiles(cacheDir);
                    cachesize.setText(getActivity().getResources().getString(R.string.sett_cache_detail) + " " + folderSize(cacheDir) / 1024 + " KB");
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sett_cache_cleared), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
                break;
            // Clear data
            case R.id.cleardata:
                // Nothing is cleared here. The positive button hands off to onClearDataConfirmed,
                // and the negative button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getResources().getString(R.string.sett_cleardata_dialog_header))
                        .setMessage(getActivity().getResources().getString(R.string.sett_cleardata_dialog_desc))
                        .setPositiveButton(getResources().getString(R.string.yes), this::onClearDataConfirmed)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .show();
                break;
            // Navigation bar
            case R.id.theme_navbar:
                // Flips the stored flag and mirrors it into the checkbox, so after a click the
                // checkbox shows the preference value.
                MaterialDashboard.prefs.setNavbarEnabled(MaterialDashboard.prefs.isNavbarEnabled() ? false : true);
                check_navbar.setChecked(MaterialDashboard.prefs.isNavbarEnabled());
                // Window.setNavigationBarColor exists only from Lollipop on, so older devices
                // store the preference change without any colour change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (MaterialDashboard.prefs.isNavbarEnabled()) {
                        TypedValue colorPrimaryDark = new TypedValue();
                        // Resolving with true follows references, so data holds the final colour
                        // value of the theme's colorPrimaryDark.
                        getActivity().getTheme().resolveAttribute(R.attr.colorPrimaryDark, colorPrimaryDark, true);
                        getActivity().getWindow().setNavigationBarColor(colorPrimaryDark.data);
                    }
                    else getActivity().getWindow().setNavigationBarColor(Color.BLACK);
                }
                break;
            // Dark theme
            case R.id.theme_dark:
                // Flips the dark-theme preference, then finishes and relaunches the activity with
                // its own intent, so the screen is built again under the new preference.
                MaterialDashboard.prefs.setDarkTheme(MaterialDashboard.prefs.isDarkTheme() ? false : true);
                check_darktheme.setChecked(MaterialDashboard.prefs.isDarkTheme());
                MaterialDashboard.initialized = false;
                getActivity().finish();
                getActivity().startActivity(
                getActivity().getIntent()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("restart", true)
                );
                break;
        }
    }

    /** Clears the stored application data after the user confirmed */
    final void onClearDataConfirmed(DialogInterface dialog, int which) {
        // Any exception from clearing the database or showing the toast is logged and swallowed,
        // and the dialog is dismissed either way.
        try {
            /** Clear stored data */
            MaterialDashboard.database.clearAll();
            /** Inform the user */
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sett_data_cleared), Toast.LENGTH_SHORT).show();
        }
        catch(Exception e) { Log.d(LogTag.getTag(), Log.getStackTraceString(e)); }
        dialog.dismiss();
    }

    /** Dialog asking the user to confirm hiding or showing the application icon */
    public void showConfirmDialog(String message) {
        // Not cancelable, so the user must press yes or no. One of the two handlers then runs and
        // either applies or reverts the toggle, which keeps the switch and the preference in step.
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.sett_launcher_icon_warn))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getActivity().getResources().getString(R.string.no), this::onHideShowCancelled)
                .setPositiveButton(getActivity().getResources().getString(R.string.yes), this::onHideShowConfirmed)
                .show();
    }

    /** Revert the switch when the user cancels */
    final void onHideShowCancelled(DialogInterface dialog, int which) {
        // Flips the switch back to its state before the touch. touched is already false here, so
        // this raises onCheckedChanged without opening a new dialog.
        hideshow.setChecked(hideshow.isChecked() ? false : true);
    }

    /** Hide or show application icon based on users preferences */
    final void onHideShowConfirmed(DialogInterface dialog, int which) {
        // Exactly one of the two launcher components ends up enabled: checked enables
        // StartActivity and disables RestoreIcon, and unchecked does the reverse, with the
        // preference recording the choice. DONT_KILL_APP keeps the app process running while the
        // components change.
        ComponentName startActivityComponent = new ComponentName(getActivity(), StartActivity.class);
        ComponentName restoreIconComponent = new ComponentName(getActivity(), RestoreIcon.class);
        if (hideshow.isChecked()) {
            MaterialDashboard.prefs.setHideShow(true);
            getActivity().getPackageManager().setComponentEnabledSetting(startActivityComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            getActivity().getPackageManager().setComponentEnabledSetting(restoreIconComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        }
        else {
            MaterialDashboard.prefs.setHideShow(false);
            getActivity().getPackageManager().setComponentEnabledSetting(startActivityComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getActivity().getPackageManager().setComponentEnabledSetting(restoreIconComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /** Delete the files in the given directory */
    private void deleteFiles(File path) {
        // Subdirectories are emptied first and then deleted with the rest. A null listFiles throws
        // a NullPointerException, which onClick catches.
        File[] files = path.listFiles();
        // The top directory passed in stays in place; only what it holds is removed.
        for (File file : files) { if (file.isDirectory()) deleteFiles(file); file.delete(); }
    }

    /** Calculate the size of a directory recursively */
    private long folderSize(File directory) {
        // Adds up file lengths through every subdirectory, and a directory that does not exist
        // gives 0. Example: a 3000-byte file plus a subdirectory holding a 2000-byte file sum to
        // 5000 bytes, which shows as 4 KB after division by 1024.
        long length = 0;
        if (directory.exists()) {
            for (File file : directory.listFiles()) {
                if (file.isDirectory()) length += folderSize(file);
                else length += file.length();
            }
        }
        return length;
    }
}
