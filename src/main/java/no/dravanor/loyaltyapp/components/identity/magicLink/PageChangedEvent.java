/*
 * Immutable bus message naming the pager page to show. MagicLinkEmailPresenter posts it and
 * MagicLinkPagerPresenter handles it.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

public final class PageChangedEvent {

   private final MagicLinkPage page;

   public PageChangedEvent(MagicLinkPage page) {
      super();
      this.page = page;
   }

   public final MagicLinkPage getPage() {
      return this.page;
   }
}
