/*
 * Builds a one-column picker list of media albums, headed by a single "moments" row that groups
 * items by day. onAttach binds the host as AlbumListCallback. onCreate reads the configuration,
 * loads the albums and moments maps through GalleryHelper (in mode 2 it queries MediaStore videos
 * itself) and fills items. onCreateView then hands the adapter built in onCreate to the
 * RecyclerView. The adapter calls back into bindView and onItemClick, and both depend on the fixed
 * row order in items: heading, moments row, heading, then album names.
 */
package app.imagelist

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.GalleryHelper
import app.media.MediaItem2
import app.sections.AlbumAdapter
import app.sections.AlbumAdapter.AdapterCallback
import com.elsadex.instaxup.R
import java.util.Calendar

class AlbumListFragment : Fragment(), AdapterCallback<String> {

    /**
     * Set to the host in onAttach and cleared in onDetach, so clicks that arrive while detached
     * are dropped by the safe calls.
     */
    var callback: AlbumListCallback? = null
    private var adapter: AlbumAdapter<String>? = null
    var config: ImagePickerActivityConfiguration? = null
    /**
     * Maps an album name to its items; its keys fill rows 3 onward, so every row past 2 has an
     * entry here.
     */
    lateinit var albums: HashMap<String, ArrayList<MediaItem2>>
    /**
     * Maps a day title to that day's items; the moments row hands over the whole map, and bindView
     * takes its thumbnail from the first key's list.
     */
    lateinit var moments: LinkedHashMap<String, ArrayList<MediaItem2>>
    /**
     * Row labels in adapter order: index 0 is the moments heading, 1 the moments title, 2 the
     * albums heading, and 3 onward the album keys; the list stays empty when no moments were
     * found.
     */
    private val items = arrayListOf<String>()

    override fun onItemClick(position: Int) {
        // Positions 0 and 2 are section headings
        if (position == 0 || position == 2) return
        // Row 1 is the single moments row, so it passes every day group rather than one album.
        if (position == 1) {
            callback?.onMomentSelected(items[position], moments)
        } else {
            // Any other row is an album key copied from albums in onCreate, so the lookup finds a
            // list.
            callback?.onAlbumSelected(items[position], albums[items[position]]!!)
        }
    }

