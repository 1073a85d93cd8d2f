package base;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.backup2.DimOnTouchListener;
import app.dispatch.LayoutMode;
import app.preferences.AppPreferences;
import com.elsadex.instaxup.R;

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

    // The theme of the stored UI mode, as BelleNorActivity2.applyTheme: ordinal 1 is ClassicMode,
    // anything else FunMode.
    public final void applyTheme(Activity activity) {
        int mode = LayoutMode.ordinal(AppPreferences.Companion.getInstance().getUiMode());
        activity.setTheme(mode == 1 ? R.style.ClassicMode : R.style.FunMode);
    }
}
