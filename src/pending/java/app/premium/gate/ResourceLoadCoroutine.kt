/*
 * Suspend extension helpers for promo state, custom ringtones, effect sounds and embedded images.
 * The Settings and PersistentPromoState helpers never mutate their receiver; each returns a copy,
 * so callers must keep the result. decodeImages instead writes bitmaps into the registry's entries
 * in place.
 */
package app.premium.gate

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import app.dispatch2.ImportRequest
import app.dispatch2.ImportTarget
import app.dispatch2.ImportUriAction
import app.images.ImageRegistry
import app.ringtone.RingtoneImportTask
import app.ringtone.RingtoneRequest
import app.settings.PersistentPromoState
import app.settings.RingtoneItem
import app.settings.Settings
import app.settings.Sound
import app.settings.UserRingtone
import app.settings.UserSounds
import app.soundeffects.SoundEffectsViewModel
import app.store.RingtoneStore
import app.time2.TimerAction
import app.time2.WorkoutServices
import app.utils.BitmapScaler
import app.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Joins each promo's toString with commas and no spaces, keeping the list's order.
 */
suspend fun PersistentPromoState.withShownPromoIds(shownPromos: List<PromoType>) =
    copy(
        shownPromoIds = shownPromos.joinToString(separator = ",")
    )

/**
 * Always yields a string. Every miss or error is reported to analytics and gives "Unknown".
 */
suspend fun WorkoutServices.readRingtoneTitle(uri: Uri) = with(context) {
    val dAnalytics = analytics

    val contentResolver = contentResolver
    // Persisting read access is best effort. A failure, such as a grant that is not persistable,
    // is swallowed so the title lookup still runs.
    runCatching {
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    try {
        // A null projection returns all columns, so readTitle can choose TITLE or DISPLAY_NAME.
        // The use block closes the cursor on both branches.
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.readTitle() ?: "Unknown"
            } else {
                dAnalytics.onStopped("No ringtone for uri: $uri")
                "Unknown"
            }
        } ?: run {
            // A null cursor from query is treated like an empty result.
            dAnalytics.onStopped("No ringtone for uri: $uri")
            "Unknown"
        }
    } catch (cause: Exception) {
        dAnalytics.onFailed("Unable to locate title for custom ringtone: $uri", cause)
        "Unknown"
    }
}

/**
 * Prefers TITLE, then DISPLAY_NAME without its last extension. It returns null only when neither
 * column exists.
 */
private fun Cursor.readTitle(): String? {
    val titleIndex = getColumnIndex(MediaStore.Audio.Media.TITLE)
    if (titleIndex != -1) {
        return getString(titleIndex)
    }

    val displayNameIndex = getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    if (displayNameIndex == -1) {
        return null
    }

    val displayNameWithExtension = getString(displayNameIndex)
    val separatorIndex = displayNameWithExtension.lastIndexOf(".")

    // With "> 0", "tone.mp3" gives "tone" and "a.b.ogg" gives "a.b". ".beep" has its dot at index
    // 0 and stays whole.
    return if (separatorIndex > 0) {
        displayNameWithExtension.substring(0, separatorIndex)
    } else {
        displayNameWithExtension
    }
}

/**
 * Starts two import tasks concurrently and does not wait for them. The returned value is the
 * second launch's Job.
 */
suspend fun CoroutineScope.importRingtones(
    ringtoneStore: RingtoneStore,
    request: RingtoneRequest
) = run {
    launch { RingtoneImportTask(ringtoneStore, request, 1).call() }
    launch { RingtoneImportTask(ringtoneStore, request, 2).call() }
}

/**
 * Removes deleted ringtones by equality and resets any effect sound that used one of them to that
 * slot's default.
 */
suspend fun Settings.removeMissingRingtones(deletedRingtones: ArrayList<UserRingtone>): Settings {
    val newRingtones = ringtones - deletedRingtones.toSet()
    val newWorkSound = sounds.workSound.replaceIfRemoved(
        deletedRingtones,
        UserSounds.defaultSounds.workSound
    )
    val newRestSound = sounds.restSound.replaceIfRemoved(
        deletedRingtones,
        UserSounds.defaultSounds.restSound
    )
    val newFinishSound = sounds.finishSound.replaceIfRemoved(
        deletedRingtones,
        UserSounds.defaultSounds.finishSound
    )
    val newSounds = UserSounds(
        workSound = newWorkSound,
        restSound = newRestSound,
        finishSound = newFinishSound,
    )
    return copy(
        sounds = newSounds,
        ringtones = newRingtones
    )
}

