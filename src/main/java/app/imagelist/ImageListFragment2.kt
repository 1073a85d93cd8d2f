/*
 * Shows media items in a grid with a date header above each group. The host activity must
 * implement ImageListCallback; it is checked in onAttach and supplies both the groups and the
 * click handling. Settings come from the "config" argument, or from defaults when the fragment has
 * no arguments. onCreateView flattens the groups into one list that is shared with ImageAdapter.
 * For each group it records the index of the group's first item, then turns those indices into
 * header positions for the SectionAdapter. onAttach and onCreate must run before onCreateView,
 * because that method relies on listener and configuration.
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
import app.sections.GridSpacingDecoration
import app.sections.SectionAdapter
import com.elsadex.instaxup.R

class ImageListFragment2 : Fragment() {

    // ---------------------------------------------------------------------------------------------
    // Companion
    // ---------------------------------------------------------------------------------------------

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // ---------------------------------------------------------------------------------------------
    // Interfaces
    // ---------------------------------------------------------------------------------------------

    interface ImageListCallback {
        fun onPhotoClick(item: MediaItem2)
        fun getImageGroups(): HashMap<String, ArrayList<MediaItem2>>
    }

    // ---------------------------------------------------------------------------------------------
    // Values
    // ---------------------------------------------------------------------------------------------

    private var listener: ImageListCallback? = null

    /**
     * The adapter receives this same list object, so clearing and refilling it here changes what
     * ImageAdapter shows.
     */
    private val images = ArrayList<MediaItem2>()
    private var adapter: SectionAdapter? = null
    /**
     * Set in onCreate; reading it earlier throws.
     */
    private lateinit var configuration: ImagePickerActivityConfiguration

    // ---------------------------------------------------------------------------------------------
    // Overridden Functions
    // ---------------------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageListCallback) listener = context
        else throw RuntimeException("Activity must implement MomentListCallback")
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the listener is gone, and onCreateView would then throw at listener!!.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // If the arguments lack a "config" entry of this type, the cast throws.
            configuration = requireArguments().getSerializable("config") as ImagePickerActivityConfiguration
        } else {
            configuration = ImagePickerActivityConfiguration()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val returnView = inflater.inflate(R.layout.fragment_image_list, container, false)
        val imageRecyclerView: RecyclerView? = returnView.findViewById(R.id.recyclerView)

        imageRecyclerView?.layoutManager = GridLayoutManager(context, configuration.spanCount)
        imageRecyclerView?.addItemDecoration(
            GridSpacingDecoration(configuration.spacing, configuration.spanCount, configuration.spacing)
        )

        // These !! operators throw if the layout has no recyclerView or if the fragment has no
        // context. The also block keeps the created adapter in the field for the section setup
        // below.
        imageRecyclerView!!.adapter = SectionAdapter(
            context!!, imageRecyclerView, ImageAdapter(
                images,
                context!!,
                listener!!,
                configuration.colorTheme
            )
        ).also { adapter = it }

        val sectionItems = ArrayList<SectionAdapter.SectionItem>()
        images.clear()
        // HashMap iteration order is unspecified, so the sections follow the map's order. Each
        // sectionKey is the index of its group's first item: groups A with 3 items and B with 2
        // give keys 0 and 3.
        listener!!.getImageGroups().forEach { (dateTaken, mediaItems) ->
            sectionItems.add(SectionAdapter.SectionItem(sectionKey = images.size, title = dateTaken))
            images.addAll(mediaItems)
        }
        adapter?.let { adapter ->
            with(adapter) {
                val sortedItems = sectionItems.toTypedArray()
                with(sections) {
                    clear()
                    // Keys already ascend in insertion order; the stable sort keeps equal keys
                    // from empty groups in that order.
                    sortedItems.sortBy { it.sectionKey }
                    // Each header shifts the positions of the sections after it by one.
                    sortedItems.forEachIndexed { offset, sectionItem ->
                        sectionItem.position = offset + sectionItem.sectionKey
                        append(sectionItem.position, sectionItem)
                    }
                }
                // Called after the list and the sections are rebuilt, so the grid reflects both.
                notifyDataSetChanged()
            }
        }

        return returnView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ---------------------------------------------------------------------------------------------
    // Classes
    // ---------------------------------------------------------------------------------------------

    class ImageAdapter(
        private val images: ArrayList<MediaItem2>,
        private val context: Context,
        private val listner: ImageListCallback,
        private val colorTheme: Int
    ) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_list, parent, false)
            return ImageViewHolder(view)
        }

        override fun getItemCount(): Int {
            return if (images.size > 0) images.size else 0
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // The position indexes the flat images list directly.
            val item = images[position]
            val imageView = holder.itemView.findViewById<ImageView>(R.id.imgThumbnail)
            val txtDuration = holder.itemView.findViewById<TextView>(R.id.txtVideoDuration)
            GalleryHelper.getInstance().loadThumbnail(context, item, imageView, colorTheme)
            if (item.isVideo()) {
                txtDuration.visibility = View.VISIBLE
                txtDuration.text = item.duration
            } else {
                // Hiding the label here stops a recycled view from keeping the duration of an
                // earlier video.
                txtDuration.visibility = View.GONE
            }
            // The lambda captures this bind's position and reads the list at click time; each bind
            // replaces the holder's previous listener.
            holder.itemView.setOnClickListener { listner.onPhotoClick(images[position]) }
        }
    }
}
