/*
 * Hands out one lazily created animation object per type. Each getter builds its object on the
 * first call, using the listener given to the constructor, and returns that same instance on every
 * later call. Nothing is ever cleared or replaced, and the getters are not synchronized.
 */
package com.rd.animation.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.data.Value;
import com.rd.animation.type.DropAnimation;
import com.rd.animation.type.b;
import com.rd.animation.type.c;
import com.rd.animation.type.d;
import com.rd.animation.type.e;
import com.rd.animation.type.f;
import com.rd.animation.type.g;
import com.rd.animation.type.h;
import com.rd.animation.type.i;

public class ValueController {

    public interface UpdateListener {
        void onValueUpdated(@Nullable Value value);
    }

    /**
     * Shared by every animation created here, so all of them report to the same listener.
     */
    private UpdateListener j;

    /**
     * Field names do not match the types they hold (field b holds a d, field e holds a c), so edit
     * a getter by the type it returns, not by the field name.
     */
    private b a;
    private d b;
    private c e;
    private e i;
    private g h;
    private h f;
    private f d;
    private DropAnimation g;
    private i c;

    public ValueController(@Nullable UpdateListener listener) {
        this.j = listener;
    }

    @NonNull
    public b a() {
        if (a == null) {
            a = new b(j);
        }

        return a;
    }

    @NonNull
    public DropAnimation b() {
        if (g == null) {
            g = new DropAnimation(j);
        }

        return g;
    }

    @NonNull
    public c c() {
        if (e == null) {
            e = new c(j);
        }

        return e;
    }

    @NonNull
    public d d() {
        if (b == null) {
            b = new d(j);
        }

        return b;
    }

    @NonNull
    public e e() {
        if (i == null) {
            i = new e(j);
        }

        return i;
    }

    @NonNull
    public f f() {
        if (d == null) {
            d = new f(j);
        }

        return d;
    }

    @NonNull
    public g g() {
        if (h == null) {
            h = new g(j);
        }

        return h;
    }

    @NonNull
    public h h() {
        if (f == null) {
            f = new h(j);
        }

        return f;
    }

    @NonNull
    public i i() {
        if (c == null) {
            c = new i(j);
        }

        return c;
    }
}
