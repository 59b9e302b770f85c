/*
 * Coroutine body that measures the playback length of a PlayerAudio and stores the result in the
 * loader's cache. create copies the audio and loader into a fresh instance for each continuation,
 * and invoke builds one and runs invokeSuspend, which finishes without suspending. Asset audio is
 * read through an asset file descriptor and ringtone audio through its URI. Any exception while
 * reading yields a zero duration that is not cached.
 */
package com.zenrolio.interval.timer.core.player;

import app.di2.AppComponents;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;

import Fc.z_2;

import app.pool.g_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import coroutines.internal.j_2;

public final class DurationLoader extends j_2 implements Function2 {
  public final PlayerAudio audio;
  public final AppComponents loader;

  public DurationLoader(PlayerAudio audio, AppComponents loader, mc.a_2 completion) {
      super(2, completion);
      this.audio = audio;
      this.loader = loader;
  }

  @Override
  public final mc.a_2 create(Object obj, mc.a_2 completion) {
      return new DurationLoader(this.audio, this.loader, completion);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object completion) {
      return ((DurationLoader) create((z_2) coroutineScope, (mc.a_2) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
      nc.a_2 suspended = nc.a_2.COROUTINE_SUSPENDED;
      g_2.i0(obj);
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

      try {
          if (this.audio instanceof PlayerAudio.Asset) {
              // The asset may sit inside a larger packaged file, so setDataSource receives the
              // descriptor's start offset and length, not just the descriptor.
              AssetFileDescriptor openFd = this.loader.context.getAssets().openFd(((PlayerAudio.Asset) this.audio).path);
              try {
                  mediaMetadataRetriever.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                  Unit unit = Unit.INSTANCE;
              } catch (Throwable t) {
                  // Close the descriptor, keeping the original failure
                  g9.a_2.n(openFd, t);
                  throw t;
              }
              // On success the descriptor is closed here; on failure the catch block above closes
              // it before rethrowing.
              openFd.close();
          } else if (!(this.audio instanceof PlayerAudio.Ringtone)) {
              // Any PlayerAudio subtype other than Asset or Ringtone ends up here, and the outer
              // catch turns this exception into a zero duration.
              throw new NoWhenBranchMatchedException();
          } else {
              mediaMetadataRetriever.setDataSource(this.loader.context, ((PlayerAudio.Ringtone) this.audio).uri);
          }

          String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
          Long parsed;
          long millis;
          // A null metadata string, or one for which StringsKt.S returns null, falls back to 0.
          // Unreadable metadata is therefore cached as a zero duration and is not treated as a
          // failure.
          if (extractMetadata != null && (parsed = StringsKt.S(extractMetadata)) != null) {
              Dc.a_2 companion = Dc.b_2.b;
              millis = mc.c_2.f0(parsed, Dc.d_2.MILLISECONDS);
          } else {
              millis = 0L;
          }
          mediaMetadataRetriever.release();
          Dc.b_2 duration = new Dc.b_2(millis);
          Dc.b_2 cached = new Dc.b_2(millis);
          // Only this success path writes to the cache, keyed by the audio object; the catch path
          // returns zero without storing anything.
          this.loader.cache.put(this.audio, cached);
          return duration;
      } catch (Exception e) {
          return new Dc.b_2(0L);
      } finally {
          mediaMetadataRetriever.release();
      }
  }
}
