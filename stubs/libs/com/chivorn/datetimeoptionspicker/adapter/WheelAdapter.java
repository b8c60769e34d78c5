// Stand-in for Chivorn's DateTimeOptionsPicker library, which no registry serves here: only the members
// the app's date picker calls, written from those callers.
package com.chivorn.datetimeoptionspicker.adapter;

/** Items shown on one wheel of a picker. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
