package app.albumedit

import app.album.listeners.AlbumListItem
import app.album.model.AlbumImageEntitiesModel
import app.album.model.AlbumEntity
import app.album2.AlbumImageModel
import app.album2.AlbumImagesEntity
import app.background.AlbumBackgrounds
import app.background.entity.BackgroundColorEntity
import app.background.entity.BackgroundEntity
import app.background.entity.BackgroundPresetEntity
import app.binding.ToolbarBinding
import app.carousel.DragAndDropAdapter
import app.color.BackgroundItem
import app.dropdown.DropDownMenuOption
import app.entity.WeldevikImageEntitiesModel
import app.entity.WeldevikImageEntity
import calendarview.AlbumDetails

/*
 * ListViewFragment.kt comes from another version of the app, which named the library's models,
 * toolbar views and list adapter differently. These are the names it reads, on the classes that
 * hold those values in this one.
 */

/** A library entry: its album-image row and the scanned image with its tags. */
val AlbumImageModel.albumImage: AlbumImagesEntity get() = albumImageEntity
val AlbumImageModel.weldevikImage: WeldevikImageEntitiesModel get() = weldevikImageEntityModel
val WeldevikImageEntitiesModel.image: WeldevikImageEntity get() = weldevikImageEntity
val WeldevikImageEntitiesModel.tags: List<app.database.entity.ManualTag2>? get() = manualTagEntityList
val AlbumImagesEntity.imageId: Long get() = weldevikImageFkId
val WeldevikImageEntity.printType: Int get() = imageType
val WeldevikImageEntity.filmType: Int get() = cardType
val WeldevikImageEntity.imageName: String? get() = uuid
val WeldevikImageEntity.isAlreadyAdded: Boolean get() = isImageAlreadyExistInCurrentAlbum

/** The album shown, with its list-view background. */
val AlbumListItem.album: AlbumEntity? get() = albumEntity
val AlbumListItem.background: AlbumBackgrounds? get() = listViewBackground
/** Albums the app makes itself (all photos, favourite, recently scanned, calendar); users' own are type 2. */
val AlbumListItem.isDefault: Boolean get() = albumEntity.type != 2
fun AlbumImageEntitiesModel.toAlbumModel(): AlbumListItem = toSortedModel()
fun AlbumDetails.toAlbumModel(calendarDate: Long): AlbumListItem = getAlbumForDate(calendarDate).toSortedModel()

/** Background: type 0 a colour, 1 a preset texture (the mask), 2 an image of the album's own. */
val AlbumBackgrounds.type: BackgroundEntity? get() = background
val AlbumBackgrounds.mask: BackgroundPresetEntity? get() = preset
val BackgroundEntity.typeId: Int? get() = type
val BackgroundColorEntity.hexColor: String? get() = colorCode
val BackgroundPresetEntity.maskId: String? get() = imageId
val BackgroundItem.id: String get() = key
val BackgroundItem.drawableRes: Int get() = imageRes

/** Toolbar menu entries: type is the menu item id; an active search entry dims sorting. */
fun ToolbarMenuItem(type: Int, title: String, drawableRes: Int, textColor: Int?): DropDownMenuOption =
    DropDownMenuOption(type, title, drawableRes, textColor, 0)
val DropDownMenuOption.type: Int get() = itemId
var DropDownMenuOption.isActive: Boolean
    get() = disableSortOption
    set(value) {
        disableSortOption = value
    }

/** The toolbar's views under the ids of the layout (btn1 back, btn6 share, btnMenu, filter, title). */
val ToolbarBinding.title get() = titleText
val ToolbarBinding.btn1 get() = backButton
val ToolbarBinding.btn6 get() = shareButton
val ToolbarBinding.btnMenu get() = menuButton
val ToolbarBinding.filter get() = filterText

/** The list's adapter: its images and the ones ticked. */
val DragAndDropAdapter.imageList: ArrayList<AlbumImageModel> get() = images
fun DragAndDropAdapter.getSelectedImages(): ArrayList<AlbumImageModel> = getSelectedItems()
/** The name of the album's wallpaper file under Album/ListView: its uuid, as the backup, the restore and the album list name it. */
val AlbumEntity.name: String? get() = uuid
val app.database.entity.ManualTag2.tag: String get() = name