    override fun bindView(position: Int, view: View, item: String) {
        val headingContainer = view.findViewById<ConstraintLayout>(R.id.headingContainer)
        val itemContainer = view.findViewById<ConstraintLayout>(R.id.itemContainer)
        // HEADING_TYPE is 0, so rows 0 and 2 take the heading branch; both containers are set on
        // every call so the view is correct whichever kind of row it showed before.
        if (position != HEADING_TYPE && position != 2) {
            headingContainer.visibility = View.GONE
            itemContainer.visibility = View.VISIBLE
            val imgThumbnail = view.findViewById<ImageView>(R.id.imgThumbnail)
            val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            val txtSubTitle = view.findViewById<TextView>(R.id.txtSubTitle)
            val imgArrowIndicator = view.findViewById<ImageView>(R.id.imgArrowIndicator)
            imgArrowIndicator.visibility = if (config!!.showArrowIndicator) View.VISIBLE else View.GONE
            txtTitle.text = item
            if (position == 1) {
                txtSubTitle.visibility = View.VISIBLE
                // The moments row has no count, so the text is cleared to remove any earlier
                // value.
                txtSubTitle.text = ""
                // This branch is only reached when moments is non-empty, because items is filled
                // only in that case; the first key's first item supplies the thumbnail.
                val firstKey = moments.keys.toList()[0]
                moments[firstKey]?.let {
                    if (it.size > 0) {
                        context?.let { ctx ->
                            GalleryHelper.getInstance().loadThumbnail(ctx, it[0], imgThumbnail, config!!.thumbnailOptions)
                        }
                    }
                }
            } else {
                txtSubTitle.visibility = View.VISIBLE
                // The subtitle shows the album's item count; loading the thumbnail from it[0]
                // requires the album to hold at least one item.
                albums[item]?.let {
                    txtSubTitle.text = it.size.toString()
                    context?.let { ctx ->
                        GalleryHelper.getInstance().loadThumbnail(ctx, it[0], imgThumbnail, config!!.thumbnailOptions)
                    }
                }
            }
        } else {
            headingContainer.visibility = View.VISIBLE
            itemContainer.visibility = View.GONE
            val txtHeading = view.findViewById<TextView>(R.id.txtHeading)
            txtHeading.text = item
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AlbumListCallback; any other host fails here, at attach
        // time.
        if (context is AlbumListCallback) {
            callback = context
        } else {
            throw RuntimeException("Activity must implement AlbumListFragmentCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read under the "configuration" key; when arguments are null, config stays null and
            // the check below throws.
            config = it.getSerializable("configuration") as ImagePickerActivityConfiguration
        }
        // Without a context nothing is loaded and adapter stays null, which leaves the list empty.
        context?.let { ctx ->
            config?.initialize(ctx)
            if (config == null) throw Exception("pass ImagePickerActivityConfiguration as bundle")
            // Set on MediaItem2 before the loaders below run and before any items are built here.
            MediaItem2.allowedTypes = config!!.mediaFilter.types
            when (config!!.mode) {
                // Mode 2 takes albums from loadVideos but builds moments here from its own
                // MediaStore video query, newest DATE_TAKEN first.
                2 -> {
                    albums = GalleryHelper.getInstance().loadVideos(ctx)
                    // This local map shadows the moments property until it is assigned at the end
                    // of this branch.
                    val moments = LinkedHashMap<String, ArrayList<MediaItem2>>()
                    val dateFormatter =
                        GalleryHelper.getInstance().getDateFormat(ctx)
                    val projection = arrayOf(
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.MIME_TYPE,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_TAKEN,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION
                    )
                    val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    val cursor = ctx.contentResolver.query(collection, projection, null, null,
                        MediaStore.Video.Media.DATE_TAKEN + " DESC")
                    cursor?.use {
                        val dataColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                        val durationColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                        val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                        val pathColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                        val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
                        val dateColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)
                        val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                        while (it.moveToNext()) {
                            try {
                                val photoPath = it.getString(pathColumn)
                                val photoMimeType = it.getString(mimeTypeColumn)
                                val _item = MediaItem2(photoPath, photoMimeType)
                                _item.id = it.getString(idColumn)
                                _item.uri = Uri.withAppendedPath(collection, _item.id)
                                var dateTaken = it.getLong(dateColumn)
                                // A zero DATE_TAKEN falls back to DATE_ADDED; for example,
                                // 1700000000 has 10 digits and becomes 1700000000000.
                                if (dateTaken == 0L) {
                                    dateTaken = it.getLong(dateAddedColumn)
                                    // A 10-digit value is in seconds; convert to milliseconds
                                    if (dateTaken.toString().length == 10) dateTaken *= 1000
                                }
                                // The time of day is zeroed so that every item from the same
                                // calendar day gets the same title; for example, 14:35 and 09:10
                                // on one day both map to that day at 00:00.
                                val c = Calendar.getInstance()
                                c.timeInMillis = dateTaken
                                c[Calendar.HOUR_OF_DAY] = 0
                                c[Calendar.MINUTE] = 0
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                val momentTitle: String = dateFormatter.format(c.time)
                                // Only videos get a formatted duration; other MIME types are
                                // logged but are still grouped into moments.
                                if (_item.isVideo()) {
                                    val videoPath = it.getString(dataColumn)
                                    val durationMs = it.getLong(durationColumn)
                                    _item.duration = GalleryHelper.getInstance().formatDuration(durationMs)
                                } else {
                                    Log.w("ImagePicker", "File not supported $photoMimeType")
                                }
                                // Shadows the items field; this is the day's list, created the
                                // first time a title is seen and appended to after that.
                                var items: ArrayList<MediaItem2>?
                                if (moments.containsKey(momentTitle)) {
                                    items = moments[momentTitle]
                                    items?.add(_item)
                                } else {
                                    items = arrayListOf(_item)
                                    moments[momentTitle] = items
                                }
                            } catch (ex: Exception) {
                                // A row that throws anywhere above is skipped, so one bad record
                                // does not stop the scan.
                                ex.printStackTrace()
                                continue
                            }
                        }
                    }
                    // Groups are first built in query order; a non-empty map is then re-ordered by
                    // sortKeysByDate, using the same formatter that built the titles.
                    this.moments = if (moments.isEmpty()) moments else GalleryHelper.getInstance().sortKeysByDate(moments, dateFormatter)
                }
                1 -> {
                    // Mode 1 and every other mode differ only in the flag passed to both loaders.
                    albums = GalleryHelper.getInstance().loadImagesByBucket(ctx, false)
                    moments = GalleryHelper.getInstance().loadImagesByDate(ctx, false)
                }
                else -> {
                    albums = GalleryHelper.getInstance().loadImagesByBucket(ctx, true)
                    moments = GalleryHelper.getInstance().loadImagesByDate(ctx, true)
                }
            }
            items.clear()
            // With no moments, items stays empty and the list shows nothing, even if albums has
            // entries.
            if (moments.count() > 0 && config != null) {
                items.add(config!!.momentsHeading)
                items.add(config!!.momentsTitle)
                items.add(config!!.albumsHeading)
                val albumKeys = ArrayList(albums.keys.toList())
                // Album keys are sorted by ascending item count and then reversed, so the largest
                // albums come first: sizes A=5, B=12, C=3 sort to C, A, B and end as B, A, C.
                albumKeys.sortWith { compare1, compare2 ->
                    compareValues(
                        albums[compare1]?.size,
                        albums[compare2]?.size
                    )
                }
                albumKeys.reverse()
                items.addAll(albumKeys)
            }
            // Built here, before the view exists, so that onCreateView can attach it.
            adapter = AlbumAdapter(items, R.layout.item_album_list, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Null when onCreate had no context, which leaves the list without an adapter.
        recyclerView.adapter = adapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference here makes later clicks no-ops.
        callback = null
    }

    companion object {
        const val HEADING_TYPE = 0
    }

    interface AlbumListCallback {
        fun onAlbumSelected(title: String, photos: ArrayList<MediaItem2>)
        fun onMomentSelected(title: String, photos: LinkedHashMap<String, ArrayList<MediaItem2>>)
    }
}
