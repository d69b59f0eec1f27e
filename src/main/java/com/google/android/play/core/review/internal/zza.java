/*
 * Base for Binder proxies: T0 opens a Parcel headed by the IInAppReviewService interface token,
 * subclasses append arguments, and U0 sends the Parcel and then recycles it.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
   private final IBinder f;
   private final String g;

   protected final Parcel T0() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.g);
      return parcel;
   }

   /**
    * Sends transaction code 2 with flag 1 (IBinder.FLAG_ONEWAY), so no reply is expected, and the
    * finally block recycles data even when transact throws.
    */
   protected final void U0(int code, Parcel data) throws RemoteException {
      try {
         this.f.transact(2, data, null, 1);
      } finally {
         data.recycle();
      }
   }

   protected zza(IBinder binder, String descriptor) {
      this.f = binder;
      this.g = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
   }

   @Override
   public final IBinder asBinder() {
      return this.f;
   }
}
