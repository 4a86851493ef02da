/*
 * Wraps an IBinder for the advertising-ID service interface named in the constructor. Each method
 * passes zzb a transaction code and a parcel started by zza(), reads one value from the parcel zzb
 * returns, then recycles that parcel before returning the value.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelHelper;

public final class zzd extends zza implements zzf {

    public zzd(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel parcelValue = zzb(1, zza());
        String id = parcelValue.readString();
        // The string is read before recycle(), because a recycled Parcel goes back to the pool and
        // must not be read again.
        parcelValue.recycle();
        return id;
    }

    @Override
    public final boolean zzd() throws RemoteException {
        Parcel parcelValue = zzb(6, zza());
        boolean isLimit = ParcelHelper.readBoolean(parcelValue);
        parcelValue.recycle();
        return isLimit;
    }

    @Override
    public final boolean zze(boolean z) throws RemoteException {
        Parcel parcel = zza();
        // The argument is not used; true is always sent.
        ParcelHelper.writeBoolean(parcel, true);
        Parcel parcelValue = zzb(2, parcel);
        z = ParcelHelper.readBoolean(parcelValue);
        parcelValue.recycle();
        return z;
    }
}
