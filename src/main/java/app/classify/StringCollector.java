/*
 * Adapts Kotlin's one-argument function type so that each string passed to invoke is appended to
 * the list given at construction.
 */
package app.classify;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class StringCollector extends Lambda<Unit> implements Function1<String, Unit> {
    public final List<String> list;

    public StringCollector(ArrayList list) {
        // Arity 1 matches Function1.
        super(1);
        this.list = list;
    }

    @Override
    public final Unit invoke(String obj) {
        String s = (String) obj;
        list.add(s);
        return Unit.INSTANCE;
    }
}
