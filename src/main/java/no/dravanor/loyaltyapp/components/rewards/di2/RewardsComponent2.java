package no.dravanor.loyaltyapp.components.rewards.di2;

/** The component a rewards screen builds for itself (RewardsComponentImpl) on the application's RewardsComponent. */
public interface RewardsComponent2 extends RewardsComponent {
}
