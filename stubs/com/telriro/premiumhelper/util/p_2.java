package com.telriro.premiumhelper.util;

// Stand-in for the premium-helper SDK's result type (SDK not part of this build): a success
// result carrying its value.
public final class p_2<T> {

    private final T value;

    public p_2(T value) {
        this.value = value;
    }
}
