package notenavigation

import app.navigation.InAppListener
import module.Closer

/** The workout note screen's navigator: it only closes the screen. */
class WorkoutNoteNavigator(val closer: Closer) : InAppListener
