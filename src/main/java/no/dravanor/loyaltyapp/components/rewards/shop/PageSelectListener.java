/*
 * Callback that receives the position of a selected page.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

public interface PageSelectListener {
    void onPageSelected(int position);
}
