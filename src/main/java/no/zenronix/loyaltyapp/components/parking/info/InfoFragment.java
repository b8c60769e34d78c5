/*
 * Shows the parking info screen. When the view is created, it injects and attaches an
 * InfoPresenter, inflates the layout, wires the toolbar title, the back button and the benefits
 * button, then asks the presenter to load text. That text comes back through showDescription and
 * is rendered as HTML with tappable links. onDestroyView detaches the presenter and empties the
 * view cache, so a recreated view tree gets fresh lookups. The injector component is built once
 * per fragment instance and reused on later view creations.
 */
package no.zenronix.loyaltyapp.components.parking.info;

import android.app.Application;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import no.zenronix.loyaltyapp.components.parking.AnimRes;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ToolbarFragment;
import no.zenronix.loyaltyapp.components.parking.benefits.BenefitsFragment;

public final class InfoFragment extends ToolbarFragment implements InfoView {
  public InfoPresenter presenter;

  private ParkingInjector component;

  /**
   * Maps view ids to views found in the current view tree. Entries go stale once that tree is
   * destroyed.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public void clearViewCache() {
    viewCache.clear();
  }

  /**
   * Returns the cached view if there is one, otherwise searches the root view and caches a hit.
   * With no root view or no match it returns null and caches nothing.
   */
  public View getViewById(int id) {
    Map<Integer, View> cache = this.viewCache;
    View view = cache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      View found = root.findViewById(id);
      if (found == null) {
        return null;
      }

      view = found;
      cache.put(id, found);
    }

    return view;
  }

  /**
   * Throws if injection has not yet set the field.
   */
  public final InfoPresenter getPresenter() {
    InfoPresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    return presenter;
  }

  /**
   * Builds the component only on the first call, from the application-wide parking component and
   * the host activity. requireActivity throws if the fragment is not attached. The cast needs the
   * host to be an AppCompatActivity. Injection itself runs on every call.
   */
  private void initInjection() {
    if (this.component == null) {
      DaggerParkingInjector.Builder builder = DaggerParkingInjector.builder();
      ParkingComponentHolder holder = ParkingComponentHolder.INSTANCE;
      Application application = this.requireActivity().getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
      builder.parkingComponent(holder.getComponent(application));
      builder.activityHolder(new ActivityHolder((AppCompatActivity) this.requireActivity()));
      this.component = builder.build();
    }
    ParkingInjector injector = this.component;
    if (injector != null) {
      injector.injectFragment(this);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Must run before getPresenter, which throws while the presenter is unset.
    this.initInjection();
    // InfoPresenter.attachView also logs an analytics event, so one event is recorded each time
    // the view is created.
    this.getPresenter().attachView((InfoView)this);
    return inflater.inflate(ParkingLayouts.fragment_parking_info, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.getPresenter().detachView();
    // Drops views of the destroyed tree so a recreated tree does not reuse them.
    this.clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((TextView)this.getViewById(ParkingViewIds.toolbar).findViewById(ParkingViewIds.toolbar_title)).setText(this.getText(ParkingStrings.parking_info_title));
    ((ImageButton)this.getViewById(ParkingViewIds.toolbar).findViewById(ParkingViewIds.toolbar_back)).setOnClickListener((v) -> {
      onBackClick(this, v);
    });
    ((AppCompatButton)this.getViewById(ParkingViewIds.benefits_button)).setOnClickListener((v) -> {
      onNextClick(this, v);
    });
    // Runs after the listeners are set. loadInfo calls showDescription right away on this thread.
    this.getPresenter().loadInfo();
  }

  @Override
  public void showDescription(String description) {
    // A null description leaves the text view as it was inflated.
    if (description != null) {
      ((TextView)this.getViewById(ParkingViewIds.description_text)).setText(HtmlCompat.fromHtml(description, 63));
      ((TextView)this.getViewById(ParkingViewIds.description_text)).setMovementMethod(LinkMovementMethod.getInstance());
    }

  }

  private static final void onBackClick(InfoFragment this$0, View v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Pops the top back-stack entry of the parent fragment manager.
    this$0.getParentFragmentManager().popBackStack();
  }

  private static final void onNextClick(InfoFragment this$0, View v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    FragmentTransaction transaction = this$0.getParentFragmentManager().beginTransaction();
    // Uses the enter and exit animations on the forward move, no animation for pop enter, and
    // pop_exit on the way back.
    transaction.setCustomAnimations(AnimRes.enter, AnimRes.exit, 0, AnimRes.pop_exit);
    // Replaces whatever the container holds with a new BenefitsFragment under a fixed tag. Adding
    // the transaction to the back stack lets a pop return to this screen.
    transaction.replace(ParkingViewIds.container, new BenefitsFragment(), "parking_benefits_fragment");
    transaction.addToBackStack(null);
    transaction.commit();
  }
}
