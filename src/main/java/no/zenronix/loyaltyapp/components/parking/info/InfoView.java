/*
 * Single callback through which InfoPresenter hands over the description text.
 */
package no.zenronix.loyaltyapp.components.parking.info;

public interface InfoView {
  void showDescription(String description);
}
