package offers;

import android.content.Context;

import com.zenronix.loyaltyapp.app.R;

/** Gives the offers screens the offers theme. */
public final class OffersTheme {

    private OffersTheme() {
    }

    public static void apply(Context context, AppConfig config) {
        context.setTheme(R.style.OffersTheme);
    }
}
