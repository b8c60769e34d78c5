package no.dravanor.loyaltyapp.components.identity;

/** Magic link actions. */
public enum MagicLinkAction {
  /**
   * Two actions: send a magic link, or send a password reset.
   */
  SendMagicLink,

  SendPasswordReset
}
