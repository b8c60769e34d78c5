/*
 * Presenter that tracks which index the magic-link pager shows. currentPosition changes through
 * goBack or through a PageChangedEvent from the bus. registerForEvents shows the stored position
 * again when the view comes back. The screens list is used only to turn an event's page into an
 * index.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import java.util.Iterator;
import java.util.List;

import app.mvp.base.MvpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MagicLinkPagerPresenter extends MvpPresenter<MagicLinkPagerView> {

   private final EventBus eventBus;

   private final List<MagicLinkPage> screens;

   /**
    * Starts at 0, the first page, and becomes -1 when an event's page is not found in screens.
    */
   private int currentPosition;

   public MagicLinkPagerPresenter(EventBus eventBus, List<? extends MagicLinkPage> magicLinkScreens) {
      super();
      this.eventBus = eventBus;
      this.screens = (List<MagicLinkPage>)magicLinkScreens;
   }

   /**
    * From position 2, going back moves to 1 and shows it. At 0 the view's showFirstPage runs
    * instead and the position stays. The position is lowered only when a view is attached, so a
    * call with no view changes nothing.
    */
   public final void goBack() {
      int position = this.currentPosition;
      if (position > 0) {
         MagicLinkPagerView view = (MagicLinkPagerView)this.getView();
         if (view != null) {
            this.currentPosition = position - 1;
            view.showPage(this.currentPosition);
         }
      } else {
         MagicLinkPagerView view = (MagicLinkPagerView)this.getView();
         if (view != null) {
            view.showFirstPage();
         }
      }

   }

   /**
    * After registering, the view is sent to currentPosition, which restores any page recorded
    * while no view was attached.
    */
   public final void registerForEvents() {
      if (!this.eventBus.isRegistered(this)) {
         this.eventBus.register(this);
      }

      MagicLinkPagerView view = (MagicLinkPagerView)this.getView();
      if (view != null) {
         view.showPage(this.currentPosition);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(PageChangedEvent event) {
      // Position of the first screen whose type matches the event's page, or -1.
      Iterator<MagicLinkPage> iterator = this.screens.iterator();
      int index = 0;

      while(true) {
         if (iterator.hasNext()) {
            // Pages are matched by class rather than identity. For a list of First, Second, Third
            // and a Third event, the loop counts 0 and 1, then stops with index 2.
            if (!iterator.next().getClass().equals(event.getPage().getClass())) {
               ++index;
               continue;
            }
         } else {
            // When nothing matches, -1 is stored and passed to showPage.
            index = -1;
         }

         this.currentPosition = index;
         MagicLinkPagerView view = (MagicLinkPagerView)this.getView();
         if (view != null) {
            view.showPage(this.currentPosition);
         }

         return;
      }
   }

   public final void onPause() {
      this.eventBus.unregister(this);
   }
}
