package maximiliankeppeler.icons.quada.applications;

import android.content.Context;
import android.content.SharedPreferences;

/** The data that the dashboard stores, kept in its own private SharedPreferences file. */
public class Database {

    private final SharedPreferences data;

    public Database(Context context) {
        data = context.getSharedPreferences("database", Context.MODE_PRIVATE);
    }

    /** Removes all stored data */
    public void clearAll() {
        data.edit().clear().commit();
    }
}
