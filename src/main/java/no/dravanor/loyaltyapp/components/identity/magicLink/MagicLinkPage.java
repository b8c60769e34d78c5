/*
 * Closed set of three pager pages, each a singleton INSTANCE. The private constructor limits
 * subclasses to the nested ones, so comparing against INSTANCE and comparing classes both identify
 * a page.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

public abstract class MagicLinkPage {

   private MagicLinkPage() {
   }

   public static final class First extends MagicLinkPage {
      public static final MagicLinkPage.First INSTANCE = new MagicLinkPage.First();

      private First() {
         super();
      }
   }

   public static final class Second extends MagicLinkPage {
      public static final MagicLinkPage.Second INSTANCE = new MagicLinkPage.Second();

      private Second() {
         super();
      }
   }

   public static final class Third extends MagicLinkPage {
      public static final MagicLinkPage.Third INSTANCE = new MagicLinkPage.Third();

      private Third() {
         super();
      }
   }
}
