/*
 * Supplies, on each invoke, either a PlayerHandler bound to a new background looper or a Session
 * of the stored player, chosen by kind.
 */
package app.di2;

import android.os.HandlerThread;
import android.os.Looper;

import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer;
import com.zenrolio.interval.timer.core.player.PlayerHandler;

import kotlin.jvm.functions.Function0;

/**
 * Depending on kind, creates a {@link PlayerHandler} on its own {@code HandlerThread} or a player session.
 */
public final class PlayerProviders implements Function0 {

    /**
     * 0 selects the PlayerHandler path; any other value returns a Session.
     */
    public final int kind;
    public final AsyncRingtonePlayer player;

    public PlayerProviders(AsyncRingtonePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        AsyncRingtonePlayer player = this.player;
        switch (i) {
            case 0: {
                int zero = AsyncRingtonePlayer.ZERO;
                HandlerThread handlerThread = new HandlerThread("progress-alerts-player");
                // The thread must be started before getLooper, which returns null for a thread
                // that is not alive; each kind-0 call starts a new thread.
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                return new PlayerHandler(player, looper);
            }
            default: {
                int zero = AsyncRingtonePlayer.ZERO;
                player.assertOnThread();
                return player.new Session();
            }
        }
    }
}
