/*
 * Presents a media picker screen: it reads a serialized configuration from the launching intent,
 * loads media grouped by album name, and shows a slide-down album list above a grid of the chosen
 * album's items. Both adapters read the shared albums, albumNames and images lists directly, and
 * showAlbum rebuilds images and refreshes the grid. Tapping a grid cell ends the activity with a
 * result intent. The first cell asks the caller to open the camera. Any other cell returns a MIME
 * type plus a path or URI, copying the file on a background thread when needed.
 */
package jp.co.elsadex.imagepickerlibrary.v3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagelist.ImagePickerActivityConfiguration
import app.imagepicker.GalleryHelper
import app.media.MediaItem2
import app.sections.AlbumAdapter
import app.sections.GridSpacingDecoration
import com.elsadex.instaxup.R
import java.io.File

class ImagePickerV3Activity : androidx.appcompat.app.AppCompatActivity() {
    /**
     * Created lazily by findCachedView and filled one view id at a time.
     */
    private var viewCache: HashMap<Int, View>? = null

    companion object {
        const val DEFAULT_ALBUM_INDEX = 0
    }

    /**
     * Both lateinit fields are assigned only inside the intent-extras block of onCreate.
     */
    lateinit var configuration: ImagePickerActivityConfiguration
    /**
     * Maps each album name to its media items; albumNames and the album row binding both look
     * entries up here.
     */
    lateinit var albums: HashMap<String, ArrayList<MediaItem2>>

    /**
     * The first call for an id runs findViewById and stores the result. Later calls return that
     * same View without searching the hierarchy again.
     */
    private fun findCachedView(id: Int): View {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache.getOrPut(id) { findViewById(id) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker_v3)
        intent?.extras?.let {
            configuration = it.getSerializable("configuration") as ImagePickerActivityConfiguration
            configuration.applyTo(this)
            MediaItem2.allowedTypes = configuration.mediaFilter.types
            // mediaType 2 loads videos, mediaType 1 loads images by date with false, and any other
            // value loads images by date with true.
            when (configuration.mediaType) {
                2 -> { albums = GalleryHelper.getInstance().loadVideos(this) }
                1 -> { albums = GalleryHelper.getInstance().loadImagesByDate(this, false) }
                else -> { albums = GalleryHelper.getInstance().loadImagesByDate(this, true) }
            }
        }

        // Sorting by size ascending and then reversing puts the largest album first. For example,
        // sizes A=3, B=10, C=5 sort to A, C, B and reverse to B, C, A, so showAlbum(0) opens B.
        if (albums.size > 0) {
            albumNames.addAll(albums.keys.toList())
            albumNames.sortBy { albums[it]?.size ?: null }
            albumNames.reverse()
        }

        albumAdapter = AlbumAdapter(albumNames, R.layout.item_album_list, object : AlbumAdapter.AdapterCallback<String> {
            override fun onItemClick(index: Int) {
                showAlbum(index)
            }

            // Binds one album row: it shows the item container, sets the title to 16sp with the
            // default typeface, clears the thumbnail margins and uses the album's first item as
            // its thumbnail.
            override fun invoke(position: Int, view: View, item: String) {
                val headingContainer = view.findViewById<ConstraintLayout>(R.id.headingContainer)
                val itemContainer = view.findViewById<ConstraintLayout>(R.id.itemContainer)
                val imgArrowIndicator = view.findViewById<ImageView>(R.id.imgArrowIndicator)
                headingContainer.visibility = View.GONE
                itemContainer.visibility = View.VISIBLE
                imgArrowIndicator.visibility = if (configuration.showArrowIndicator) View.VISIBLE else View.GONE

                val imgThumbnail = view.findViewById<ImageView>(R.id.imgThumbnail)
                val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                val txtSubTitle = view.findViewById<TextView>(R.id.txtSubTitle)

                txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                txtTitle.typeface = null

                var layoutParams = imgThumbnail.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0,0,0,0)
                imgThumbnail.layoutParams = layoutParams

                txtSubTitle.visibility = View.VISIBLE

                val items = albums[item]
                txtTitle.text = item
                // The subtitle is the number of items in the album.
                txtSubTitle.text = if (items == null) "null" else items.size.toString()
                GalleryHelper.getInstance().loadThumbnail(this@ImagePickerV3Activity, items!![0], imgThumbnail, configuration.thumbnailOptions)
            }
        })

