// Stand-in for Anko's AnkoInternals: an Intent for a class, with the pairs as extras.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    /**
     * Handles fewer types than Anko: Float, Double, Char, Short, Byte, CharSequence and arrays go
     * as Serializable or throw, while Anko gives each its typed extra.
     */
    public static Intent createIntent(Context ctx, Class<?> clazz, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, clazz);
        for (Pair<String, ?> pair : params) {
            Object value = pair.getSecond();
            if (value == null) {
                intent.putExtra(pair.getFirst(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(pair.getFirst(), (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(pair.getFirst(), (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(pair.getFirst(), (Boolean) value);
            } else if (value instanceof String) {
                intent.putExtra(pair.getFirst(), (String) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(pair.getFirst(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(pair.getFirst(), (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(pair.getFirst(), (Serializable) value);
            } else {
                throw new IllegalArgumentException("Intent extra " + pair.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
        return intent;
    }
}
