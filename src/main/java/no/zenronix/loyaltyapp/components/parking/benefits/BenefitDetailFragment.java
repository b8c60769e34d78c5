/*
 * Shows the detail screen for one benefit: its logo, name, HTML-rendered description and
 * conditions, and a toolbar with a title and a back button. Inactive benefits also get a grayscale
 * logo and an inactive notice. onCreateView builds the Dagger injector and fills the presenter
 * field, attaches the presenter with the benefit id, and then inflates the layout. onViewCreated
 * fills the views, looking them up through a per-fragment view cache. onDestroyView detaches the
 * presenter and empties that cache. The logo is loaded with Coil, either from the benefit image
 * URL or from a placeholder drawable, through a loader that can also decode SVG.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import no.zenronix.loyaltyapp.components.parking.DrawableRes;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ToolbarFragment;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;
import no.zenronix.loyaltyapp.components.parking.colors.BenefitImage;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;

/**
 * Fragment for showing benefit details
 */
public final class BenefitDetailFragment extends ToolbarFragment implements BenefitDetailView {

        /**
         * The benefit to display, supplied through the constructor. onCreateView reads its id for
         * the presenter, and onViewCreated reads every displayed field from it.
         */
        private final Benefit benefit;

        /**
         * Assigned directly by BenefitDetailFragment_MembersInjector, which is why it is public.
         * It stays null until injection runs, and getPresenter throws if it is read before then.
         */
        public BenefitDetailPresenter presenter;

        /**
         * Built at most once per fragment instance and reused when onCreateView runs again.
         */
        private ParkingInjector injector;

        /**
         * Maps a view id to the view found under getView(). It is emptied in onDestroyView so
         * views from a destroyed hierarchy are never returned for a new one.
         */
        public Map<Integer, View> viewCache;

        public BenefitDetailFragment(Benefit benefit) {
                Intrinsics.checkNotNullParameter(benefit, "benefit");
                this.viewCache = new LinkedHashMap<>();
                this.benefit = benefit;
        }

        /**
         * requireActivity throws if the fragment is not attached. The host activity must also be
         * an AppCompatActivity, or the cast fails with ClassCastException.
         */
        private final void initInjector() {
                if (injector == null) {
                        injector = DaggerParkingInjector.builder()
                                .parkingComponent(
                                        ParkingComponentHolder.INSTANCE.getComponent(
                                                requireActivity().getApplication()
                                        )
                                )
                                .activityHolder(new ActivityHolder((AppCompatActivity) requireActivity()))
                                .build();
                }
                // This must run before getPresenter in onCreateView, because nothing else in this
                // class assigns the presenter field.
                if (injector != null) {
                        injector.injectDialog(this);
                }
        }

        @Override
        public void clearViewCache() {
                viewCache.clear();
        }