        imageAdapter = AlbumAdapter(images, R.layout.item_image_list, object : AlbumAdapter.AdapterCallback<MediaItem2> {
            override fun onItemClick(position: Int) {
                // Position 0 is the camera placeholder that showAlbum always inserts first, so
                // that result carries only showCamera=true.
                if (position == 0) {
                    val data = Intent()
                    data.putExtra("showCamera", true)
                    setResult(RESULT_OK, data)
                    finish()
                } else {
                    val item = images[position]
                    // Blocks further touches while the copy runs, so a second tap cannot start
                    // another copy or result; the flag is cleared on the UI thread just before
                    // finish.
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val data = Intent()
                    data.putExtra("showCamera", false)
                    data.putExtra("mimetype", item.mimeType)
                    // There are three cases. A content URI is copied to a temp file. Otherwise,
                    // when copyFiles is set, the file path is wrapped as a file Uri and copied
                    // with exportOptions. If neither applies, the raw path is returned unchanged.
                    Thread {
                        if (item.contentUri != null) {
                            val uri = GalleryHelper.getInstance().copyToTempFile(this@ImagePickerV3Activity, item.contentUri!!)
                            data.putExtra("imagepath", uri.toString())
                        } else if (configuration.copyFiles) {
                            val uri = GalleryHelper.getInstance().copyToTempFile(this@ImagePickerV3Activity,
                                Uri.fromFile(File(item.path)), configuration.exportOptions)
                            data.putExtra("imagepath", uri.toString())
                        } else {
                            data.putExtra("imagepath", item.path)
                        }
                        // setResult, the window flag change and finish are posted back to the main
                        // thread because this code runs on the worker thread.
                        runOnUiThread {
                            setResult(RESULT_OK, data)
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            finish()
                        }
                    }.start()
                }
            }

            // Cell 0 shows the camera drawable instead of a loaded thumbnail; the duration label
            // appears only for video items.
            override fun invoke(position: Int, view: View, item: MediaItem2) {
                val imgThumbnail = view.findViewById<ImageView>(R.id.imgThumbnail)
                val txtVideoDuration = view.findViewById<TextView>(R.id.txtVideoDuration)

                if (position == 0) {
                    imgThumbnail.setImageResource(R.drawable.camera)
                } else {
                    GalleryHelper.getInstance().loadThumbnail(this@ImagePickerV3Activity, item, imgThumbnail, configuration.thumbnailOptions)
                }

                if (item.isVideo()) {
                    txtVideoDuration.visibility = View.VISIBLE
                    txtVideoDuration.text = item.duration
                } else {
                    txtVideoDuration.visibility = View.GONE
                }
            }
        })

