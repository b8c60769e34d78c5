/*
 * Builds a GravityBitmapDrawable and applies the given gravity string before returning it as a
 * plain BitmapDrawable.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class GravityDrawableFactory {

    public static BitmapDrawable createGravityDrawable(Resources res, Bitmap bitmap, String gravity) {

        GravityBitmapDrawable gravityDrawable = new GravityBitmapDrawable(res, bitmap);

        gravityDrawable.applyGravity(gravity);

        return gravityDrawable;
    }
}
