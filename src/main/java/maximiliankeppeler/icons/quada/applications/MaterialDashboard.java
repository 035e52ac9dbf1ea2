package maximiliankeppeler.icons.quada.applications;

import android.app.Application;

/** The application: holds the preferences and the stored data that every screen reads. */
public class MaterialDashboard extends Application {

    public static Preferences prefs;
    public static Database database;
    /** Set once StartActivity has started; cleared before a theme change relaunches it. */
    public static boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new Preferences(this);
        database = new Database(this);
    }
}
