package app.titles

/** Owner of BottomSheetContent's default kind: a sheet title that the content returns as is. */
class TitleHolder(@JvmField val text: String)
