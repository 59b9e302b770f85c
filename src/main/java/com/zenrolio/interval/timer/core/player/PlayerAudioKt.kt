/*
 * Maps a settings Sound to the PlayerAudio the player understands: asset sounds become a fixed
 * path under the app's assets, and ringtone items become a parsed Uri.
 */
package com.zenrolio.interval.timer.core.player

import android.net.Uri
import app.settings.SoundAsset as Asset
import app.settings.AssetItem
import app.settings.RingtoneItem
import app.settings.Sound

fun Sound.toPlayerAudio(): PlayerAudio =
    when (this) {
        is AssetItem -> when (this.asset) {
            Asset.Work -> PlayerAudio.Asset("sounds/progress_work.ogg")
            Asset.Rest -> PlayerAudio.Asset("sounds/progress_rest.ogg")
            Asset.Finish -> PlayerAudio.Asset("sounds/progress_finish.ogg")
            Asset.EightBitLevelUp -> PlayerAudio.Asset("sounds/eight_bit_level_up.mp3")
            Asset.Birds -> PlayerAudio.Asset("sounds/birds.mp3")
            Asset.BoxingBell -> PlayerAudio.Asset("sounds/boxing_bell.mp3")
            Asset.MagicFairytale -> PlayerAudio.Asset("sounds/magic_fairytale.mp3")
            Asset.Notification1 -> PlayerAudio.Asset("sounds/notification_1.mp3")
            Asset.Notification2 -> PlayerAudio.Asset("sounds/notification_2.mp3")
            Asset.SmallBell -> PlayerAudio.Asset("sounds/small_bell.mp3")
            Asset.Triumph -> PlayerAudio.Asset("sounds/triumph.mp3")
            Asset.WaterDrop -> PlayerAudio.Asset("sounds/water_drop.mp3")
            Asset.WhistleShort -> PlayerAudio.Asset("sounds/whistle_short.mp3")
            Asset.WildWest -> PlayerAudio.Asset("sounds/wild_west.mp3")
            Asset.Bonk -> PlayerAudio.Asset("sounds/bonk.mp3")
            Asset.CashMachine -> PlayerAudio.Asset("sounds/cash_machine.mp3")
            Asset.FrogDouble -> PlayerAudio.Asset("sounds/frog_double.mp3")
        }

        is RingtoneItem -> PlayerAudio.Ringtone(Uri.parse(uri))
    }
