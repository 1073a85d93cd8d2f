package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elsadex.instaxup.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The create-album dialog: OK refuses an empty (or blank) name and hands a typed one, trimmed, to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDialogTest {

    @Test
    public void okRefusesAnEmptyNameAndPassesATypedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> created = new AtomicReference<>();
        // Mask 8: the default description; the title is given.
        DialogFactory.showCreateAlbumDialog(activity, null, "New album", name -> {
            created.set((String) name);
            return Unit.INSTANCE;
        }, 8);
        // Past the keyboard's 30 ms and the 1200 ms click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.albumName);
        TextView ok = dialog.findViewById(R.id.btnOk);

        field.setText("   ");
        // A disabled button takes no taps.
        assertFalse(ok.isEnabled());

        field.setText("  Trip ");
        assertTrue(ok.isEnabled());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trip", created.get());
        assertFalse(dialog.isShowing());
    }
}
