/*
 * Binder stub registered under the IInAppReviewServiceCallback descriptor. onTransact verifies the
 * caller's interface token and then dispatches to T0. The base T0 throws NullPointerException, so
 * subclasses override it.
 */
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
   protected zzb(String descriptor) {
      this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
   }

   protected boolean T0(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // 16777215 is IBinder.LAST_CALL_TRANSACTION; higher system codes go to Binder first and
      // reach T0 only if Binder leaves them unhandled.
      if (code <= 16777215) {
         data.enforceInterface(this.getInterfaceDescriptor());
      } else if (super.onTransact(code, data, reply, flags)) {
         return true;
      }

      return this.T0(code, data, reply, flags);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }
}
