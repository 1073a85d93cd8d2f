/*
 * Shows the album list passed in through the launching intent and returns the tapped album's name
 * as the activity result. onCreate reads the picker configuration, status bar colour, current
 * album name and album list from the extras. It then styles the status bar and binds each row
 * through the AlbumAdapter callback. Without extras it throws, so callers must supply them before
 * starting the activity.
 */
package jp.co.elsadex.imagepickerlibrary.v4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxup.R
import app.imagelist.ImagePickerActivityConfiguration
import app.sections.AlbumAdapter

class AlbumListActivity : AppCompatActivity() {
    lateinit var albumName: String
    lateinit var albums: ArrayList<AlbumModel>
    lateinit var configuration: ImagePickerActivityConfiguration

    /**
     * Every exit, whether by back, the album header or a row tap, goes through here, so the screen
     * always leaves with the slide-out-to-bottom animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_album_details)

        // INVISIBLE rather than GONE keeps the cancel button's space, so the header layout does
        // not shift.
        findViewById<Button>(R.id.btnCancel).visibility = View.INVISIBLE

        // Make an up arrow.
        findViewById<ImageView>(R.id.imgArrowDown).setImageResource(R.drawable.arrow_up)

        val intent = this.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // A missing "configuration" extra makes this cast fail, because null cannot be
                // cast to the non-null type.
                configuration = bundle.getSerializable("configuration") as ImagePickerActivityConfiguration
                // When the extra is absent the colour is 0, which is fully transparent.
                window.statusBarColor = bundle.getInt("statusbar_color", 0)

                val decorView = window.decorView
                var systemUiVisibilityFlags = decorView.systemUiVisibility

                // The light flag is set or cleared explicitly, so the status bar has dark icons
                // only when the configuration asks for them. Masking with inv() clears just that
                // bit and leaves the other flags as they were.
                systemUiVisibilityFlags = if(configuration.lightStatusBar)
                    systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else
                    systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                window.decorView.systemUiVisibility = systemUiVisibilityFlags

                // The title falls back to an empty string when "Album" is absent.
                albumName = bundle.getString("Album", "")
                @Suppress("UNCHECKED_CAST")
                albums = bundle.getSerializable("Albums") as ArrayList<AlbumModel>

                val txtTitle = findViewById<TextView>(R.id.txtTitle)
                txtTitle.text = albumName

                findViewById<LinearLayout>(R.id.btnAlbum).setOnClickListener {
                    finish()
                }

                val adapter = AlbumAdapter(
                    albums,
                    R.layout.item_album_list,
                    object : AlbumAdapter.AdapterCallback<AlbumModel> {
                        // A tap on a non-null row sets RESULT_OK with that album's name. A null
                        // entry finishes without setResult, so the caller gets Android's default
                        // cancelled result.
                        override fun onItemClick(pos: Int) {
                            // Deserialized lists may hold null entries.
                            val albumModel: AlbumModel? = albums[pos]
                            if (albumModel != null) {
                                val returnIntent = Intent()
                                returnIntent.putExtra("Album", albumModel.name)
                                setResult(Activity.RESULT_OK, returnIntent)
                            }

                            finish()
                        }

                        override fun bindItem(position: Int, item: View, model: AlbumModel) {

                            val headingContainer = item.findViewById<ConstraintLayout>(R.id.headingContainer)
                            val itemContainer = item.findViewById<ConstraintLayout>(R.id.itemContainer)

                            // The row layout also has a heading form; this list always shows the
                            // item form.
                            headingContainer.visibility = View.GONE
                            itemContainer.visibility = View.VISIBLE

                            val imgThumbnail = item.findViewById<ImageView>(R.id.imgThumbnail)

                            val title = item.findViewById<TextView>(R.id.txtTitle)
                            val subTitle = item.findViewById<TextView>(R.id.txtSubTitle)
                            val imgArrowIndicator = item.findViewById<ImageView>(R.id.imgArrowIndicator)
                            if (configuration.showArrow)
                                imgArrowIndicator.visibility = View.VISIBLE
                            else
                                imgArrowIndicator.visibility = View.GONE

                            title.text = model.name

                            subTitle.visibility = View.VISIBLE
                            // The subtitle always shows the text "0", whatever the model holds.
                            subTitle.text = 0.toString()
                        }
                    }
                )

                val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewImages)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter

                return
            }
        }

        // This is reached only when there is no intent or it has no extras.
        throw Exception("Misssing parameters")
    }
}
