/*
 * Wraps the binder through zze.U0 and passes it to zzt.k, then calls zzt.n and zzt.j(false), then
 * runs zzt.g's queued Runnables and clears them.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;

import java.util.Iterator;

final class zzp extends zzj {
   final zzs g;
   final IBinder f;

   zzp(zzs owner, IBinder binder) {
      super();
      this.g = owner;
      this.f = binder;
   }

   @Override
   public final void a() {
      zzt.k(this.g.a, zze.U0(this.f));
      zzt.n(this.g.a);
      zzt.j(this.g.a, false);
      Iterator iterator = zzt.g(this.g.a).iterator();

      while (iterator.hasNext()) {
         ((Runnable)iterator.next()).run();
      }

      // This is skipped if a Runnable throws; zzj then drops the exception, because super() left
      // no source.
      zzt.g(this.g.a).clear();
   }
}
