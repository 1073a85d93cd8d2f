package com.elsadex.weldevikUP.ui.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elsadex.instaxup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Manual tags as the user types them on CustomTagActivity (waits in build-tools/pending-tests
 * until the screen compiles; it goes to src/test/java/com/elsadex/weldevikUP/ui/tags/ then).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTagActivityTest {

    private static void type(CustomTagActivity activity, String text) {
        activity.layoutBinding.edtTxtTag.setText(text);
        activity.layoutBinding.edtTxtTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void typedTagsAreAddedNewestFirst() {
        CustomTagActivity activity = Robolectric.buildActivity(CustomTagActivity.class).setup().get();
        type(activity, "beach");
        type(activity, "summer");
        assertEquals(2, activity.newTags.size());
        assertEquals("summer", activity.newTags.get(0).name);
    }

    @Test
    public void emptyTagNameIsRefused() {
        CustomTagActivity activity = Robolectric.buildActivity(CustomTagActivity.class).setup().get();
        type(activity, "   ");
        assertTrue(activity.newTags.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.txtMessage);
        assertEquals(activity.getString(R.string.enter_tag_name), message.getText().toString());
    }
}
