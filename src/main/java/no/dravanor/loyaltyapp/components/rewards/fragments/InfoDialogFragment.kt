/*
 * Displays a dialog from RewardsLayouts.infoDialog that is widened to the full screen width each
 * time it resumes; the close icon dismisses it, and the action row notifies the host activity via
 * InfoActionListener before dismissing.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import no.dravanor.loyaltyapp.components.rewards.DrawableIds
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts

class InfoDialogFragment : DialogFragment() {

    interface InfoActionListener {
        fun onAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(RewardsLayouts.infoDialog, container)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The new width and height only take effect once the modified attributes are set back on
        // the dialog window.
        dialog?.window?.attributes = params!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement InfoActionListener or this cast throws
        // ClassCastException; when activity is null the listener is null and the action row just
        // closes the dialog.
        val listener = (activity as InfoActionListener?)
        val dialogFragment = this
        view.findViewById<ImageView>(DrawableIds.infoDialogClose)
            .setOnClickListener { dialogFragment.dismiss() }

        view.findViewById<LinearLayout>(DrawableIds.infoDialogAction)
            .setOnClickListener {
                listener?.onAction()
                dismiss()
            }
    }
}
