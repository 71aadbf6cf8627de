/*
 * Reads and writes double and float fields of any object at a raw memory offset through the Unsafe
 * handle held by zzhi, storing each value as its long or int bit pattern. Boolean reads and writes
 * are not done here; they go to zzhj, and the helper used depends on the zzhj.zza flag.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhg extends zzhi {
    zzhg(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object obj, long offset) {
        // Reads the raw 64 bits, then reinterprets them, so NaN payloads and signed zero are kept
        // exactly.
        return Double.longBitsToDouble(zza.getLong(obj, offset));
    }

    @Override
    public final float zzb(Object obj, long offset) {
        return Float.intBitsToFloat(zza.getInt(obj, offset));
    }

    @Override
    public final void zzc(Object obj, long offset, boolean z) {
        // The flag picks one of two zzhj write helpers; zzf reads through the same flag.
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
