/*
 * One click listener class serves several screens, and type picks the behaviour: 0 opens the
 * calendar item menu, 1 forwards a click on the image preview, 2 calls a balloon callback, 3
 * leaves the photo edit screen, and any other value picks a custom tag. Each branch casts target
 * and payload to the types it expects. An instance holds only its three constructor values, while
 * branch 0 shares ClickGuard.lastClickTime with all other users of that guard.
 */
package app.calendar.jobs

import android.net.Uri
import android.content.Context
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity
import com.elsadex.weldevikUP.ui.scanner.ScanZoomMode as LayoutMode
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity
import com.elsadex.instaxup.R
import com.skydoves.balloon.Balloon
import app.bellenor.BelleNorActivity2
import app.util.ClickDebounce as ClickGuard
import app.binding.HistoryMenuBinding
import app.binding.ImagePreviewLayoutBinding
import app.binding.PhotoEditBinding
import app.binding.PreviewBinding
import app.decoration.ContextSpacingDecoration
import app.decoration.GridSpacingDecoration
import app.dropdown.DropDownMenuOption
import logging.Logger2
import app.carousel.MenuAdapter
import app.database.entity.ManualTag2
import app.backup2.ViewUtils
import java.io.File

/**
 * If target or payload do not match the types the given branch expects, the cast throws
 * ClassCastException when the view is clicked.
 */
