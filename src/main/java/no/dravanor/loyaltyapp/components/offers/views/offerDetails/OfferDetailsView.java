/*
 * Declares the operations an offer detail screen offers to the code that drives it. These cover
 * binding and refreshing an offer, switching between loading, error and loaded layouts, the like
 * state, sharing, scanning and camera permission, error toasts and activation dialogs. The nested
 * defaults class lets callers leave out trailing arguments of updateOffer and of the two
 * activation-dialog methods. It fills in the omitted values and forwards the call to the given
 * view.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplayData;

public interface OfferDetailsView{

    void bindOffer(OfferRRO offer, OfferDisplayData offerDisplayData, int position);

    void close();

    void showState(OfferDetailsState state);

    /**
     * In CarbonActivity the flag only matters for an unavailable offer: true grays its image,
     * false leaves the image as it is.
     */
    void updateOffer(OfferRRO offer, boolean shouldUpdateImage);

    void setLoading(boolean isLoading);

    void setLiked(boolean liked);

    void setProgressState(OfferDetailsProgressView.ViewState newState);

    void shareUrl(String url);

    void openExternalUrl(String externalUrl);

    void setScanningActive(boolean active);

    void showOffer(OfferRRO offerRRO);

    void hideScanningSheet();

    void resumeScanning();

    void requestCameraPermission();

    void showNetworkError();

    void showGenericError();

    void showInvalidCodeError();

    /**
     * CarbonActivity uses the int to look up the message text and the boolean to swap in a
     * max-uses message, both only when activationMessage is null.
     */
    void showDialogToActivate(int offerUsageId, boolean hasMaxUses, String code, String activationMessage,
                              String activationTitle, Integer maxUses);
    void showDialogToActivateInWebView(boolean hasMaxUses, String code, String activationMessage, String activationTitle, Integer maxUses);
    /** Shows the offer as in use (its activation's time left). */
    void startOfferTimer(OfferRRO offer);
    void showInfoMessage();
    void setUseButtonEnabled(boolean enabled);

    // Bridges for Kotlin default arguments; each bit of the mask marks a parameter that takes its default.
    public static final class OfferDetailsViewDefaults {
        /**
         * Bit 2 stands for shouldUpdateImage, whose default is true; the offer itself is always
         * forwarded unchanged.
         */
        public static void updateOfferDefaults(OfferDetailsView offerDetailsView, OfferRRO offerRRO, boolean shouldUpdateImage,
                                               int defaultsMask, Object superCallMarker) {
            // A non-null marker signals a super call, which this bridge refuses instead of
            // forwarding.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateOffer");
            } else {
                if ((defaultsMask & 2) != 0) {
                    shouldUpdateImage = true;
                }

                offerDetailsView.updateOffer(offerRRO, shouldUpdateImage);
            }

        }

        /**
         * Bits 4, 8, 16 and 32 map to code, activationMessage, activationTitle and maxUses, each
         * defaulting to null; offerUsageId and hasMaxUses always pass through. For example, mask
         * 24 nulls the message and the title but keeps code and maxUses.
         */
        public static void showDialogToActivateDefaults(OfferDetailsView offerDetailsView, int offerUsageId, boolean hasMaxUses,
                                                        String code, String activationMessage, String activationTitle, Integer maxUses, int defaultsMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialogToActivate");
            } else {
                if ((defaultsMask & 4) != 0) {
                    code = null;
                }

                if ((defaultsMask & 8) != 0) {
                    activationMessage = null;
                }

                if ((defaultsMask & 16) != 0) {
                    activationTitle = null;
                }

                if ((defaultsMask & 32) != 0) {
                    maxUses = null;
                }

                offerDetailsView.showDialogToActivate(offerUsageId, hasMaxUses, code, activationMessage, activationTitle, maxUses);
            }
        }

        /**
         * Same scheme shifted down one bit because this method has no leading int: bits 2, 4, 8
         * and 16 null code, activationMessage, activationTitle and maxUses. Mask 6 therefore drops
         * only the code and the message.
         */
        public static void showDialogToActivateInWebViewDefaults(OfferDetailsView offerDetailsView, boolean hasMaxUses,
                                                                 String code, String activationMessage, String activationTitle, Integer maxUses, int defaultsMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialogToActivateInWebView");
            } else {
                if ((defaultsMask & 2) != 0) {
                    code = null;
                }

                if ((defaultsMask & 4) != 0) {
                    activationMessage = null;
                }

                if ((defaultsMask & 8) != 0) {
                    activationTitle = null;
                }

                if ((defaultsMask & 16) != 0) {
                    maxUses = null;
                }

                offerDetailsView.showDialogToActivateInWebView(hasMaxUses, code, activationMessage, activationTitle, maxUses);
            }
        }
    }
}
