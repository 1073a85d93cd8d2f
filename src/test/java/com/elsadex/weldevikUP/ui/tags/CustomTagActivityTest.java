/*
 * Drives CustomTagActivity through its edit field and its history list. The activity is started
 * with the extras the capture details screen sends and with an empty tag list. Typing a name and
 * firing the Done action adds a tag. Cancel returns the new tags in the result intent. The history
 * test first stores tags through the database's manual-tag DAO, and then lays out the RecyclerView
 * by hand so that its rows exist and can be counted and tapped.
 */
package com.elsadex.weldevikUP.ui.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.database.entity.ManualTag2;

import com.elsadex.instaxup.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Manual tags as the user types them on CustomTagActivity; the empty name is refused with the OK
 * dialog whose message view is DialogFactory's txtDialogDesc.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTagActivityTest {

    /**
     * A tag is added only when the editor action fires, so setting the text alone adds nothing.
     */
    private static void type(CustomTagActivity activity, String text) {
        activity.layoutBinding.edtTxtTag.setText(text);
        activity.layoutBinding.edtTxtTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The intent the capture details screen sends (ClickActionHandler kind 8), with no tags yet. */
    private static CustomTagActivity startFromDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomTagActivity.class);
        intent.putExtra("tagList", new ArrayList<ManualTag2>());
        intent.putExtra("isFromMultipleImageTag", false);
        intent.putExtra("albumId", 0L);
        // The cast to String picks the putExtra(String, String) overload for the null value.
        intent.putExtra("imageHistoryType", (String) null);
        return Robolectric.buildActivity(CustomTagActivity.class, intent).setup().get();
    }

    @Test
    public void typedTagsGoBackToTheDetailsNewestFirst() {
        CustomTagActivity activity = startFromDetails();
        type(activity, "beach");
        type(activity, "summer");
        // Cancel is what sends the result back; the details screen reads the request code 2 and
        // the tags from it.
        activity.layoutBinding.txtCancel.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, result.getIntExtra("requestCode", 0));
        ArrayList<?> tags = (ArrayList<?>) result.getSerializableExtra("tagList");
        assertEquals(2, tags.size());
        // The last tag typed comes first: "summer" was typed after "beach" and sits at index 0.
        assertEquals("summer", ((ManualTag2) tags.get(0)).name);
        assertEquals("beach", ((ManualTag2) tags.get(1)).name);
    }

    @Test
    public void theHistoryIsSearchedAndATappedTagMovesToTheNewTags() throws Exception {
        // The DAO is used only after the database has finished its start-up.
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        app.db.dao.ManualTagDao tags = app.album.WeldevikDatabaseClient.getInstance().weldevikDataBase.manualTagDao();
        tags.insert(new ManualTag2("beach"));
        tags.insert(new ManualTag2("family"));
        CustomTagActivity activity = startFromDetails();
        // 100 ms of app time let the activity's posted loading fill the history from the two
        // stored tags.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView history = activity.layoutBinding.historyTagRecyclerView;
        // The list has no window, so it creates child rows only once it has been measured and laid
        // out, here at 1080×1000.
        layout(history);
        assertEquals(2, history.getChildCount());
        // Typing narrows the history to the matching tags; clearing the field shows them all.
        activity.layoutBinding.edtTxtTag.setText("fam");
        // The filter runs on each text change, so "fam" leaves only "family" and an empty field
        // restores both tags.
        assertEquals(1, activity.historyTags.size());
        assertEquals("family", activity.historyTags.get(0).name);
        activity.layoutBinding.edtTxtTag.setText("");
        assertEquals(2, activity.historyTags.size());

        history.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        layout(history);
        // Tapping a history row moves its tag into the new tags, and after a new layout only one
        // history row is left.
        assertEquals(1, activity.newTags.size());
        assertEquals(1, history.getChildCount());
    }

    private static void layout(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
    }

    @Test
    public void emptyTagNameIsRefused() {
        CustomTagActivity activity = startFromDetails();
        // Three spaces count as an empty name, so no tag is added and the OK dialog opens.
        type(activity, "   ");
        assertTrue(activity.newTags.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.txtDialogDesc);
        assertEquals(activity.getString(R.string.enter_tag_name), message.getText().toString());
    }
}
