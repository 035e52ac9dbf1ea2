/*
 * Drives the launcher activity under Robolectric and checks each settings and social action
 * through its visible effects: switch states, backgrounds, toasts, dialogs, started intents,
 * stored values and component states. The helpers build a fresh activity or read one view, so a
 * test can change stored values and call start() again to see onCreate pick them up.
 */
package maximiliankeppeler.icons.quada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import maximiliankeppeler.icons.quada.activities.RestoreIcon;
import maximiliankeppeler.icons.quada.activities.StartActivity;
import maximiliankeppeler.icons.quada.applications.MaterialDashboard;

/** Each job of the settings and social screens, done from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static StartActivity start() {
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // layout is inflated and its listeners are bound before the caller looks at it.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(StartActivity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static int background(StartActivity activity, int id) {
        // Returns the drawable resource id the background was created from, which tells the light
        // card drawable from the dark one.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted to the main looper, so the dialog's action has finished
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(int id) {
        StartActivity activity = start();
        activity.findViewById(id).performClick();
        // Returns the oldest started intent not yet read, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsOpenFromPrefs() {
        StartActivity activity = start();
        assertFalse(checked(activity, R.id.check_theme_dark));
        assertFalse(checked(activity, R.id.check_theme_navbar));
        assertTrue(checked(activity, R.id.sett_hideshow));
        // With no folder stored, the getter returns its key as the default, yet the screen shows
        // empty text.
        assertEquals("", text(activity, R.id.wall_location));
        assertEquals(R.drawable.card_button, background(activity, R.id.cleardata));

        MaterialDashboard.prefs.setNavbarEnabled(true);
        MaterialDashboard.prefs.setHideShow(false);
        // Preferences has no setter for the folder, so the value is written straight into its
        // file; commit() makes it visible before the next start.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("walls_directory", "/sdcard/Walls").commit();
        activity = start();
        assertTrue(checked(activity, R.id.check_theme_navbar));
        assertFalse(checked(activity, R.id.sett_hideshow));
        // The screen shows the stored path with a slash added.
        assertEquals("/sdcard/Walls/", text(activity, R.id.wall_location));
    }

    @Test
    public void clearCacheDeletesFilesAndShowsNewSize() throws IOException {
        File file = new File(context.getExternalCacheDir(), "icon.png");
        File nested = new File(context.getExternalCacheDir(), "thumbs/wall.jpg");
        nested.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[2048]); }
        try (FileOutputStream out = new FileOutputStream(nested)) { out.write(new byte[1024]); }
        StartActivity activity = start();
        // 2048 + 1024 bytes is 3072, shown as 3 KB, so the size includes the file inside the
        // subfolder.
        assertEquals("Cache size: 3 KB", text(activity, R.id.cachesize));

        activity.findViewById(R.id.cleaccache).performClick();
        assertFalse(file.exists());
        assertFalse(nested.exists());
        // After clearing, the label is recomputed rather than left at its old value.
        assertEquals("Cache size: 0 KB", text(activity, R.id.cachesize));
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearDataAsksThenClearsOnYesOnly() {
        SharedPreferences data = context.getSharedPreferences("database", Context.MODE_PRIVATE);
        data.edit().putString("icon_request", "done").commit();
        StartActivity activity = start();

        activity.findViewById(R.id.cleardata).performClick();
        // Declining the dialog must leave the stored key in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(data.contains("icon_request"));

        activity.findViewById(R.id.cleardata).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Accepting empties the whole database file, not only the planted key.
        assertTrue(data.getAll().isEmpty());
        assertEquals("Data cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationBarTogglesColourAndIsKeptOnStart() {
        StartActivity activity = start();
        activity.findViewById(R.id.theme_navbar).performClick();
        assertTrue(MaterialDashboard.prefs.isNavbarEnabled());
        assertTrue(checked(activity, R.id.check_theme_navbar));
        // An enabled bar takes the light theme's colorPrimaryDark, which this test expects to be
        // the given colour.
        assertEquals(Color.parseColor("#303F9F"), activity.getWindow().getNavigationBarColor());
        // A second activity reads the stored flag in onCreate and applies the same colour.
        assertEquals(Color.parseColor("#303F9F"), start().getWindow().getNavigationBarColor());

        activity.findViewById(R.id.theme_navbar).performClick();
        assertFalse(MaterialDashboard.prefs.isNavbarEnabled());
        assertFalse(checked(activity, R.id.check_theme_navbar));
        // Turning the bar off sets black, the colour StartActivity uses when the flag is off.
        assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void darkThemeRelaunchesDark() {
        StartActivity activity = start();
        activity.findViewById(R.id.theme_dark).performClick();
        assertTrue(MaterialDashboard.prefs.isDarkTheme());
        // Switching theme finishes this activity and starts a new one carrying a "restart" extra.
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertTrue(relaunch.getBooleanExtra("restart", false));

        // Building from the relaunch intent reproduces the restart; the stored dark flag makes
        // onCreate pick the dark theme before any view exists, and the cards then use the dark
        // drawable.
        StartActivity dark = Robolectric.buildActivity(StartActivity.class, relaunch).setup().get();
        assertTrue(checked(dark, R.id.check_theme_dark));
        assertEquals(R.drawable.card_button_dark, background(dark, R.id.theme_navbar));
        assertEquals(R.drawable.card_button_dark, background(dark, R.id.social_email));
    }

    @Test
    public void launcherIconSwitchAsksOnTouchOnly() {
        StartActivity activity = start();
        SwitchCompat hideshow = (SwitchCompat) activity.findViewById(R.id.sett_hideshow);
        PackageManager pm = activity.getPackageManager();
        ComponentName startComponent = new ComponentName(activity, StartActivity.class);
        ComponentName restoreComponent = new ComponentName(activity, RestoreIcon.class);

        // The switch asks only about a change that follows a touch, so a touch is sent before
        // toggling.
        touchAndToggle(hideshow);
        AlertDialog hideDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hideDialog.isShowing());
        assertTrue(((TextView) hideDialog.findViewById(android.R.id.message)).getText().toString().contains(" hide Icon Pack "));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(MaterialDashboard.prefs.isHideShow());
        // Hiding disables the launcher component and enables RestoreIcon, so the app stays
        // reachable.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(startComponent));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(restoreComponent));

        touchAndToggle(hideshow);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining puts the switch back and leaves the stored flag unchanged.
        assertFalse(hideshow.isChecked());
        assertFalse(MaterialDashboard.prefs.isHideShow());

        int shown = ShadowDialog.getShownDialogs().size();
        // A change made in code without a touch must not open another dialog.
        hideshow.setChecked(true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Reset to unchecked without a touch, so the touched toggle below asks to show the icon
        // again.
        hideshow.setChecked(false);
        touchAndToggle(hideshow);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MaterialDashboard.prefs.isHideShow());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(startComponent));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(restoreComponent));
    }

    private static void touchAndToggle(SwitchCompat view) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the touch registers without a click;
        // toggle() then makes the change.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.toggle();
    }

    @Test
    public void socialOpenHidesDividersOfUnsetStrings() {
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.social_googleplus).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.twitter_divider).getVisibility());
        // With the shown resources, the Google+ button stays visible while its divider is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.googleplus_divider).getVisibility());
        assertEquals(R.drawable.card_button, background(activity, R.id.social_email));
    }

    @Test
    public void linkButtonOpensItsLink() {
        Intent intent = tap(R.id.social_youtube);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(context.getString(R.string.dev_youtube)), intent.getData());
    }

    @Test
    public void twitterOpensAppLinkOnlyWhenInstalled() {
        // Without the Twitter app installed, the button opens the web link.
        assertEquals(Uri.parse(context.getString(R.string.dev_twitter_link)), tap(R.id.social_twitter).getData());

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Registering the package with the shadow package manager makes the app look installed to
        // the next activity.
        shadowOf(context.getPackageManager()).installPackage(twitter);
        Intent intent = tap(R.id.social_twitter);
        assertEquals(Uri.parse(context.getString(R.string.dev_twitter_id)), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void emailOpensChooserForMailto() {
        // The email button wraps a mailto SENDTO intent in a chooser with its own title.
        Intent chooser = tap(R.id.social_email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send an email with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("developer@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Icon Pack", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
