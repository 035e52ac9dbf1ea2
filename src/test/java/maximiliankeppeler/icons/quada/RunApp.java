/*
 * Builds the launcher activity as the tests do, then prints its title and an indented tree of the
 * visible views under the content frame, one line per view with its class, resource name, text and
 * check mark.
 */
package maximiliankeppeler.icons.quada;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import maximiliankeppeler.icons.quada.activities.StartActivity;

/** The start: runs the launcher activity under Robolectric and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // Ids that do not come from resources have no entry name, so the lookup throws and the
            // name is left off.
            try { line += " #" + view.getResources().getResourceEntryName(view.getId()); }
            catch (Resources.NotFoundException ignored) { }
        }
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        // A CompoundButton is also a TextView, so it gets both its text and an [x] or [ ] mark.
        if (view instanceof CompoundButton) line += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
        System.out.println(line);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
