package no.zenronix.loyaltyapp.components.parking.benefits;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.zenronix.loyaltyapp.components.parking.colors.Benefit;

/**
 * The contract between an implementation of the Benefits screen and the [BenefitsPresenter].
 */
public interface BenefitsView {
    void showBenefits(Benefit[] benefits);
    /**
     * The presenter passes an action that reloads the benefits when it is run.
     */
    void showRetry(Function0<Unit> action);
}
