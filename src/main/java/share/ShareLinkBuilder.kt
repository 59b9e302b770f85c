package share

import javax.inject.Inject

/**
 * Dependency of WorkoutSharer for its share links; WorkoutSharer builds the link itself.
 */
class ShareLinkBuilder @Inject constructor()
