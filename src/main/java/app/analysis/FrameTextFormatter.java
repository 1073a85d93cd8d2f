/*
 * Handles a successful image labeling: it turns each label into a text_confidence string and
 * appends it to a list shared with the failure path in FaceCallback. It then passes that list to
 * the LabelCallback.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class FrameTextFormatter extends Lambda implements Function1 {
   public final ArrayList<String> list;
   public final ImageAnalyzer analyzer;
   public final Function1<ArrayList<String>, Unit> callback;

   public FrameTextFormatter(ArrayList<String> list,
                             ImageAnalyzer analyzer,
                             LabelCallback callback) {
       super(1);
        this.list = list;
        this.analyzer = analyzer;
        this.callback = callback;
   }


    @Override
    public Object invoke(Object o) {
        int label_count = 0;

        // Takes at most eleven labels, each as "text_confidence"
        for (Iterator iterator = ((List) o).iterator(); iterator.hasNext(); ) {
            com.google.mlkit.vision.label.ImageLabel label = (com.google.mlkit.vision.label.ImageLabel) iterator.next();
            int index = label_count;
            label_count++;

            // Rounds the confidence up to at most two decimals and drops trailing zeros: 0.8731
            // becomes 0.88, 0.9 stays 0.9, and 1.0 prints as 1. The decimal separator follows the
            // default locale.
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.UP);
            String value = df.format(Float.valueOf(label.getConfidence()));
            Intrinsics.checkNotNullExpressionValue(value, "df.format(value)");

            this.list.add(label.getText()+ "_"+ value);

            // The check runs after the add, so index 10 is the eleventh label kept before the loop
            // stops.
            if (index == 10) {
                break;
            }
        }

        this.callback.invoke(this.list);
        return Unit.INSTANCE;
    }
}
