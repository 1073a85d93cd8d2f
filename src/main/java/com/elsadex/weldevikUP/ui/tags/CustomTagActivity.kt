/*
 * Lets the user attach free-text tags, either to a tag list passed in by the caller or, when
 * opened for several images at once, directly to each selected image. onCreate fills the new-tag
 * list from the intent. It then builds a history list from every stored tag minus those already
 * chosen, and reveals the last entry of each list after 50 ms with a grow animation. addTag checks
 * the text, puts the tag at the front of every selected image's tag list, saves each image and
 * logs an analytics event chosen by the intent's history type. Going back returns the new-tag list
 * as the result and, for multi-image tagging with at least one added name, logs metadata for each
 * selected image.
 */
package com.elsadex.weldevikUP.ui.tags

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsLogger
import app.album.WeldevikDatabaseClient
import app.album2.AlbumImageModel
import app.backup2.DialogFactory
import app.binding.ActivityCustomTagBinding
import app.binding.AlbumDialogBinding
import app.carousel.TagAdapter
import app.customtag.CustomTagEditorListener
import app.customtag.HistoryTagBinder
import app.customtag.TagListBinder
import app.customtag.TagSearchWatcher
import app.database.entity.ManualTag2
import app.entity.WeldevikImageEntitiesModel
import app.film.FilmType
import app.bellenor.BelleNorActivity2
import com.elsadex.instaxup.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import weldevik.model.ImageMetaData
import tracking.BundleBuilder

class CustomTagActivity : BelleNorActivity2() {

    /**
     * Assigned in onCreate before any listener is attached; any method that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutBinding: ActivityCustomTagBinding

    /**
     * Tags chosen in this session; it backs the newTagRecyclerView adapter, so every change needs
     * a notify call on that adapter, and it is returned as the "tagList" result.
     */
    @JvmField val newTags: ArrayList<ManualTag2> = ArrayList()
    /**
     * Backs the historyTagRecyclerView adapter; for 50 ms after it is built it lacks its last
     * element.
     */
    @JvmField val historyTags: ArrayList<ManualTag2> = ArrayList()
    /**
     * Holds the whole history at once, including the element that historyTags is still missing
     * during the delay; addTag removes replaced tags from both lists.
     */
    @JvmField val recentTags: ArrayList<ManualTag2> = ArrayList()
    /**
     * Filled only for multi-image tagging; when it is empty, addTag's per-image loops do nothing
     * and the tag-limit check never trips.
     */
    val selectedImages: ArrayList<AlbumImageModel> = arrayListOf()
    @JvmField var fromMultipleImages: Boolean = false
    /**
     * Set by showErrorDialog and cleared by the dialog's OK callback.
     */
    @JvmField var dialogShowing: Boolean = false
    /**
     * Names that addTag has applied; matching is exact and case-sensitive, and a non-empty list
     * means at least one tag reached the images.
     */
    val tagNames: ArrayList<String> = ArrayList()

    /**
     * Metadata is logged only for multi-image tagging after a tag was applied, so cancelling
     * without adding logs nothing.
     */
    override fun onBackPressed() {
        if (fromMultipleImages && tagNames.isNotEmpty()) {
            for (i in selectedImages) {
                recordTagUsage(i.weldevikImageEntityModel)
            }
        }
        // The result is set before super.onBackPressed finishes the activity; Cancel also takes
        // this path, so it too returns RESULT_OK.
        val intent = Intent()
        intent.putExtra("tagList", newTags)
        intent.putExtra("requestCode", 2)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        layoutBinding = ActivityCustomTagBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)

        // A missing or mistyped image list falls back to an empty list through the as? cast.
        if (intent.hasExtra("isFromMultipleImageTag")){
            fromMultipleImages = intent.getBooleanExtra("isFromMultipleImageTag",false)
            selectedImages.addAll(intent.getSerializableExtra("selectedImageList") as? ArrayList<AlbumImageModel> ?: arrayListOf())
        }
        // With no usable tag list, newTags stays empty and the history is built at once below.
        newTags.addAll(intent.getSerializableExtra("tagList") as? ArrayList<ManualTag2> ?: arrayListOf())

