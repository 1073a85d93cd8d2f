/*
 * Adapts a list of album entries to RecyclerView rows built from one item layout.
 * onCreateViewHolder inflates the layout and wraps its required child views in an
 * ItemAlbumBinding. onBindViewHolder fills that binding from dataSet at the given position: it
 * sets the title, routes taps to the listener, lays out position 0 as the add-album row and paints
 * the row background from the entry's listViewBackground. For two album types it hands off to
 * bindAlbumImage, which sizes, rotates and loads the cover from the entry's last image through
 * Glide and applies its styling from the load callback.
 */
package com.elsadex.weldevikUP.ui.album

import app.album.listeners.AlbumListItem
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elsadex.instaxup.R
import app.binding.ItemAlbumBinding
import app.film.FilmType
import app.album2.AlbumImageModel
import app.backup2.ImageLoadCallback
import app.backup2.ImageUtils2
import androidx.viewbinding.ViewBindings
import app.backup2.getBackgroundGradients
import app.dispatch.LayoutMode

/**
 * The list is kept by reference and read by position, so after changing its contents the caller
 * has to notify the adapter itself.
 */
class AlbumAdapter(
    private val context: Context,
    @JvmField val dataSet: List<AlbumListItem>,
    @JvmField val listener: AlbumClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only holder type the adapter creates, and onBindViewHolder relies on that by
     * casting every holder to it.
     */
    class AlbumViewHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives row taps: onAlbumMenu for the entry flagged as the new-album button, onAlbumClick
     * for any other entry.
     */
    interface AlbumClickListener {
        fun onAlbumClick(item: AlbumListItem)
        fun onAlbumMenu(item: AlbumListItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the root's layout params are resolved against it.
        val listItem = LayoutInflater.from(context).inflate(R.layout.item_album_base, parent, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.addIconLayout
        // The lookups are nested, so the first absent view ends the chain and the ids after it are
        // never checked.
        val addIconLayout = ViewBindings.findChildViewById<View>(listItem, R.id.addIconLayout) as ConstraintLayout?
        if (addIconLayout != null) {
            missingId = R.id.albumImage
            val albumImage = ViewBindings.findChildViewById<View>(listItem, R.id.albumImage) as AppCompatImageView?
            if (albumImage != null) {
                missingId = R.id.albumImageBackground
                val albumImageBackground =
                    ViewBindings.findChildViewById<View>(listItem, R.id.albumImageBackground) as AppCompatImageView?
                if (albumImageBackground != null) {
                    missingId = R.id.albumName
                    val albumName = ViewBindings.findChildViewById<View>(listItem, R.id.albumName) as TextView?
                    if (albumName != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout; the same root view fills two of the binding's
                        // constructor slots.
                        val rootLayout = listItem as ConstraintLayout
                        missingId = R.id.topLayout
                        val topLayout = ViewBindings.findChildViewById<View>(listItem, R.id.topLayout) as ConstraintLayout?
                        if (topLayout != null) {
                            val binding = ItemAlbumBinding(
                                rootLayout,
                                addIconLayout,
                                albumImage,
                                albumImageBackground,
                                albumName,
                                rootLayout,
                                topLayout
                            )
                            return AlbumViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name turns the numeric id into
        // readable text for the exception.
        val resourceName = listItem.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows the entry's cover image, or leaves an invisible view that still keeps its space in the
     * row when the entry has no images.
     */
    private fun bindAlbumImage(binding: ItemAlbumBinding, item: AlbumListItem) {
        if (!item.albumImageList.isNullOrEmpty()) {
            // The last image in albumImageList supplies the path, the film type and the
            // orientation; the emptiness check above keeps last() from throwing.
            val imageUri = item.albumImageList!!.last().weldevikImageEntityModel.weldevikImageEntity.imagePath
            val id = item.albumImageList!!.last().weldevikImageEntityModel.weldevikImageEntity.cardType
            val filmType = FilmType.FilmTypes.fromFilmNumber(id)
            // Maps orientation steps to negative quarter turns, which View.rotation draws
            // counter-clockwise; orientation 3 gives -270f, and any unknown value leaves the image
            // unrotated.
            val rotation = item.albumImageList!!.last().weldevikImageEntityModel.weldevikImageEntity.orientation.let {
                when (it) {
                    0 -> 0f
                    1 -> -90f
                    2 -> -180f
                    3 -> -270f
                    else -> 0f
                }
            }
            val degrees = rotation

            val imgView = binding.albumImage
            // applyShadow is called from here only once the Glide callback below fires; each dp
            // size is converted to whole pixels with the system display metrics.
            fun addImageStyle() {
                applyShadow(
                    binding.albumImage,
                    degrees,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    R.color.shadow_lite_preview,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            }
            if (imageUri != null) {
                val applicationContext = context.applicationContext
                // Larger screens show more rows, so each image gets a smaller share of the height
                val heightDivisor =
                    if ((applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        // Film type ordinal 2 divides by a larger number than the other types, for
                        // example 8.5 instead of 7 on a normal-size screen.
                        when (filmType.ordinal) {
                            2 -> 10.5f
                            else -> 9f
                        }
                    } else {
                        when (filmType.ordinal) {
                            2 -> 8.5f
                            else -> 7f
                        }
                    }
                val displayMetrics = applicationContext.resources.displayMetrics
                // Only the display height is used; on a 2400 px tall screen with the normal-size,
                // non-ordinal-2 divisor of 7 this comes to about 342.9 px.
                val displayHeight =
                    Size(displayMetrics.widthPixels, displayMetrics.heightPixels).height / heightDivisor

                val pixelHeight = filmType.pixelHeight.toFloat()
                // Both branches keep the width in the film's pixelWidth:pixelHeight proportion to
                // the chosen height. In the first branch the height works out to displayHeight: an
                // 800 px film height against the 342.9 px limit gives a 342.9 px tall image.
                val (scaledWidth, scaledHeight) = if (pixelHeight > displayHeight) {
                    val targetHeight = displayHeight / pixelHeight * pixelHeight
                    Pair(filmType.pixelWidth / pixelHeight * targetHeight, targetHeight)
                } else {
                    val targetHeight = pixelHeight / displayHeight * pixelHeight
                    Pair(filmType.pixelWidth / pixelHeight * targetHeight, targetHeight)
                }
                // Fractional pixels are truncated toward zero here.
                val size = Size(scaledWidth.toInt(), scaledHeight.toInt())

                (imgView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = size.height
                    width = size.width
                    // The ratio is written as "width:height" from the film's pixel size and is set
                    // alongside the fixed width and height.
                    dimensionRatio = "${filmType.pixelWidth}:${filmType.pixelHeight}"
                }
                // The rotation is applied to the view, so the loaded bitmap is drawn turned by the
                // orientation angle.
                imgView.rotation = degrees
                // Loads only the path part of the stored URI. Both the source and the transformed
                // result are cached on disk while the memory cache is bypassed, and addImageStyle
                // is run through ImageLoadCallback.
                Glide.with(context)
                    .load(Uri.parse(imageUri).path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .listener(ImageLoadCallback {
                        addImageStyle()
                    })
                    .into(imgView)
            }
            binding.albumImage.visibility = View.VISIBLE
        } else {
            binding.albumImage.visibility = View.INVISIBLE
        }
    }

    /**
     * Binds one row. The holder cast holds because onCreateViewHolder creates no other holder
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val albumListInfo = dataSet[position]
        val binding = (holder as AlbumViewHolder).binding

        binding.apply {
            // The title comes from the album entity and is overwritten below for album type
            // ordinal 1.
            albumName.text = albumListInfo.albumEntity.title

            binding.apply {

                // The whole top layout is the tap target; the entry's isNewAlbumButton flag, not
                // its position, decides which listener method runs.
                topLayout.setOnClickListener {
                    if (albumListInfo.isNewAlbumButton) listener.onAlbumMenu(albumListInfo) else listener.onAlbumClick(albumListInfo)
                }
                // Frames the row with dp-based stroke and padding values and with zero radius and
                // elevation; each dp value is truncated to whole pixels.
                applyShadow(
                    albumLayout = this.topLayout,
                    radius = 0f,
                    elevation = 0f,
                    strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    strokeColor = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    layoutColor = R.color.shadow,
                    padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )

                // Position 0 is always laid out as the add row: the image and its background are
                // removed from layout and only the add icon shows.
                if (position == 0) {
                    albumImageBackground.visibility = View.GONE
                    albumImage.visibility = View.GONE
                    addIconLayout.visibility = View.VISIBLE
                } else {
                    // Every other row restores the visibility that position 0 changes, because
                    // holders are reused across positions.
                    addIconLayout.visibility = View.GONE
                    albumImageBackground.visibility =
                        View.VISIBLE

                    // The fallback after ?: also runs when listViewBackground is present but its
                    // layout is null, because the inner run then yields null.
                    albumListInfo.listViewBackground?.run {

                        layout?.run {
                            when (this.background_state) {
                                0 -> {
                                    // Each of these states first clears any image left over from a
                                    // recycled row.
                                    albumImageBackground.setImageResource(0)
                                    // Color.parseColor throws IllegalArgumentException for an
                                    // unrecognized color_code; a null code falls back to
                                    // bg_color_11.
                                    albumImageBackground.setBackgroundColor(
                                        if (color?.color_code != null) {
                                            Color.parseColor(color!!.color_code)
                                        } else {
                                            context.getColor(R.color.bg_color_11)

                                        }

                                    )
                                }
                                1 -> {
                                    albumImageBackground.setImageResource(0)
                                    albumImageBackground.setImageResource(
                                        if (preset != null) {
                                            // first throws NoSuchElementException when no
                                            // gradient's label matches; with no preset, resource 0
                                            // leaves the image empty.
                                            getBackgroundGradients()
                                                .first { it1 -> it1.labelColorName == preset!!.label }.backgroundImage
                                        } else {
                                            0
                                        }
                                    )
                                }
                                2 -> {
                                    albumImageBackground.setImageResource(0)
                                    // Reads the album's saved list-view background from
                                    // .Images/Album/ListView/<album id>.png under the app's
                                    // external files directory; the !! throws if that directory is
                                    // unavailable.
                                    albumImageBackground.setImageURI(
                                        Uri.parse(
                                            Uri.fromFile(
                                                context.getExternalFilesDir(".Images/" + "Album/ListView")!!
                                            ).toString() + "/" + albumListInfo.albumEntity?.id + ".png"
                                        )
                                    )
                                }
                                else -> {
                                    // Unknown states only set the background resource and do not
                                    // clear the image.
                                    albumImageBackground.setBackgroundResource(R.color.bg_color_11)
                                }
                            }
                        }
                    } ?: albumImageBackground.setBackgroundResource(R.color.bg_color_11)

                    // Ordinal 1 is the favorites album, which is shown under its own label
                    when (LayoutMode.ordinal(albumListInfo.albumType)) {
                        1 -> {
                            bindAlbumImage(this, albumListInfo)
                            albumName.text = context.getString(R.string.favorite)
                        }
                        // Ordinal 2 gets the cover image under its own title; the other ordinals
                        // do not call bindAlbumImage.
                        2 -> {
                            bindAlbumImage(this, albumListInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts every entry, including the one at position 0 that is drawn as the add row.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }
}
