package maximiliankeppeler.icons.quada.activities;

/**
 * The way back into the app while its launcher icon is hidden: disabled in the manifest until
 * the settings screen hides the icon, and opened from the app's store page.
 */
public class RestoreIcon extends StartActivity {
}
