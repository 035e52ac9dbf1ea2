/*
 * Reads and writes the dashboard's settings in a private SharedPreferences file named "prefs".
 * Each getter supplies its own default when a key was never written. Each setter uses apply(),
 * which updates the in-memory values at once, so a following getter sees the change while the disk
 * write happens in the background.
 */
package maximiliankeppeler.icons.quada.applications;

import android.content.Context;
import android.content.SharedPreferences;

/** The dashboard's settings, kept in SharedPreferences. */
public class Preferences {

    private static final String DARK_THEME = "dark_theme";
    private static final String NAVBAR = "navbar";
    private static final String HIDE_SHOW = "hide_show";
    /** Also the default value: it means that no wallpaper folder is set. */
    private static final String WALLS_DIRECTORY = "walls_directory";

    private final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        return prefs.getBoolean(DARK_THEME, false);
    }

    public void setDarkTheme(boolean dark) {
        prefs.edit().putBoolean(DARK_THEME, dark).apply();
    }

    public boolean isNavbarEnabled() {
        return prefs.getBoolean(NAVBAR, false);
    }

    public void setNavbarEnabled(boolean enabled) {
        prefs.edit().putBoolean(NAVBAR, enabled).apply();
    }

    /** Whether the launcher icon is shown */
    public boolean isHideShow() {
        // Defaults to true, so a fresh install reports the icon as shown.
        return prefs.getBoolean(HIDE_SHOW, true);
    }

    public void setHideShow(boolean show) {
        prefs.edit().putBoolean(HIDE_SHOW, show).apply();
    }

    public String getWallsDirectory() {
        return prefs.getString(WALLS_DIRECTORY, WALLS_DIRECTORY);
    }
}
