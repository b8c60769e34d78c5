/*
 * Operations a filter screen exposes: clearing filters, showing filter categories and showing a
 * message.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import java.util.List;

public interface FilterCallbacks {
	void clearFilters();
	void showFilterGroups(List<FilterCategory> filterGroup);
	void showMessage(String text);
}
