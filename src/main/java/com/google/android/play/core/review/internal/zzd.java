/*
 * Remote proxy for zzf. R0 writes the token, then the request string, the bundle and the callback
 * into one Parcel, in that order, which the receiving side must read back in the same order. U0
 * then sends the Parcel as a one-way transaction.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
   zzd(IBinder binder) {
      super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
   }

   @Override
   public final void R0(String request, Bundle bundle, zzh callback) throws RemoteException {
      Parcel data = this.T0();
      data.writeString(request);
      zzc.c(data, bundle);
      zzc.d(data, callback);
      this.U0(2, data);
   }
}
