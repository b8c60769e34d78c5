// Stand-in for Chivorn's DateTimeOptionsPicker library, which no registry serves here: only the members
// the app's date picker calls, written from those callers.
package com.chivorn.datetimeoptionspicker.listener;

/** Told about the index a wheel stopped at. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
