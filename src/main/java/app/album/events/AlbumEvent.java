/*
 * Models album events as final nested subclasses of one abstract base, each a value object whose
 * equals, hashCode and toString are built from its public final fields. Two events of the same
 * subclass with equal fields compare equal and hash alike, so they can be matched by content
 * rather than identity. The base declares nothing, so an event's kind is carried only by its
 * subclass. Null handling varies by case: some constructors reject a null item, others accept it
 * although hashCode later dereferences it.
 */
package app.album.events;

import kotlin.jvm.internal.Intrinsics;

import app.album.listeners.AlbumListItem;
import app.album2.AlbumImageModel;

import java.util.ArrayList;

/**
 * Each equals below begins with an instanceof test on its own subclass, so events of different
 * kinds never compare equal even when they wrap the same item.
 */
public abstract class AlbumEvent {
    /**
     * albumListItem is not null-checked here, but hashCode dereferences it, so it must be
     * non-null. weldevikImages may be null.
     */
    public static final class AddToAlbum extends AlbumEvent {
        public final AlbumListItem albumListItem;
        public final ArrayList<AlbumImageModel> weldevikImages;

        public AddToAlbum(AlbumListItem albumListItem, ArrayList<AlbumImageModel> weldevikImages) {
            this.albumListItem = albumListItem;
            this.weldevikImages = weldevikImages;
        }

