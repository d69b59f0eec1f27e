/*
 * Runnable whose run calls the subclass's a and forwards any thrown Exception to an optional
 * TaskCompletionSource, which b exposes to subclasses.
 */
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zzj implements Runnable {
   private final TaskCompletionSource e;

   /**
    * With no source set, c drops exceptions thrown by a.
    */
   zzj() {
      this.e = null;
   }

   final TaskCompletionSource b() {
      return this.e;
   }

   public final void c(Exception exception) {
      TaskCompletionSource source = this.e;
      if (source != null) {
         // trySetException leaves a task that has already completed unchanged.
         source.trySetException(exception);
      }

   }

   @Override
   public final void run() {
      try {
         this.a();
      } catch (Exception exception) {
         this.c(exception);
      }

   }

   public zzj(TaskCompletionSource source) {
      this.e = source;
   }

   protected abstract void a();
}
