/*
 * Abstract contract for supplying pages: subclasses report the page count, create the object for a
 * position inside a container, remove it again, and tell whether a view belongs to an object.
 */
package app.paging;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public PagerAdapter() {
        new DataSetObservable();
    }

    public abstract void destroyItem(ViewGroup viewGroup, Object obj);

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract boolean isViewFromObject(View view, Object obj);
}
