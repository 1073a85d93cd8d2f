package picker

/** The history background editor's name for the system photo picker helper, [ImagePicker]. */
typealias BackgroundPreviewHelper = ImagePicker