        // Reads all stored tags synchronously from the DAO on the calling thread, which is the
        // main thread here, and drops those already in newTags by ManualTag2 equality.
        val showHistoryTags = {
            layoutBinding.historyTagRecyclerView.layoutManager = FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            layoutBinding.historyTagRecyclerView.adapter =  TagAdapter(
                    historyTags,
                    HistoryTagBinder(this)
            )
            layoutBinding.historyTagRecyclerView.setHasFixedSize(false)
            layoutBinding.historyTagRecyclerView.isNestedScrollingEnabled = false
            val allTags = WeldevikDatabaseClient.getInstance().weldevikDataBase.manualTagDao().getAll() as ArrayList<ManualTag2>
            allTags.removeAll(newTags.toSet())
            if (fromMultipleImages) {
                // Collects each selected image's current tag list so that the tags common to all
                // of them can be found.
                val listOfTagLists = ArrayList<List<ManualTag2>>()
                for (image in selectedImages) {
                    listOfTagLists.add(image.weldevikImageEntityModel.manualTagEntityList)
                }
                if (listOfTagLists.isNotEmpty()) {
                    // Tags shared by every selected image
                    val result = ArrayList(listOfTagLists.flatten())
                    listOfTagLists.forEach { result.retainAll(it) }
                    val res = newTags.toSet()
                    val commonTags = result.toSet().toList()
                    // New tags not shared by every image go back into the history; with newTags
                    // {b,d} and common [b], d is appended.
                    val diff = res.toMutableList()
                    diff.removeAll(commonTags)
                    allTags.addAll(diff)
                }
            }
            // The full list that the search field filters and restores (TagSearchWatcher).
            recentTags.clear()
            recentTags.addAll(allTags)
            when {
                // The last tag is withheld, then appended 50 ms later; the child at the last
                // adapter index gets its background shown and animated.
                allTags.isNotEmpty() -> {
                    val delayedLastElement = allTags.last()
                    // dropLast returns a copy, so historyTags receives every tag except the last.
                    allTags.dropLast(1).also {
                        historyTags.clear()
                        historyTags.addAll(it)
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        historyTags.add(delayedLastElement)
                        layoutBinding.historyTagRecyclerView.adapter?.notifyItemInserted(historyTags.size - 1)
                        val itemCount = layoutBinding.historyTagRecyclerView.adapter?.itemCount
                        (layoutBinding.historyTagRecyclerView.getChildAt(itemCount?.minus(1) ?: 0) as? LinearLayout)?.run {
                            findViewById<ImageView>(R.id.imgBackground)?.apply {
                                visibility = View.VISIBLE
                                startAnimation(AnimationUtils.loadAnimation(context, R.anim.grow_tag_from_top))
                            }
                        }
                        layoutBinding.edtTxtTag.requestFocus()
                    }, 50)
                }
                else -> {
                    // With no stored tags, the history is emptied and the section titles are
                    // updated; this is the only place the history builder calls
                    // updateSectionVisibility.
                    historyTags.clear()
                    layoutBinding.historyTagRecyclerView.adapter?.notifyDataSetChanged()
                    updateSectionVisibility()
                }
            }
        }

        layoutBinding.newTagRecyclerView.run {

            layoutManager = FlexboxLayoutManager(this@CustomTagActivity).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }

            adapter = TagAdapter(
                    newTags,
                    TagListBinder(this@CustomTagActivity)
            )
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

        // When tags were passed in, the last one is withheld for 50 ms and animated, and only then
        // is the history built, so the whole of newTags is excluded from it.
        if (newTags.isEmpty()){
            showHistoryTags()
        }else{
            val delayedLastElement = newTags.last()
            // dropLast copies the list before the clear, so clearing newTags does not empty the
            // copy.
            newTags.dropLast(1).also { newTags.clear() ; newTags.addAll(it) }
            Handler(Looper.getMainLooper()).postDelayed({
                newTags.add(delayedLastElement)
                layoutBinding.newTagRecyclerView.adapter?.notifyItemInserted(newTags.size - 1)
                (layoutBinding.newTagRecyclerView.getChildAt(layoutBinding.newTagRecyclerView.adapter?.itemCount?.minus(1) ?: 0)
                        as? LinearLayout)?.run {
                    findViewById<ImageView>(R.id.imgBackground)?.apply {
                        visibility = View.VISIBLE
                        startAnimation(AnimationUtils.loadAnimation(this@CustomTagActivity, R.anim.grow_tag_from_top))
                    }
                }
                showHistoryTags()
            }, 50)
        }

        layoutBinding.apply {
            edtTxtTag.requestFocus()
            // Hidden here and given no click handler.
            txtSave.visibility = View.INVISIBLE
            edtTxtTag.setOnEditorActionListener(
                    CustomTagEditorListener(
                            this@CustomTagActivity,
                            this
                    )
            )
            edtTxtTag.addTextChangedListener(
                    TagSearchWatcher(
                            this@CustomTagActivity
                    )
            )
            // Cancel reuses onBackPressed, so it also returns the result and may log analytics.
            txtCancel.setOnClickListener {
                onBackPressed()
            }
        }
    }

    fun updateSectionVisibility() {
        layoutBinding.txtNewTag.visibility = if(newTags.size > 0) View.VISIBLE else View.GONE
        layoutBinding.txtHistoryTitle.visibility = if(historyTags.size > 0) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Builds one ImageMetaData from an image's uuid, date, coordinates and tag names;
         * imageType 1 maps to typeCode 2, and any other value maps to 1.
         */
        fun recordTagUsage(imageEntity: WeldevikImageEntitiesModel) {
            // Region code: 2 for the CN build, 1 otherwise
            val country = if ("WW" == "CN") 2 else 1
            val tagsList: ArrayList<String> = ArrayList()
            // Tag names are kept in list order, and the tag count is the number of names.
            imageEntity?.manualTagEntityList?.forEach { tagsList.add(it.name) }
            AnalyticsLogger.logImageMetadata(
                    ImageMetaData(
                            imageId = imageEntity.weldevikImageEntity.uuid,
                            filmTypeCode = FilmType.toFilmNumber(FilmType.fromFilmNumber(0)),
                            imageDate = imageEntity.dateTagEntity?.date,
                            imageLat = imageEntity.locationTagEntity?.latitude,
                            imageLong = imageEntity.locationTagEntity?.longitude,
                            systemLocale = country,
                            imageTagCount = tagsList.size,
                            typeCode = when(imageEntity.weldevikImageEntity.imageType){
                                0 -> 1
                                1 -> 2
                                else -> 1
                            },
                            tagList = tagsList
                    )
            )

        }
    }

    /**
     * Shows a plain, non-removable tag in a dialog row: name in the primary text colour, remove
     * icon hidden, default background.
     */
    fun bindTagView(tag: String, dialogBinding: AlbumDialogBinding) {
        (dialogBinding.txtTagName as TextView).text = tag
        (dialogBinding.txtTagName as TextView).setTextColor(getColor(R.color.primary_text_color))
        dialogBinding.imgRemoveTag.visibility = View.GONE
        (dialogBinding.imgTagBackground as ImageView).setImageResource(R.drawable.bg_photo_tag_filter_screen_text_view_default)
    }

    /**
     * Checks run in order, so a list already holding 10 tags reports the maximum even for empty
     * text; a case-insensitive duplicate, such as "beach" against "Beach", also clears the field.
     */
    fun validateTag(tag: String): Boolean {
        when {
            newTags.size >= 10 -> {
                showErrorDialog(getString(R.string.maximum_tag))
                return false
            }
            tag.isEmpty() -> {
                showErrorDialog(getString(R.string.enter_tag_name))
                return false
            }
            tag.length > 100 -> {
                showErrorDialog(getString(R.string.maximum_characters_reached))
                return false
            }
            newTags.any { it.name.equals(tag, ignoreCase = true) } -> {
                layoutBinding.edtTxtTag.setText("")
                showErrorDialog(getString(R.string.tag_already_exist))
                return false
            }
            else -> return true
        }
    }

    fun showErrorDialog(message: String) {
        dialogShowing = true
        DialogFactory.createOkDialog(
                this@CustomTagActivity,
                message,
                getString(R.string.ok),
                { dialogShowing = false }
        ).show()
    }

    /**
     * Unlike validateTag, this has no count check on newTags, and its duplicate check against
     * tagNames is case-sensitive and silent: a second "Cat" only clears the field, while "cat"
     * passes. With isUpdate, manualTag is removed from both history lists.
     */
    fun addTag(tag: String, isUpdate: Boolean, manualTag: ManualTag2?) {
        val addTag =  when {
            tag.isEmpty() -> {
                showErrorDialog(getString(R.string.enter_tag_name))
                false
            }
            tag.length > 100 -> {
                showErrorDialog(getString(R.string.maximum_characters_reached))
                false
            }
            tagNames.contains(tag) -> {
                false
            }
            else -> true
        }

        if (addTag){
            val newTag = ManualTag2(
                    tag
            )
            // The name is recorded only once the limit check below passes, so a tag turned away
            // for the limit can be entered again.
            var crossedLimit = false
            // If any selected image already has 10 or more tags, no image gets the tag, the name
            // is not recorded and the limit error is shown.
            for (image in selectedImages) {
                if (image.weldevikImageEntityModel.manualTagEntityList.size >= 10) crossedLimit = true
            }
            if (!crossedLimit) {
                tagNames.add(tag)
                for (image in selectedImages) {
                    // Rebuilds each image's list with the new tag first, so [x,y] becomes [t,x,y];
                    // every image shares the same ManualTag2 instance and is saved with an empty
                    // callback.
                    val updatedList = arrayListOf<ManualTag2>()
                    updatedList.add(newTag)
                    updatedList.addAll(image.weldevikImageEntityModel.manualTagEntityList)
                    image.weldevikImageEntityModel.manualTagEntityList.clear()
                    image.weldevikImageEntityModel.manualTagEntityList.addAll(updatedList)
                    WeldevikDatabaseClient.getInstance().saveWeldevikImage(image, false){}
                }
                if (isUpdate){
                    historyTags.remove(manualTag)
                    recentTags.remove(manualTag)
                    layoutBinding.historyTagRecyclerView?.adapter?.notifyDataSetChanged()
                }
                // Added only if no case-insensitive match exists, so "cat" after "Cat" reaches the
                // images but is not listed twice.
                if (newTags.none { it.name.equals(tag, ignoreCase = true) }) newTags.add(0, newTag)
                val deconstructedImageSize = selectedImages.size
                // With no history-type extra nothing is logged; "gallery" logs a library event;
                // any other value looks up the album from the "albumId" extra, reporting type 1 as
                // "fav" and otherwise its uuid, which becomes "null" if the album is not found.
                when (intent.getStringExtra("imageHistoryType")) {
                    null -> {
                    }
                    "gallery" -> {
                        val bundle = Bundle()
                        bundle.putInt("image_count", deconstructedImageSize)
                        bundle.putInt("tag_count", 1)
                        bundle.putString("tag_1", tag)
                        val properties = BundleBuilder()
                        properties.put(deconstructedImageSize, "image_count")
                        properties.put(1, "tag_count")
                        properties.put(tag, "tag_1")
                        AnalyticsLogger.logEvent("library_tag_image", bundle, properties)
                    }
                    else -> {
                        val albumFromDb = WeldevikDatabaseClient.getAlbum(
                                albumId = intent.getLongExtra("albumId", 0)
                        )
                        val albumType = albumFromDb?.albumEntity?.type
                        val albumUUID = albumFromDb?.albumEntity?.uuid
                        val albumId = if (albumType == 1) "fav" else "$albumUUID"
                        val bundle = Bundle()
                        bundle.putString("album_id", albumId)
                        bundle.putInt("image_count", deconstructedImageSize)
                        bundle.putInt("tag_count", 1)
                        bundle.putString("tag_1", tag)
                        val properties = BundleBuilder()
                        properties.put(albumId, "album_id")
                        properties.put(deconstructedImageSize, "image_count")
                        properties.put(1, "tag_count")
                        properties.put(tag, "tag_1")
                        AnalyticsLogger.logEvent("album_tag_image", bundle, properties)
                    }
                }
            } else {
                showErrorDialog(getString(R.string.maximum_tag))
            }
            // Runs on the limit path as well, after the error dialog is shown.
            layoutBinding.newTagRecyclerView.adapter?.notifyDataSetChanged()

            layoutBinding.edtTxtTag.setText("")
            updateSectionVisibility()
        }else{
            layoutBinding.edtTxtTag.setText("")
        }

    }



}
