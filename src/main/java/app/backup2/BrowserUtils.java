/*
 * Holds two unrelated helpers. browseUrl opens a URL in whatever activity handles a view intent,
 * and logs the failure instead of crashing when no activity can. pickRandom draws a random sample
 * of a list with no element taken twice.
 */
package app.backup2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class BrowserUtils {
    /**
     * Opens the url with a view intent
     */
    public static void browseUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent, null);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logIssue(13, "context: " + context.getClass().getSimpleName() + " - browseUrl error:" + e);
        }
    }

    /**
     * Picks up to n distinct random elements; the chosen indices are kept sorted so taken ones are skipped
     */
    public static ArrayList pickRandom(ArrayList list, int n) {
        Random random = new Random();
        ArrayList picked = new ArrayList<>();
        // Clamps n, so a request larger than the list returns every element in random order.
        if (n > list.size()) {
            n = list.size();
        }
        int[] chosen = new int[n];

        for (int i = 0; i < n; i++) {
            // Picks a rank among the elements not yet taken. After i picks, list.size() - i
            // elements remain.
            int index = random.nextInt(list.size() - i);
            int position = 0;

            // chosen holds the i taken indices in ascending order. Each taken index at or below
            // the candidate moves it up by one, which turns the rank into a real list index. For
            // example, with chosen = {1, 3} and rank 2: 2 >= 1 gives 3, then 3 >= 3 gives 4, so
            // index 4 is taken.
            for (; position < i && index >= chosen[position]; index++, position++) {
            }
            picked.add(list.get(index));
            // Inserts index at position and shifts the rest of chosen right by one, which keeps
            // the array sorted for the next round.
            while (position <= i) {
                int temp = chosen[position];
                chosen[position] = index;
                position++;
                index = temp;
            }
        }
        return new ArrayList<>(picked);
    }
}
