/*
 * Abstract stub that is also a zzf; its static U0 turns an IBinder into a zzf.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zze extends zzb implements zzf {
   public static zzf U0(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         // A stub in the same process is returned directly, any other binder gets a zzd proxy, and
         // null maps to null.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
         return (zzf)(localInterface instanceof zzf ? (zzf)localInterface : new zzd(binder));
      }
   }

   protected zze() {
      super(null);
   }
}