// Falls back to the default sound when the selected ringtone is among the deleted ones.
private fun Sound.replaceIfRemoved(
    deletedRingtones: List<UserRingtone>,
    defaultValue: Sound
) = if (this !is RingtoneItem || deletedRingtones.none { ringtone ->
        ringtone.uri.toString() == uri
    }) {
    // Non-ringtone sounds are kept. So are ringtones whose uri string matches no deleted
    // ringtone's uri.toString().
    this
} else defaultValue

/**
 * Launches one coroutine per uri, each constructing an ImportUriAction, without waiting for any of
 * them.
 */
suspend fun CoroutineScope.importUris(
    request: ImportRequest,
    target: ImportTarget
) = request.uris.forEach { uri ->
    launch {
        ImportUriAction(target, uri, request)
    }
}

/**
 * Only entries still lacking a bitmap are touched. A base64 data URL is tried first, then the
 * asset folder.
 */
suspend fun ImageRegistry.decodeImages(context: Context, assetFolder: String?) {
    for (imageEntry in entries().values) {
        val source = imageEntry.source

        // The payload is everything after the first comma, so "data:image/png;base64,XYZ" gives
        // "XYZ".
        if (imageEntry.bitmap == null && source!!.startsWith("data:") && source.indexOf("base64,") > 0) {
            try {
                val encodedBitmap = source.substring(source.indexOf(',') + 1)
                val decodedBitmap = Base64.decode(encodedBitmap, Base64.DEFAULT)

                with(BitmapFactory.Options()) {
                    inScaled = true
                    inDensity = 160

                    imageEntry.bitmap = BitmapFactory.decodeByteArray(
                        decodedBitmap, 0, decodedBitmap.size, this
                    )
                }
            } catch (e: IllegalArgumentException) {
                // A malformed payload is logged, and the asset attempt below still runs.
                Logger.error("data URL did not have correct base64 format.", e)
            }
        }

        if (imageEntry.bitmap == null && assetFolder != null) {
            val stream = try {
                // The path is plain concatenation, so "images/" + "a.png" requires assetFolder to
                // end with its separator.
                context.assets.open(assetFolder + source)
            } catch (e: IOException) {
                Logger.error("Unable to open asset.", e)
                null
            }

            if (stream == null) {
                // An asset that fails to open leaves this entry without a bitmap.
                continue
            }

            val decodedBitmap = try {
                val options =
                    BitmapFactory.Options().apply {
                        inScaled = true
                        inDensity = 160
                    }
                BitmapFactory.decodeStream(stream, null, options)
            } catch (e: IllegalArgumentException) {
                Logger.error("Unable to decode image.", e)
                null
            } finally {
                stream.close()
            }

            if (decodedBitmap != null) {
                // Only asset bitmaps are scaled to the entry's width and height.
                imageEntry.bitmap =
                    BitmapScaler.scaleBitmap(decodedBitmap, imageEntry.width, imageEntry.height)
            }
        }
    }
}

/**
 * Upserts by uri. The first match is replaced in place, keeping its position, and an unknown uri
 * is appended.
 */
suspend fun Settings.renameRingtone(name: String, uri: Uri): Settings {
    val ringtones = ringtones.toMutableList()

    val index = ringtones.indexOfFirst {
        it.uri == uri
    }

    if (index != -1) {
        ringtones[index] = UserRingtone(
            uri = ringtones[index].uri,
            name = name
        )
    } else {
        ringtones.add(
            UserRingtone(
                uri = uri,
                name = name
            )
        )
    }

    return copy(ringtones = ringtones)
}

suspend fun Settings.setEffectSound(
    viewModel: SoundEffectsViewModel,
    sound: Sound
): Settings {
    // The view model's effect type chooses which of the three slots gets the sound.
    val newSounds = when (viewModel.effectType) {
        TimerAction.Work -> sounds.copy(workSound = sound)
        TimerAction.Rest -> sounds.copy(restSound = sound)
        TimerAction.Done -> sounds.copy(finishSound = sound)
    }
    return copy(sounds = newSounds)
}