        /**
         * Checks identity first, then type, then each field with Intrinsics.areEqual, which treats
         * two nulls as equal and otherwise calls equals on the left value.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddToAlbum)) {
                return false;
            }
            AddToAlbum addToAlbum = (AddToAlbum) other;
            if (!Intrinsics.areEqual(this.albumListItem, addToAlbum.albumListItem)) {
                return false;
            }
            // ArrayList equality is element by element in order, so the same images listed in
            // another order make the events unequal.
            if (!Intrinsics.areEqual(this.weldevikImages, addToAlbum.weldevikImages)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The item's hash is weighted by 31 and the list's hash is added: with an item hash of
            // 7 and a null list the result is 7 * 31 + 0 = 217.
            int hashCode = this.albumListItem.hashCode() * 31;
            ArrayList<AlbumImageModel> arrayList = this.weldevikImages;
            // A null list hashes as 0 while an empty list hashes as 1, giving 217 and 218 in the
            // example above; equals also tells the two apart.
            return hashCode + (arrayList == null ? 0 : arrayList.hashCode());
        }

        public final String toString() {
            return "AddToAlbum(albumListItem=" + this.albumListItem + ", weldevikImages=" + this.weldevikImages + ")";
        }
    }

    public static final class AlbumCoverImageChanged extends AlbumEvent {
        public final AlbumListItem albumListItem;

        /**
         * The item is not checked here, yet hashCode dereferences it, so a null item only fails
         * when the event is hashed.
         */
        public AlbumCoverImageChanged(AlbumListItem albumListItem) {
            this.albumListItem = albumListItem;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AlbumCoverImageChanged)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.albumListItem, ((AlbumCoverImageChanged) other).albumListItem)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.albumListItem.hashCode();
        }

        public final String toString() {
            return "AlbumCoverImageChanged(albumListItem=" + this.albumListItem + ")";
        }
    }

    public static final class AlbumSelectedViewChanged extends AlbumEvent {
        public final AlbumListItem albumListItem;
        public final int selectedView;

        public AlbumSelectedViewChanged(AlbumListItem albumListItem, int selectedView) {
            this.albumListItem = albumListItem;
            this.selectedView = selectedView;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AlbumSelectedViewChanged)) {
                return false;
            }
            AlbumSelectedViewChanged albumSelectedViewChanged = (AlbumSelectedViewChanged) other;
            if (!Intrinsics.areEqual(this.albumListItem, albumSelectedViewChanged.albumListItem)) {
                return false;
            }
            // selectedView is a plain int compared by value; no range is enforced here.
            if (this.selectedView != albumSelectedViewChanged.selectedView) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Integer.hashCode returns the value itself, so an item hash of 2 and selectedView 3
            // give 2 * 31 + 3 = 65.
            return Integer.hashCode(this.selectedView) + (this.albumListItem.hashCode() * 31);
        }

        public final String toString() {
            return "AlbumSelectedViewChanged(albumListItem=" + this.albumListItem + ", selectedView=" + this.selectedView + ")";
        }
    }

    public static final class DeleteAlbum extends AlbumEvent {
        public final AlbumListItem albumListItem;

        public DeleteAlbum(AlbumListItem albumListItem) {
            this.albumListItem = albumListItem;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteAlbum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.albumListItem, ((DeleteAlbum) other).albumListItem)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Same hash as AlbumCoverImageChanged and RefreshAlbumList for the same item; only the
            // instanceof test in equals keeps those events apart.
            return this.albumListItem.hashCode();
        }

        public final String toString() {
            return "DeleteAlbum(albumListItem=" + this.albumListItem + ")";
        }
    }

    public static final class FavouriteItemChanged extends AlbumEvent {
        public final AlbumImageModel albumImageModel;
        public final boolean favorite;

        /**
         * Neither argument is checked; a null albumImageModel is stored but makes hashCode throw.
         */
        public FavouriteItemChanged(AlbumImageModel albumImageModel, boolean favorite) {
            this.albumImageModel = albumImageModel;
            this.favorite = favorite;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FavouriteItemChanged)) {
                return false;
            }
            FavouriteItemChanged favouriteItemChanged = (FavouriteItemChanged) other;
            if (!Intrinsics.areEqual(this.albumImageModel, favouriteItemChanged.albumImageModel)) {
                return false;
            }
            if (this.favorite != favouriteItemChanged.favorite) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The flag adds 1 or 0 after weighting the model's hash: a model hash of 10 gives 311
            // when favourite and 310 when not.
            return (this.albumImageModel.hashCode() * 31) + (this.favorite ? 1 : 0);
        }

        public final String toString() {
            // The field is labelled isFavorite in this text, not favorite, so logs show that
            // label.
            return "FavouriteItemChanged(albumImageModel=" + this.albumImageModel + ", isFavorite=" + this.favorite + ")";
        }
    }

    public static final class RefreshAlbumList extends AlbumEvent {
        public final AlbumListItem albumListItem;

        public RefreshAlbumList(AlbumListItem albumListItem) {
            this.albumListItem = albumListItem;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshAlbumList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.albumListItem, ((RefreshAlbumList) other).albumListItem)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Hashes only the item, like DeleteAlbum, so equal hashes across those kinds are
            // expected; equals still separates them.
            return this.albumListItem.hashCode();
        }

        public final String toString() {
            return "RefreshAlbumList(albumListItem=" + this.albumListItem + ")";
        }
    }

    public static final class RemoveFromAlbum extends AlbumEvent {
        public final AlbumListItem albumListItem;
        public final ArrayList<AlbumImageModel> weldevikImages;

        public RemoveFromAlbum(AlbumListItem albumListItem, ArrayList<AlbumImageModel> weldevikImages) {
            // Rejecting a null item here means hashCode's dereference of it cannot fail; the image
            // list may still be null and then hashes as 0.
            Intrinsics.checkNotNullParameter(albumListItem, "albumListItem");
            this.albumListItem = albumListItem;
            this.weldevikImages = weldevikImages;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveFromAlbum)) {
                return false;
            }
            RemoveFromAlbum removeFromAlbum = (RemoveFromAlbum) other;
            if (!Intrinsics.areEqual(this.albumListItem, removeFromAlbum.albumListItem)) {
                return false;
            }
            // Same ordered, element-wise comparison as AddToAlbum, and a null list equals only
            // another null list.
            if (!Intrinsics.areEqual(this.weldevikImages, removeFromAlbum.weldevikImages)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = this.albumListItem.hashCode() * 31;
            ArrayList<AlbumImageModel> arrayList = this.weldevikImages;
            return hashCode + (arrayList == null ? 0 : arrayList.hashCode());
        }

        public final String toString() {
            return "RemoveFromAlbum(albumListItem=" + this.albumListItem + ", weldevikImages=" + this.weldevikImages + ")";
        }
    }

    public static final class RenameAlbum extends AlbumEvent {
        public final AlbumListItem albumListItem;
        public final String newAlbumName;

        /**
         * The new name comes first in the argument list, before the item, unlike the other cases;
         * both are checked for null, so hashCode cannot fail.
         */
        public RenameAlbum(String newAlbumName, AlbumListItem albumListItem) {
            Intrinsics.checkNotNullParameter(newAlbumName, "newAlbumName");
            Intrinsics.checkNotNullParameter(albumListItem, "albumListItem");
            this.newAlbumName = newAlbumName;
            this.albumListItem = albumListItem;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RenameAlbum)) {
                return false;
            }
            RenameAlbum renameAlbum = (RenameAlbum) other;
            if (!Intrinsics.areEqual(this.newAlbumName, renameAlbum.newAlbumName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.albumListItem, renameAlbum.albumListItem)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Here the name carries the 31 weight: a name of "a" (hash 97) and an item hash of 5
            // give 97 * 31 + 5 = 3012.
            return this.albumListItem.hashCode() + (this.newAlbumName.hashCode() * 31);
        }

        public final String toString() {
            return "RenameAlbum(newAlbumName=" + this.newAlbumName + ", albumListItem=" + this.albumListItem + ")";
        }
    }
}
