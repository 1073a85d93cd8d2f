package base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.backup2.DimOnTouchListener;

/**
 * Base of the calendar, profile and image picker screens.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Each view gets its own DimOnTouchListener, which dims it while pressed.
    public static void applyTouchEffect(View... views) {
        for (View view : views) {
            view.setOnTouchListener(new DimOnTouchListener());
        }
    }

    /** Sets the theme of the app's UI mode (classic or fun), before the screen inflates its layout. */
    public void applyTheme(android.app.Activity activity) {
        int uiMode = app.preferences.AppPreferences.getInstance().getUiMode();
        activity.setTheme(uiMode == 2 ? com.elsadex.instaxup.R.style.ClassicMode : com.elsadex.instaxup.R.style.FunMode);
    }
}