class ViewClickListener(
    val type: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (type) {

            0 -> {
                val activity = target as CalenderItemViewActivity
                val binding = payload as PreviewBinding

                // Ignore clicks that follow the previous one within 1.2 seconds
                if (SystemClock.elapsedRealtime() - ClickGuard.lastClickTime < 1200) return
                // The time is stored only for accepted clicks. For clicks at 0, 1000 and 1300 ms,
                // the one at 1000 is ignored and the one at 1300 is accepted, since 1300 - 0 is at
                // least 1200.
                ClickGuard.lastClickTime = SystemClock.elapsedRealtime()

                // These three entries are always offered, in this order.
                val menuItems = arrayListOf(
                    DropDownMenuOption(
                        5,
                        activity.getString(R.string.add_print),
                        R.drawable.ic_plus,
                        null,
                    ),
                    DropDownMenuOption(
                        2,
                        activity.getString(R.string.sort),
                        R.drawable.ic_sort,
                        null,
                    ),
                    DropDownMenuOption(
                        7,
                        activity.getString(R.string.edit_event),
                        R.drawable.ic_edit,
                        null,
                    )
                )

                // The delete entry is added only when the selected event has a non-empty title; no
                // selection counts as empty.
                if (!activity.selectedItemInfo?.title.isNullOrEmpty()) {
                    menuItems += DropDownMenuOption(
                        6,
                        activity.getString(R.string.delete_event),
                        R.drawable.album_ic_delete,
                        activity.getColor(R.color.album_menu_delete_text_color),
                    )
                }

                val overlay = binding.toolbarLayout.toolbarLayout
                // This is the same test as the delete entry, and here it picks which spacing the
                // menu list gets.
                val hasTitle = activity.selectedItemInfo?.title.isNullOrEmpty().not()
                // A fresh menu view is inflated on every click, so the decorations added below
                // never pile up across clicks.
                val menuBinding = HistoryMenuBinding.inflate(activity.layoutInflater)
                val popup = PopupWindow(
                    menuBinding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true,
                )

                popup.showAsDropDown(overlay, 0, 0, Gravity.RIGHT)

                // The overlay fades in with the popup, and the dismiss listener fades it out again
                // however the popup is closed.
                ViewUtils.animateVisibility(true, activity.layoutBinding.popUpMenuOverlay, 10)

                popup.setOnDismissListener {
                    ViewUtils.animateVisibility(false, activity.layoutBinding.popUpMenuOverlay, 10)
                }
                val menuList = menuBinding.recyclerMenu as androidx.recyclerview.widget.RecyclerView

                if (hasTitle) {
                    val startSpacing = activity.resources.getDimension(R.dimen._20sdp).toInt()
                    val topSpacing = activity.resources.getDimension(R.dimen._20sdp).toInt()
                    val endSpacing = activity.resources.getDimension(R.dimen._20sdp).toInt()
                    val lastSpacing = activity.resources.getDimension(R.dimen._20sdp).toInt()
                    val edgeSpacing = activity.resources.getDimension(R.dimen._5sdp).toInt()
                    menuList.addItemDecoration(ContextSpacingDecoration(activity))
                    menuList.addItemDecoration(
                        GridSpacingDecoration(
                            startSpacing,
                            topSpacing,
                            endSpacing,
                            lastSpacing,
                            edgeSpacing,
                        ),
                    )
                } else {
                    ViewUtils.applyRecyclerSpacing(
                        activity,
                        menuBinding,
                    )
                }
                // The items are bound after the popup is already showing; a chosen entry goes to
                // MenuItemClickHandler, which is given the activity and the popup.
                menuList.adapter = MenuAdapter(
                    menuItems,
                    "calendar",
                    MenuItemClickHandler(activity, popup) as (DropDownMenuOption) -> Unit,
                )
            }

            1 -> {
                val activity = target as ImagePreviewActivity
                val binding = payload as ImagePreviewLayoutBinding
                // The action button is clicked only when BelleNorActivity2 allows it.
                if (BelleNorActivity2.isClickAllowed(activity)) binding.iconCalendar.performClick()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onButtonClick = target as (Balloon, Boolean) -> Unit
                val balloon = payload as Balloon
                onButtonClick(balloon, true)
            }

            3 -> {
                val activity = target as CapturePreviewScreenActivity
                val binding = payload as PhotoEditBinding

                // Until crop correction has been shown, clicks do nothing.
                if (!activity.cropCorrectionShown) return
                // Both files are deleted only when leaving without unsaved edits; the discard
                // dialog keeps them for the screen. Null paths and missing files are skipped.
                if (!activity.hasUnsavedEdits) listOf(activity.photoPath, activity.previewUri).forEach { path ->
                    path?.let { resolvedPath ->
                        File(Uri.parse(resolvedPath).path ?: resolvedPath).takeIf { file -> file.exists() }?.delete()
                    }
                }
                if (!activity.hasUnsavedEdits) {
                    // When no zoom level is set, 2.0f is used. The zoom match is exact float
                    // equality, and BOOKLET is the fallback when no mode matches.
                    val targetZoom = activity.zoomLevel ?: 2.0f
                    val mode = LayoutMode.values().firstOrNull { it.zoom == targetZoom }
                        ?: LayoutMode.BOOKLET
                    activity.startActivity(
                        BelleNorActivity.createIntent(
                            binding.root.context,
                            mode,
                            true,
                            true,
                        ),
                    )
                    // The screen finishes after starting the scanner, so back navigation does not
                    // return to it.
                    activity.finish()
                } else {
                    activity.showDiscardDialog()
                }
            }

            else -> {
                val activity = target as CustomTagActivity
                val tag = payload as ManualTag2

                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                // The device buzzes for 50 ms at default amplitude. Without a vibrator the message
                // is only logged, and the tag handling still runs.
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    Logger2.log(2119, "Context:CustomTagActivity, Msg:Vibrator is not available")
                }
                val tagName = tag.name
                // For multiple images the tag goes through addTag; otherwise it is added only if
                // validateTag accepts its name.
                if (activity.fromMultipleImages) {
                    activity.addTag(tagName, true, tag)
                } else if (activity.validateTag(tagName)) {
                    // New tags are inserted at the front. Removing the tag from the history and
                    // recent lists keeps it from showing in two sections.
                    activity.newTags.add(0, tag)
                    with(activity.layoutBinding) {
                        tagInput.setText("")
                        activity.historyTags.remove(tag)
                        activity.recentTags.remove(tag)
                        newTagsList?.adapter?.notifyDataSetChanged()
                        recentTagsList?.adapter?.notifyDataSetChanged()
                    }
                }

                // This runs on every click, including when validation rejects the tag.
                activity.updateSectionVisibility()
            }
        }
    }

}
