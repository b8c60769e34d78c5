package no.dravanor.loyaltyapp.components.rewards;

/**
 * Membership state, including the loading and error states.
 */
public enum MembershipState {
  MEMBERSHIP,
  NOT_A_MEMBER,
  /**
   * ERROR and LOADING describe the state of the fetch, not a membership answer.
   */
  ERROR,
  LOADING
}
