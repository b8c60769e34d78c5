// Stand-in for Google Play services' OnCompleteListener, which no registry serves here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
