/*
 * Handles a successful text recognition: it flattens the recognized text blocks into a string list
 * shared with the failure path in recognizeText, then passes that list to the given callback.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.Unit;

public class PhotoTextExtractor extends Lambda implements Function1 {
    public final ArrayList<String> list;
    public final kotlin.jvm.functions.Function1<ArrayList<String>, Unit> callback;

    public PhotoTextExtractor(ArrayList<String> list, kotlin.jvm.functions.Function1<? super ArrayList<String>, Unit> callback) {
        super(1);
        this.list = list;
        this.callback = (kotlin.jvm.functions.Function1<ArrayList<String>, Unit>) callback;
    }

    public Object invoke(Object o) {
        com.google.mlkit.vision.text.Text result = (com.google.mlkit.vision.text.Text) o;
        // The blocks are read through an unmodifiable view, so the loop cannot change the
        // recognizer's result.
        Iterator iterator = Collections.unmodifiableList(result.getTextBlocks()).iterator();

        // Takes at most four text blocks, each on a single line
        int text_count = 0;
        while(iterator.hasNext()) {
            com.google.mlkit.vision.text.Text.TextBlock text = (com.google.mlkit.vision.text.Text.TextBlock) iterator.next();
            int t = text_count;
            text_count++;

            String t_text = text.getText();


            // A block with null text still takes a slot as an empty string, so the positions match
            // the block order.
            if (t_text != null) {
                list.add(t_text.replace("\n", " "));
            } else {
                list.add("");
            }

            // The check follows the add, so index 3 is the fourth block. For example, with six
            // blocks, blocks 0 to 3 are kept.
            if (t == 3) break;
        }

        this.callback.invoke(this.list);

        return Unit.INSTANCE;
    }
}
