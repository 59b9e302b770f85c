package items

import badges.BadgeType

/** One list item's model: its [state] says whether the row is badged. */
class ItemUiModel(val state: ItemState)

/** The state of an item row. */
interface ItemState

/** A row that shows [badgeType] (none when null). */
class BadgedItemState(val badgeType: BadgeType?) : ItemState
