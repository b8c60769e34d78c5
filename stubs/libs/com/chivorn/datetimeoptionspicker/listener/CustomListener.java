// Stand-in for Chivorn's DateTimeOptionsPicker library, which no registry serves here: only the members
// the app's date picker calls, written from those callers.
package com.chivorn.datetimeoptionspicker.listener;

import android.view.View;

/** Lets the caller set up a picker layout of its own after it has been inflated. */
public interface CustomListener {

    void customLayout(View view);
}