        /**
         * Chooses the Coil data model. A non-null image gives its URL, for example an https
         * address. A null image gives the placeholder drawable resource. The result is requested
         * at Scale.FIT into the logo view.
         */
        private final void loadLogo(ImageView logo, Benefit benefit) {
                Object model;
                if (benefit.getImage() != null) {
                        BenefitImage image = benefit.getImage();
                        // getImage is called a second time here, and this check makes that second
                        // result non-null before getUrl.
                        Intrinsics.checkNotNull(image);
                        model = image.getUrl();
                } else {
                        model = DrawableRes.parking_benefit_placeholder;
                }
                Context context = logo.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "logo.context");
                ImageRequest request = (new ImageRequest.Builder(context))
                        .scale(Scale.FIT)
                        .data(model)
                        .target(logo)
                        .build();
                context = logo.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "logo.context");
                // The registry adds an SVG decoder so vector logos served as SVG can be drawn. A
                // new ImageLoader with this registry is built on every call.
                ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
                Context decoderContext = logo.getContext();
                Intrinsics.checkNotNullExpressionValue(decoderContext, "logo.context");
                registry.add(new coil.decode.SvgDecoder(decoderContext));
                // The second crossfade call sets the fade duration to 250 ms. The first call only
                // turns the fade on.
                ImageLoader loader = (new ImageLoader.Builder(context))
                        .crossfade(true)
                        .crossfade(250)
                        .componentRegistry(registry.build())
                        .build();
                // enqueue returns at once. The image is set on the target view later, when Coil
                // finishes loading.
                loader.enqueue(request);
        }

        /**
         * Returns the cached view if there is one. Otherwise it searches the current root view and
         * caches a hit. It returns null when there is no root yet or no longer, or when the id is
         * absent. A miss is not cached, so a later call searches again.
         */
        public View findCachedView(int id) {
                Map<Integer, View> cache = this.viewCache;
                View view = cache.get(id);
                if (view == null) {
                        View root = this.getView();
                        if (root != null) {
                                view = root.findViewById(id);
                                if (view != null) {
                                        cache.put(id, view);
                                        return view;
                                }
                        }
                        view = null;
                }

                return view;
        }


        /**
         * Throws UninitializedPropertyAccessException when initInjector has not filled the field.
         */
        public final BenefitDetailPresenter getPresenter() {
                BenefitDetailPresenter presenter = this.presenter;
                if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                return presenter;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                // The injector runs before getPresenter so the field is set. onCreateView runs
                // again each time the view is recreated, for example when returning from the back
                // stack, so attach and its analytics event repeat then.
                this.initInjector();
                getPresenter().attach(this, this.benefit.getId());
                return inflater.inflate(ParkingLayouts.fragment_parking_benefit_details, container, false);
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                getPresenter().detach();
                // Runs after detach, so a recreated view starts with an empty cache and fills it
                // from the new hierarchy.
                this.clearViewCache();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onViewCreated(view, savedInstanceState);
                // A layout without this id makes findCachedView return null, and the next check
                // then throws NullPointerException with this message.
                ImageView logo = (ImageView) this.findCachedView(ParkingViewIds.parkingBenefitDetailsImage);
                Intrinsics.checkNotNullExpressionValue(logo, "parkingBenefitDetailsImage");

                loadLogo(logo, this.benefit);

                // Only inactive benefits change here. Active ones keep the layout's own coloring
                // and visibility for the logo and the notice.
                if (!this.benefit.isActive()) {

                        // Inactive benefits are shown in grayscale
                        ColorMatrix matrix = new ColorMatrix();
                        // A saturation of 0 maps every color to its gray level; a value of 1 would
                        // leave colors unchanged.
                        matrix.setSaturation(0);

                        ((ImageView) findCachedView(ParkingViewIds.parkingBenefitDetailsImage)).setColorFilter(new ColorMatrixColorFilter(matrix));

                        ((LinearLayout) findCachedView(ParkingViewIds.parkingBenefitDetailsInactiveLayout)).setVisibility(View.VISIBLE);
                }

                ((ImageButton) this.findCachedView(ParkingViewIds.parkingBenefitDetailsToolbar).findViewById(ParkingViewIds.toolbarBackButton))
                        .setOnClickListener(button -> getParentFragmentManager().popBackStack());

                ((TextView) this.findCachedView(ParkingViewIds.parkingBenefitDetailsToolbar).findViewById(ParkingViewIds.toolbarTitle)).setText(getText(ParkingStrings.parking_benefit_details_title));

                // These null checks skip missing views silently, unlike the logo and toolbar
                // lookups above, which throw when a view is absent.
                TextView detailName = (TextView) this.findCachedView(ParkingViewIds.parkingBenefitDetailsName);
                if (detailName != null) {
                        detailName.setText(this.benefit.getName());
                }

                TextView detailDescription = (TextView) this.findCachedView(ParkingViewIds.parkingBenefitDetailsDescription);
                if (detailDescription != null) {
                        // A null description becomes an empty string, so fromHtml always gets
                        // text. The Spanned result keeps bold, links and similar formatting,
                        // unlike the list rows, which flatten it with toString.
                        detailDescription.setText(HtmlCompat.fromHtml(this.benefit.getDescription() != null ? this.benefit.getDescription() : "", HtmlCompat.FROM_HTML_MODE_COMPACT));
                }

                TextView detailCondition = (TextView) this.findCachedView(ParkingViewIds.parkingBenefitDetailsConditions);
                if (detailCondition != null) {
                        // Conditions follow the same null-to-empty rule and keep their HTML
                        // formatting.
                        detailCondition.setText(HtmlCompat.fromHtml(this.benefit.getConditions() != null ? this.benefit.getConditions() : "", HtmlCompat.FROM_HTML_MODE_COMPACT));
                }
        }
}
