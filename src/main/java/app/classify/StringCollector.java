package app.classify;

import dh.Function1;

import eh.Lambda;

import java.util.ArrayList;
import java.util.List;

import sg.Unit;

public final class StringCollector extends Lambda implements Function1 {
    public final List<String> list;

    public StringCollector(ArrayList list) {
        super(1);
        // The caller's list is kept, not copied, so every invoke adds to it directly.
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        String s = (String) obj;
        list.add(s);
        return Unit.INSTANCE;
    }
}
