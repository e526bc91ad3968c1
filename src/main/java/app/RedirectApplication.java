/*
 * Keeps one activity class in a public field that any code holding the Application instance can
 * set or clear.
 */
package app;

import android.app.Activity;
import android.app.Application;

/**
 * An Application that remembers one activity to open: BaseActivity starts it on its next focus
 * gain and clears it.
 */
public class RedirectApplication extends Application {
    public Class<? extends Activity> redirectActivity;
}