        findCachedView(R.id.recyclerViewAlbums).let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = albumAdapter
        }

        // spanCount sets both the grid's column count and the spacing decoration's column math.
        findCachedView(R.id.recyclerView).let {
            (it as RecyclerView).layoutManager = GridLayoutManager(this, configuration.spanCount)
            it.addItemDecoration(GridSpacingDecoration(configuration.spacing, configuration.spanCount, configuration.spacing))
            it.setAdapter(imageAdapter)
        }

        // This runs after both adapters are attached, so the grid is filled at once with the
        // first, largest album.
        showAlbum(0)
        val albumsToggle: () -> Unit = toggle@{
            // lastToggleTime starts at 0 and elapsedRealtime counts from boot, so the first tap
            // passes. For example, a tap at 5000 ms is accepted, one at 5600 ms is skipped (600 <
            // 1000), and one at 6100 ms is accepted. The one-second window matches the 1000 ms
            // animation.
            val now = SystemClock.elapsedRealtime()
            // check whether it has been less than 1 seconds since the last toggle, in which case skip
            if ((now - lastToggleTime) < 1000) {
                return@toggle
            }
            lastToggleTime = SystemClock.elapsedRealtime()
            // Collapsing slides the container from 0 up by its own height. It is hidden when the
            // animation ends or is cancelled, and its background is reset to the default colour
            // only when the animation ends.
            if (albumsExpanded) {
                findCachedView(R.id.imgArrowDown).let { (it as ImageView).setImageResource(R.drawable.arrow_down) }
                albumsExpanded = false

                findCachedView(R.id.albumsContainer).let {
                    // The height is read at tap time; an INVISIBLE container still keeps its
                    // laid-out size, so this is its real height.
                    val height = (it as LinearLayout).height.toFloat()
                    it.translationY = 0f
                    val anim = ObjectAnimator.ofFloat(findCachedView(R.id.albumsContainer), "translationY", -height)
                    anim.duration = 1000
                    anim.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) { }

                        override fun onAnimationEnd(animation: Animator) {
                            findCachedView(R.id.albumsContainer).let { (it as LinearLayout).visibility = View.INVISIBLE }
                            findCachedView(R.id.albumsContainer).setBackgroundColor(
                                ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_default_color))
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            findCachedView(R.id.albumsContainer).let { (it as LinearLayout).visibility = View.INVISIBLE }
                        }

                        override fun onAnimationStart(animation: Animator) {
                            findCachedView(R.id.albumsContainer).setBackgroundColor(
                                ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_animating_color))
                        }
                    })
                    anim.start()
                }
            } else {
                // Expanding must make the container VISIBLE first. It then moves it to -height and
                // animates back to 0.
                findCachedView(R.id.imgArrowDown).let { (it as ImageView).setImageResource(R.drawable.arrow_up) }
                albumsExpanded = true

                findCachedView(R.id.albumsContainer).let {
                    (it as LinearLayout).visibility = View.VISIBLE
                    val height = it.height
                    // A single-value ObjectAnimator takes its start value from the property when
                    // it starts. That is why setting translationY to -height on the next line,
                    // before start(), makes the list slide down from above.
                    val anim = ObjectAnimator.ofFloat(findCachedView(R.id.albumsContainer), "translationY", 0f)
                    it.translationY = (-height).toFloat()
                    anim.duration = 1000
                    anim.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) { }

                        override fun onAnimationEnd(animation: Animator) {
                            findCachedView(R.id.albumsContainer).setBackgroundColor(
                                ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_default_color))
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            findCachedView(R.id.albumsContainer).setBackgroundColor(
                                ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_animating_color))
                        }
                    })
                    anim.start()
                }
            }
        }

        // Both the arrow and the title text open or close the album list.
        findCachedView(R.id.imgArrowDown).let { (it as ImageView).setOnClickListener { albumsToggle() } }
        findCachedView(R.id.txtTitle).let { (it as TextView).setOnClickListener { albumsToggle() } }

        // finish() without setResult returns RESULT_CANCELED to the caller.
        findCachedView(R.id.btnCancel).let {
            (it as ImageButton).setOnClickListener { finish() }
        }
    }

    /**
     * The order here defines what each index passed to showAlbum means.
     */
    private val albumNames = ArrayList<String>()
    /**
     * Index 0 is always the camera placeholder, and the album's items follow it; both click and
     * bind callbacks depend on this offset.
     */
    private val images = ArrayList<MediaItem2>()
    private var albumAdapter: AlbumAdapter<String>? = null
    private var imageAdapter: AlbumAdapter<MediaItem2>? = null
    /**
     * Tracks whether the list is open so each toggle knows which way to animate; showAlbum resets
     * it to false.
     */
    private var albumsExpanded = false

    // time of the last album list toggle, used to debounce the toggle action
    private var lastToggleTime: Long = 0


    /**
     * Closes the album list instantly, without animation, and rebuilds the grid for the album at
     * index. An index past albumNames falls back to the R.string.photos text as both the title and
     * the lookup key.
     */
    private fun showAlbum(index: Int) {
        findCachedView(R.id.imgArrowDown).let { (it as ImageView).setImageResource(R.drawable.arrow_down) }
        findCachedView(R.id.albumsContainer).let { (it as LinearLayout).visibility = View.INVISIBLE }
        albumsExpanded = false
        // For example, with no albums, showAlbum(0) titles the screen with the photos string, and
        // unless albums has that key, the grid holds only the camera cell.
        val albumName = if (index < albumNames.size) albumNames[index] else this.getString(R.string.photos)
        findCachedView(R.id.txtTitle).let { (it as TextView).text = albumName }
        // Clearing first keeps the camera placeholder from being added more than once when albums
        // are switched.
        images.clear()
        // the first grid cell is the camera entry
        images.add(MediaItem2("drawable://2131230917", "png"))
        val filteredImages: ArrayList<MediaItem2>? = albums.get(albumName)
        if (filteredImages != null) {
            images.addAll(filteredImages)
        }
        // The safe call skips the refresh while imageAdapter is still null.
        imageAdapter?.notifyDataSetChanged()
    }
}
