package maximiliankeppeler.icons.quada.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import maximiliankeppeler.icons.quada.R;
import maximiliankeppeler.icons.quada.applications.MaterialDashboard;

/** The launcher activity: shows the settings and social screens in the theme set in prefs. */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before any view exists
        setTheme(MaterialDashboard.prefs.isDarkTheme() ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Apply the stored navigation bar colour, as the settings screen does on a tap
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue colorPrimaryDark = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimaryDark, colorPrimaryDark, true);
            getWindow().setNavigationBarColor(MaterialDashboard.prefs.isNavbarEnabled() ? colorPrimaryDark.data : Color.BLACK);
        }
        setContentView(R.layout.activity_start);
        MaterialDashboard.initialized = true;
    }
}
