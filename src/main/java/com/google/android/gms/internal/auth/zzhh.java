/*
 * Reads and writes double and float fields of an object at a raw offset via the inherited Unsafe
 * handle, moving each value as its long or int bit pattern. Boolean access goes to zzhj helpers
 * chosen by the zzhj.zza flag, so boolean writes and reads follow the same branch.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhh extends zzhi {
    zzhh(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object obj, long offset) {
        // Reads the 64-bit pattern and reinterprets it, with no numeric conversion.
        return Double.longBitsToDouble(zza.getLong(obj, offset));
    }

    @Override
    public final float zzb(Object obj, long offset) {
        return Float.intBitsToFloat(zza.getInt(obj, offset));
    }

    @Override
    public final void zzc(Object obj, long offset, boolean z) {
        if (zzhj.zza) {
            zzhj.access$11500(obj, offset, z);
        } else {
            zzhj.access$11700(obj, offset, z);
        }
    }

    @Override
    public final void zzd(Object obj, long offset, double d) {
        zza.putLong(obj, offset, Double.doubleToLongBits(d));
    }

    @Override
    public final void zze(Object obj, long offset, float f) {
        // Stores the float's IEEE bits as an int in place, the inverse of zzb.
        zza.putInt(obj, offset, Float.floatToIntBits(f));
    }

    @Override
    public final boolean zzf(Object obj, long offset) {
        if (zzhj.zza) {
            return zzhj.zzq(obj, offset);
        }
        return zzhj.zzr(obj, offset);
    }
}
