package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

/**
 * Listener for when the update animations are done
 */
public interface OnCompleteListener {


    /**
     * RewardProgressView calls this right after it starts the usage progress animation step.
     */
    void onComplete();


}
