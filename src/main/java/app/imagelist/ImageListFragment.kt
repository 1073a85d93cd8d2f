/*
 * Shows the host's media items as a thumbnail grid and reports taps back to the host. onAttach
 * binds the host as ImageListCallback, and onCreate reads the configuration (or uses defaults) and
 * builds the adapter over photos. Each onCreateView refills photos from the host's getPhotos and
 * then notifies the adapter. bindView loads every thumbnail through GalleryHelper and shows a
 * duration label only for videos.
 */
package app.imagelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.GalleryHelper
import app.media.MediaItem2
import app.sections.AlbumAdapter
import app.sections.AlbumAdapter.AdapterCallback
import app.sections.GridSpacingDecoration
import com.elsadex.instaxup.R

class ImageListFragment : Fragment(), AdapterCallback<MediaItem2> {

    /**
     * The list handed to the adapter; onItemClick indexes it by adapter position, so it must match
     * what the adapter shows.
     */
    private val photos = ArrayList<MediaItem2>()
    private var listener: ImageListCallback? = null
    private var adapter: AlbumAdapter<MediaItem2>? = null
    lateinit var config: ImagePickerActivityConfiguration

    override fun onItemClick(position: Int) {
        listener?.onPhotoClick(photos[position])
    }

    override fun bindView(position: Int, view: View, item: MediaItem2) {
        val thumb = view.findViewById<ImageView>(R.id.imgThumbnail)
        val txtVideoDuration = view.findViewById<TextView>(R.id.txtVideoDuration)
        // context!! requires the fragment to be attached while rows are bound.
        GalleryHelper.getInstance().loadThumbnail(context!!, item, thumb, config.thumbnailOptions)
        // Label visibility is set in both branches so that an image row never keeps a duration
        // left over from a video.
        if (item.isVideo()) {
            txtVideoDuration.visibility = View.VISIBLE
            txtVideoDuration.text = item.duration
        } else {
            txtVideoDuration.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageListCallback) {
            listener = context
        } else {
            throw RuntimeException("Activity must implement ImageListFragmentCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the "config" key, while AlbumListFragment reads "configuration"; without
            // arguments, a default configuration is used.
            config = it.getSerializable("config") as ImagePickerActivityConfiguration
        } ?: run { config = ImagePickerActivityConfiguration() }
        adapter = AlbumAdapter(photos, R.layout.item_image_list, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The column count and spacing both come from config, so the grid and its decoration
        // agree.
        recyclerView?.layoutManager = GridLayoutManager(context, config.spanCount)
        recyclerView?.addItemDecoration(GridSpacingDecoration(config.spacing, config.spanCount, config.spacing))
        recyclerView?.adapter = adapter
        // Refilled on every view creation, so coming back to this fragment picks up the host's
        // current list; listener!! relies on onAttach having set it.
        photos.clear()
        photos.addAll(listener!!.getPhotos())
        adapter!!.notifyDataSetChanged()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that taps after detach are ignored.
        listener = null
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    interface ImageListCallback {
        fun onPhotoClick(item: MediaItem2)
        fun getPhotos(): ArrayList<MediaItem2>
    }
}
