/*
 * Runs as the last step of the chain. It stores the text read from the cropped image as
 * photoTextList and hands the completed AnalysisResult to the caller's callback.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

public class PhotoTextCallback extends Lambda implements Function1 {
    public final AnalysisResult result;
    public final kotlin.jvm.functions.Function1<AnalysisResult, Unit> callback;

    public PhotoTextCallback(AnalysisResult analysis, kotlin.jvm.functions.Function1<? super AnalysisResult, Unit> callback) {
        super(1);
        this.result = analysis;
        this.callback = (kotlin.jvm.functions.Function1<AnalysisResult,Unit>) callback;
    }

    @Override
    public Object invoke(Object o) {
        ArrayList<String> photoTextList = (ArrayList<String>) o;

        Intrinsics.checkNotNullParameter(photoTextList, "photoTextList");

        this.result.photoTextList = photoTextList;
        // The caller receives the same object that every earlier step wrote into, now with all the
        // fields the chain sets filled in.
        this.callback.invoke(this.result);

        return Unit.INSTANCE;
    }
}
