/*
 * Runs an image picker screen: an album list fragment is shown first, and choosing an album or a
 * moment stacks an image list fragment that reads the chosen photos back through getPhotos or
 * getImageGroups. A photo click ends the activity with the item's MIME type and a path, which is
 * either the item's own URI or path, or a copy written to the external cache directory. inSubView
 * records whether a list is stacked, so that back and cancel know to restore the configured title.
 * Every method reads configuration, which onCreate only sets when the launching intent carries
 * extras.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import base.BaseActivity
import app.imagelist.AlbumListFragment
import app.imagelist.ImageListFragment
import app.imagelist.ImageListFragment2
import app.imagelist.ImagePickerActivityConfiguration
import app.imagepicker.GalleryHelper
import app.media.MediaItem2
import com.elsadex.instaxup.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class ImagePickerActivity : BaseActivity(), AlbumListFragment.AlbumListCallback, ImageListFragment.ImageListCallback, ImageListFragment2.ImageListCallback {

    /**
     * Read from the "configuration" extra in onCreate and serialized into each fragment's
     * arguments; it also supplies the title, the cancel label, useTempFile and fileName.
     */
    private lateinit var configuration: ImagePickerActivityConfiguration
    /**
     * After a selection only one of photoList and imageGroupMap is non-null, because each
     * selection callback clears the other.
     */
    private var photoList:ArrayList<MediaItem2>? = null
    private var imageGroupMap:HashMap<String, ArrayList<MediaItem2>>? = null
    /**
     * True while an image list sits on the back stack above the album list; the cancel button uses
     * it to choose between popping the list and finishing.
     */
    private var inSubView = false

    companion object{
        const val RESULT_KEY_PATH = "imagepath"
        const val RESULT_KEY_MIMETYPE = "mimetype"
    }

    /**
     * The stacked ImageListFragment2 gets the configuration under the key "config", while the
     * album fragment gets it under "configuration".
     */
    override fun onMomentSelected(title: String, images:LinkedHashMap<String, ArrayList<MediaItem2>> ) {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = title
        this.imageGroupMap  = images
        this.photoList = null
        inSubView = true
        val fragment = ImageListFragment2.DEFAULT_INDEX
        val imageListFragment = ImageListFragment2()
        val bundle = Bundle()
        bundle.putSerializable("config", this.configuration)
        imageListFragment.arguments = bundle
        val supportFragmentManager = supportFragmentManager
        // add keeps the album list underneath, and addToBackStack lets back or popBackStack remove
        // only the image list.
        supportFragmentManager.beginTransaction().add(R.id.frameLayout, imageListFragment, null).addToBackStack(null).commit()
    }

    override fun onAlbumSelected(title: String, photos: java.util.ArrayList<MediaItem2>) {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = title
        this.photoList  = photos
        this.imageGroupMap = null
        inSubView = true
        val initial_value = ImageListFragment.INITIAL_VALUE
        val imageListFragment = ImageListFragment()
        val bundle = Bundle()
        bundle.putSerializable("config", this.configuration)
        imageListFragment.arguments = bundle
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.beginTransaction().add(R.id.frameLayout, imageListFragment, null).addToBackStack(null).commit()
    }

    override fun getPhotos(): java.util.ArrayList<MediaItem2> {
        // Returns an empty list when no album was chosen or when a moment was chosen last.
        return photoList ?: ArrayList<MediaItem2>()
    }

    override fun getImageGroups(): HashMap<String, ArrayList<MediaItem2>> {
        return imageGroupMap ?: java.util.HashMap<String, ArrayList<MediaItem2>>()
    }

    override fun onPhotoClick(item: MediaItem2) {
        // Blocks touches while the result is prepared so a second click cannot start another copy;
        // both the failure path and the success path clear the flag before finish.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val intent = Intent()
        val mimeType = item.mimeType
        intent.putExtra(RESULT_KEY_MIMETYPE, mimeType)
        if( !this.configuration.useTempFile) {
            // The URI string is preferred and the raw path is used only when uri is null.
            val path = item.uri?.toString() ?: item.path
            intent.putExtra(RESULT_KEY_PATH, path)
        } else {
            val singleton = GalleryHelper.getInstance()
            lateinit var destinationFilename: File
            // Drops the last '.' and everything after it (the copy's extension is added below); a
            // name with no '.' is kept whole.
            val fname = this.configuration.fileName.substringBeforeLast(".")
            val path = item.path
            try {
                // The case-insensitive check sends image/PNG to re-encoding, while image/JPG or
                // any item with isOriginal set goes to the byte copy below.
                if( !mimeType.equals("image/jpeg", true) && !mimeType.equals("image/jpg" , true) && !item.isOriginal) {
                    val file = File(this.externalCacheDir, "${fname}.jpg")
                    destinationFilename = file
                    // Decoding tries ImageDecoder first, as a mutable ARGB_8888 copy; only an
                    // IOException falls back to MediaStore, and a null or throwing MediaStore
                    // result falls back to BitmapFactory on the path.
                    val bitmap:Bitmap = (
                            try {
                                val source = ImageDecoder.createSource(this.contentResolver, item.contentUri)
                                ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.ARGB_8888, true)
                            } catch(e: IOException) {
                                try {
                                    (MediaStore.Images.Media.getBitmap(this.contentResolver, item.contentUri)) ?: BitmapFactory.decodeFile(path)
                                } catch(e:java.lang.Exception) {
                                    BitmapFactory.decodeFile(path)
                                }
                            })
                    // JPEG has no alpha channel, so a PNG is first drawn onto a same-sized white
                    // canvas so that transparent pixels come out white.
                    val bm = if (mimeType.equals("image/png", true)) {
                        val image = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                        Canvas(image).apply {
                            drawColor(Color.WHITE)
                            drawBitmap(bitmap, Rect(0,0, bitmap.width, bitmap.height),
                                Rect(0,0, bitmap.width, bitmap.height), null)
                        }
                        image } else bitmap
                    // append=false truncates any earlier copy with the same name; a false result
                    // from compress at quality 100 is thrown so the outer catch cancels.
                    val out = FileOutputStream(file, false)
                    out.use {
                        if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            throw IOException("JPEG encoding failed")
                        }
                        out.flush()
                    }
                    // Marks the written JPEG as normal orientation; the width check reads the
                    // decoded source bitmap, not bm.
                    if (item.needsOrientation() && bitmap.width > 0) {
                        val exif = ExifInterface(file.path)
                        exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
                        exif.saveAttributes()
                    }
                } else {
                    //jpeg or original
                    var file = File(this.externalCacheDir, fname + item.extension)
                    destinationFilename = file
                    // If the stream cannot be opened, the copy is treated as failed.
                    this.contentResolver.openInputStream(item.contentUri)?.use {
                        BufferedOutputStream(FileOutputStream(file, false)).use { out ->
                            val buffer = ByteArray(10240)
                            // read returns -1 at end of stream, and each write copies only the
                            // bytes just read, so a final read of 3000 bytes writes 3000 bytes,
                            // not 10240.
                            var read = it.read(buffer)
                            while(read != -1) {
                                out.write(buffer, 0, read)
                                read = it.read(buffer)
                            }
                        }
                    } ?: throw IOException("Cannot open input stream")
                }

            } catch(e:java.lang.Exception) {
                // Any failure in either branch ends the picker with RESULT_CANCELED and no path
                // extra.
                e.printStackTrace()
                setResult(Activity.RESULT_CANCELED)
                this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                finish()
                return
            }
            // The caller receives a file URI that points at the cache copy, not at the gallery
            // item.
            val uri = Uri.fromFile(destinationFilename)
            intent.putExtra(RESULT_KEY_PATH, uri.toString())
        }
        // Both modes return the MIME type together with a path under RESULT_KEY_PATH.
        setResult(Activity.RESULT_OK, intent)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        finish()
    }

    override fun onBackPressed() {
        // super pops a stacked image list, or leaves the activity when only the album list
        // remains; the title and inSubView are reset either way.
        super.onBackPressed()
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = this.configuration.title
        inSubView = false
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)

        val intent = this.intent

        intent?.let {
            it.extras?.let { bundle ->
                this.configuration = bundle.getSerializable("configuration") as ImagePickerActivityConfiguration
                val imageListCols = MediaItem2.defaultColumns
                // MediaItem2.projection is shared state set from the configuration before the
                // album fragment is added, so later media queries read these columns.
                MediaItem2.projection = this.configuration.options.columns
                val fragment = AlbumListFragment.HEADING_TYPE
                val albumListFragment = AlbumListFragment()
                val bundle = Bundle()
                bundle.putSerializable("configuration", this.configuration)
                albumListFragment.arguments = bundle
                val supportFragmentManager1 = this.supportFragmentManager
                // No back stack entry is added here, so the album list is the base screen and back
                // from it leaves the activity.
                supportFragmentManager1.beginTransaction().add(R.id.frameLayout, albumListFragment, null).commit()
                this.configuration.bindTo(this)
                val txtTitle = findViewById<TextView>(R.id.txtTitle)
                txtTitle.text = this.configuration.title
                val cancelBtn = findViewById<Button>(R.id.btnCancel)
                cancelBtn.text = this.configuration.cancelLabel
            }
        }

        val cancelBtn = findViewById<Button>(R.id.btnCancel)
        cancelBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancel in the album list calls finish without setResult, so the caller gets
                // Android's default RESULT_CANCELED.
                if(inSubView) {
                    this@ImagePickerActivity.supportFragmentManager.popBackStack()
                    val title = this@ImagePickerActivity.findViewById<TextView>(R.id.txtTitle)
                    title.text = this@ImagePickerActivity.configuration.title
                    inSubView = false
                } else {
                    finish()
                }
            }
        })
    }

}
