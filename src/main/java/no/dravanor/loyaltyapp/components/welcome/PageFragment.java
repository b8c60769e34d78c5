/*
 * Shows one welcome page. newInstance stores a PageModel's image and description resource ids in
 * the arguments Bundle, and onViewCreated reads them back. It loads the image into the image view
 * through a Coil request and sets the description text. Views are found through findViewCached, a
 * per-fragment map from view id to View that onDestroyView empties so a recreated view hierarchy
 * is looked up afresh.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageFragment extends Fragment {

    public static final PageFragment.Companion Companion = new PageFragment.Companion(null);
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.pageLayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent, so the keys here must match those
            // written in newInstance.
            int imageResId = args.getInt("image_res_id");
            Context context = view.getContext();
            Bitmap bit = BitmapFactory.decodeResource(context.getResources(), imageResId);
            // Older devices get a downscaled copy, keeping the aspect ratio
            if (Build.VERSION.SDK_INT <= 24) {
                // Width becomes 256 and height keeps the ratio with integer division: a 1024 by
                // 768 bitmap becomes 256 by 192.
                bit = Bitmap.createScaledBitmap(bit, 256, bit.getHeight() * 256 / bit.getWidth(), true);
            }

            context = view.getContext();
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
            requestBuilder.data(bit);
            ImageView target = (ImageView)this.findViewCached(ViewIds.image);
            requestBuilder.target(target);
            coil.request.ImageRequest request = requestBuilder.build();
            coil.ImageLoader.Companion imageLoader = coil.ImageLoader.Companion;
            context = view.getContext();
            // A new ImageLoader is created on each call, and the request loads the already decoded
            // bitmap, not the resource id.
            imageLoader.create(context).enqueue(request);
        }

        args = this.getArguments();
        if (args != null) {
            int descriptionResId = args.getInt("description_res_id");
            TextView description = (TextView)this.findViewCached(ViewIds.description);
            description.setText((CharSequence)this.getString(descriptionResId));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be returned after the view
        // is recreated.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class Companion {

        public final PageFragment newInstance(PageModel model) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putInt("image_res_id", model.getImageResId());
            args.putInt("description_res_id", model.getDescriptionResId());
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(resId);
        if (result == null) {
            View root = this.getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            result = root.findViewById(resId);
            // A null lookup result is stored too, but the null check above makes the next call
            // search again.
            this.viewCache.put(resId, result);
        }

        return result;
    }
}
